/*
 * Handles taps on the home dashboard, with the action code given at construction selecting the
 * behaviour. Codes 0, 2 and 3 move to other navigation destinations, and 1 starts the birds screen
 * as a separate activity. Code 4 clears the countdown and sync state and records a timestamp for
 * the signed-in user. Any other code opens the profile screen with a shared-element transition.
 * Each branch first checks the captured fragment for null, which throws instead of navigating.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.databinding.DashboardBindingBase;
import app.race.bridge.ProxyHub;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.birds.BirdsActivity;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;

import androidx.navigation.fragment.FragmentNavigator;

import kotlin.Pair;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class MainHomeClickListener2 implements View.OnClickListener {
    public final int action;
    public final MainHomePageFragment fragment;

    public MainHomeClickListener2(MainHomePageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainHomePageFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int defaultState = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // navigate with a null argument bundle needs this action id to be defined from the
                // current destination in the graph; the navigation library throws otherwise.
                NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_homePageFragment_to_mainClub3, null);
                return;

            case 1:
                int defaultState1 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The intent and the start both use the fragment's context, so the birds screen
                // opens as a new activity and the navigation back stack is left unchanged.
                fragment.requireContext().startActivity(new Intent(fragment.requireContext(), BirdsActivity.class));
                return;

            case 2:
                int defaultState2 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_homePageFragment_to_mainHistory2, null);
                return;

            case 3:
                int defaultState3 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_homePageFragment_to_mainGlobalRaceListFragment, null);
                return;

            case 4:
                int defaultState4 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The countdown is cleared first, then the stored sync flag is set to false, then
                // the timestamp document is written. Reading the uid requires the user LiveData to
                // already hold a UserModel, since getValue is cast and dereferenced directly.
                fragment.updateCountdown(null);
                new SPreference(fragment.requireContext()).updateSyncStatus(false);
                new ProxyHub(28).saveTimestampDocument(1, fragment.requireContext(),
                        ((UserModel) fragment.getHomeViewModel().getUserLiveData().getValue()).getUid());
                return;

            default:
                int defaultState5 = MainHomePageFragment.defaultState;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Pair[] pairArr = new Pair[1];
                DashboardBindingBase dashboardBindingBase = fragment.binding;
                // binding is null until the fragment assigns it. In that case this branch throws
                // an uninitialized-property error instead of navigating.
                if (dashboardBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The profile image view is paired with the transition name that the destination's
                // matching view must carry for the shared-element animation to link the two.
                pairArr[0] = new Pair(dashboardBindingBase.profileImage, "ProfileImageProfileFrag");
                FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElement((View) pairArr[0].getFirst(), (String) pairArr[0].getSecond()).build();
                // The extras go in the fourth argument, while both the argument bundle and the
                // navigation options are null.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_homePageFragment_to_mainProfile2, null, null, extras);
                return;
        }
    }
}
