/*
 * Click handler for the camera screen, where the type given at construction picks the action. Type
 * 0 takes a photo: it picks a flash mode, computes the capture time, chooses the category the
 * photo belongs to and hands the result to CaptureRequest2 on the fragment's camera executor. Any
 * other type cycles the flash setting and its button icon. Both actions share
 * fragment.captureState: the cycle writes it and the capture reads it.
 */
package app.race.ui3;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.core.SharedUtils;
import app.dispatch2.TimeOffsets;

import kotlin.jvm.internal.Ref;

import rf.RaceViewModel;

public final class CameraControlClickListener implements View.OnClickListener {
    public final int type;
    public final ZalsaLixFragment fragment;

    public CameraControlClickListener(ZalsaLixFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // Nothing happens until the fragment has created its ImageCapture use case.
                if (fragment.imageCapture != null) {
                    // Flash modes: 0 = auto, 1 = on, 2 = off
                    Integer flashMode = Objects.requireNonNull(fragment.preview).getCamera().getCameraInfoInternal().hasFlashUnit()
                            ? (Integer) Objects.requireNonNull(fragment.captureState.getValue())
                            : Integer.valueOf(2);
                    // A camera with no flash unit always gets mode 2. Otherwise the stored state
                    // is used as is, and a value outside 0 to 2 throws here instead of reaching
                    // setFlashMode.
                    if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                        throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
                    }
                    fragment.imageCapture.setFlashMode(flashMode);
                    // The capture time is the elapsed-realtime clock shifted by the offset
                    // TimeOffsets returns for this context. The same value is used for the
                    // category check below and is also passed to the capture callback.
                    final long deadline = SystemClock.elapsedRealtime()+TimeOffsets.getOffset(fragment.requireContext());
                    // The category is held in a mutable ref so that CaptureRequest2 reads the
                    // choice made below.
                    final Ref.ObjectRef path = new Ref.ObjectRef();
                    assert fragment.args != null;
                    // The target starts as the category passed in the fragment arguments and is
                    // only replaced when args.type is 1.
                    path.element = fragment.args.catModel;
                    // For type 1, the photo must fall into a category that is still open at capture time.
                    if(fragment.args.type == 1) {
                        // The view model comes from the activity's store, so it is the same
                        // RaceViewModel instance the activity uses.
                        RaceViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(RaceViewModel.class);
                        // Example: if the passed category has closed at the deadline, the race's
                        // categories are scanned in map order, and the first one open at that time
                        // becomes the target.
                        if (!viewModel.isActiveAt(deadline, Objects.requireNonNull(fragment.args.catModel), null)) {
                            Iterator<Map.Entry<String, CatModel>> entries = ((RaceModelNew) Objects.requireNonNull(viewModel.raceLiveData.getValue())).getCat().entrySet().iterator();
                            while (entries.hasNext()) {
                                Map.Entry<String, CatModel> e = entries.next();
                                if (viewModel.isActiveAt(deadline, e.getValue(), null)) {
                                    path.element = e.getValue();
                                    break;
                                }
                                // Each category found closed clears the target, so a scan that
                                // finds no open category leaves it null.
                                path.element = null;
                            }
                        }
                        if(path.element == null) {
                            // With no open category, only a message is shown and no picture is
                            // taken.
                            SharedUtils.showMessageDialog(fragment,"Time Expired!! Can't take photo");
                            return;
                        }
                    }
                    // The capture callback receives the fragment, the deadline and the chosen
                    // category; it runs on the fragment's camera executor.
                    fragment.imageCapture.takePicture(fragment.cameraExecutor, new CaptureRequest2(fragment,deadline,path));
                }
                return;
            }
            default: {
                // Cycles the flash mode auto -> off -> on -> auto and updates the button icon.
                MutableLiveData flashState = fragment.captureState;
                int icon;
                // Example: a stored 0 becomes 2 with the off icon, then 2 becomes 1 with the on
                // icon.
                if (((Number) Objects.requireNonNull(flashState.getValue())).intValue() == 0) {
                    flashState.setValue(2);
                    icon = R.drawable.ic_baseline_flash_off_24;
                } else if (((Number) Objects.requireNonNull(flashState.getValue())).intValue() == 2) {
                    flashState.setValue(1);
                    icon = R.drawable.ic_baseline_flash_on_24;
                } else {
                    flashState.setValue(0);
                    icon = R.drawable.ic_baseline_flash_auto_24;
                }
                Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), icon);
                // The button icon is reloaded from resources on each click, so it always matches
                // the value just stored.
                fragment.binding.flashButton.setImageDrawable(drawable);
                return;
            }
        }
    }
}
