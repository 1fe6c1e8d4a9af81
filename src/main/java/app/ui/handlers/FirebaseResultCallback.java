/*
 * One Firebase value listener whose behavior is chosen by kind, with target, extra and data
 * meaning different things per kind. Kind 0 takes a BirdsViewModel, a bird id and a birds
 * DatabaseReference, and merges the read bird record into that node. Kind 1 takes a FendaVel, a
 * bird id and a FinalResultModel and, when the read flag is true, points the RaceViewModel at that
 * result image. Any other kind takes a RaceHomeFragment, an ItemBindingBase and a ResultModel and
 * queues an image upload.
 */
package app.ui.handlers;

import app.core.SharedUtils;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.databinding.AbstractDetailBinding;
import app.databinding.ItemBindingBase;

import app.race2.RaceViewModel;

import com.dranolix.racemanager.datamodel.BirdInfoModelSmall;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class FirebaseResultCallback implements ValueEventListener {

    /**
     * Selects the branch in both callbacks; every value other than 0 and 1 takes the last branch,
     * so its casts must match RaceHomeFragment, ItemBindingBase and ResultModel.
     */
    public final int kind;
    public final Object target, extra, data;

    public FirebaseResultCallback(Object target, Object extra, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                BirdInfoModelSmall birdInfo = (BirdInfoModelSmall) snapshot.getValue(BirdInfoModelSmall.class);
                // A snapshot with no value yields null here, and nothing is written.
                if (birdInfo != null) {
                    BirdsViewModel viewModel = (BirdsViewModel) target;
                    // The mutable copy lets extra keys be added; with category "A" and a time
                    // stored for this bird id, the map gets "cat" to "A" and "time" to that value
                    // alongside the model's own fields.
                    Map infoMap = MapsKt.toMutableMap(birdInfo.toMap());
                    boolean hasCategory = viewModel.category.length() > 0;
                    if (hasCategory) {
                        infoMap.put("cat", viewModel.category);
                    }

                    String birdId = (String) extra;
                    // checkNotNull below throws if the id is mapped to null, so a key that is
                    // present with a null value is not skipped.
                    if (viewModel.timeMap.containsKey(birdId)) {
                        Object time = viewModel.timeMap.get(birdId);
                        Intrinsics.checkNotNull(time);
                        infoMap.put("time", time);
                    }

                    DatabaseReference birdsNode = (DatabaseReference) data;
                    // updateChildren merges only the keys in the map into this child, leaving the
                    // bird record's other fields as they are.
                    birdsNode.child(birdId).updateChildren(infoMap);
                }
                return;

            case 1:
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                Boolean approved = (Boolean) snapshot.getValue(Boolean.TYPE);
                // A missing value counts as false, so an absent flag shows the same connection
                // error as an explicit false.
                if (!(approved == null ? false : approved)) {
                    ((FendaVel) target).showErrorMessage("No/Poor internet Connection");
                } else {
                    AbstractDetailBinding binding = ((FendaVel) target).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // INVISIBLE hides the submit button but keeps its space in the layout.
                    binding.submitButton.setVisibility(View.INVISIBLE);
                    binding = ((FendaVel) target).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.subtitleText.setText("Uploading Pls wait");
                    binding = ((FendaVel) target).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    RaceViewModel viewModel = ((FendaVel) target).viewModelMain;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    }

                    // The race LiveData must already hold a RaceModel; if it is empty,
                    // checkNotNull throws before any filter is set.
                    Object race = viewModel.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(race);
                    viewModel.setRaceNameFilter(((RaceModel) race).getImagefolder());
                    viewModel = ((FendaVel) target).viewModelMain;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    }

                    viewModel.setBirdIdFilter((String) extra);
                    viewModel = ((FendaVel) target).viewModelMain;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    }

                    viewModel.setImageUri(Uri.parse(((FinalResultModel) data).getFinalimage()));
                    viewModel = ((FendaVel) target).viewModelMain;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    }

                    // The filters and the image URI are set before raceFinished becomes true, so
                    // whatever reacts to that change finds them already in place.
                    viewModel.setViewMode(1);
                    viewModel.getRaceFinishedLiveData().setValue(true);
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                Boolean online = (Boolean) snapshot.getValue(Boolean.TYPE);
                if (!(online == null ? false : online)) {
                    SharedUtils.showMessageDialog((RaceHomeFragment) target, "No/Poor internet Connection");
                } else {
                    ItemBindingBase itemBinding = (ItemBindingBase) extra;
                    // GONE drops the action button from the layout while the loading bar is made
                    // visible.
                    itemBinding.actionButton.setVisibility(View.GONE);
                    itemBinding.loadingBar.setVisibility(View.VISIBLE);
                    RaceHomeFragment fragment = (RaceHomeFragment) target;
                    MutableLiveData uploadLiveData = fragment.getRaceViewModel().imageUploadLiveData;
                    Object race = fragment.getRaceViewModel().raceModelLiveData.getValue();
                    Intrinsics.checkNotNull(race);
                    String raceId = ((RaceModelNew) race).getId();
                    race = ((RaceHomeFragment) target).getRaceViewModel().raceModelLiveData.getValue();
                    Intrinsics.checkNotNull(race);
                    // The race id from raceModelLiveData is passed as both the first and the
                    // fourth argument, and that LiveData must be non-null at both reads or
                    // checkNotNull throws.
                    uploadLiveData.setValue(new ImageUploadServiceDataClass(raceId, Uri.parse(((ResultModel) data).getResult().getImage()), ((ResultModel) data).getResult().getIdRef(), ((RaceModelNew) race).getId(), 1, null));
                }
                return;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                ((FendaVel) this.target).showErrorMessage("No/Poor internet Connection");
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                SharedUtils.showMessageDialog((RaceHomeFragment) target,"No/Poor internet Connection");
                break;

        }
    }
}
