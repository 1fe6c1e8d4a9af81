/*
 * Handles two buttons on the liberation screen, both reading the current race from the fragment's
 * view model. Code 0 opens a map at the race's liberation coordinates. Any other code shows the
 * liberation photo on a separate destination, or shows a message when the race has no photo.
 */
package app.liberation;

import android.os.Bundle;
import android.view.View;

import app.core.SharedUtils;
import app.util2.FlexibleWrapper;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.liberation.LiberationFragment;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

public final class LiberationClickListener implements View.OnClickListener {
    public final int action;
    public final LiberationFragment fragment;

    public LiberationClickListener(LiberationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LiberationFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int initialValue = LiberationFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FlexibleWrapper flexibleWrapper = new FlexibleWrapper(fragment.requireActivity());
                // Both coordinates come from the race held in raceLiveData, which must be set
                // before the tap: getValue is cast and used with no null check.
                double libLat = ((RaceModelNew) fragment.getViewModel().raceLiveData.getValue()).getLibLat();
                double els = ((RaceModelNew) fragment.getViewModel().raceLiveData.getValue()).getLibLon();
                String title = "Liberation";
                flexibleWrapper.openMapLocation(libLat, els, title);
                return;
            default:
                int initialValue2 = LiberationFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An empty photo string counts as no photo. For example, a race whose getLibPhoto
                // returns "" shows the message and does not navigate.
                if (((RaceModelNew) fragment.getViewModel().raceLiveData.getValue()).getLibPhoto().length() == 0) {
                    SharedUtils.showMessageDialog(fragment, "No Liberation Photo Available");
                } else {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    String libPhoto = ((RaceModelNew) fragment.getViewModel().raceLiveData.getValue()).getLibPhoto();
                    Intrinsics.checkNotNullParameter(libPhoto, "imageUrl");
                    Bundle bundle = new Bundle();
                    // The URL goes to the image destination under the key "imageUrl", with no
                    // navigation options.
                    bundle.putString("imageUrl", libPhoto);
                    navController.navigate(R.id.action_liberationFragment_to_liberationImageFragment, bundle, null);
                }
                return;
        }
    }
}
