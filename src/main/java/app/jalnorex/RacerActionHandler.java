/*
 * Handles three racer-list callbacks for two race screens, picking the screen by kind. A racer tap
 * opens an action dialog. The options callback opens the racer's loft location on a map. Choosing
 * a racer navigates to another screen, passing uid and userName. Both branches read the race from
 * the fragment's view model, and only the JalnoRex branch consults notParticipant before acting.
 */
package app.jalnorex;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import adapters.RacerClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;
import com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment;

import androidx.navigation.NavController;

import app.util2.FlexibleWrapper;

import androidx.navigation.fragment.NavHostFragment;

/**
 * kind 0 means the fragment is a JalnoRexFragment and any other value means a
 * RaceWelnoLixFragment. A mismatch fails with ClassCastException on the first callback.
 */
public final class RacerActionHandler implements RacerClickListener {
    public final int kind;
    public final Fragment fragment;

    public RacerActionHandler(
        int i,
        Fragment fragment
    ) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onRacerSelected(String str, String str2, RacerModelSmall racerModelSmall) {
        int i = this.kind;
        // The first dialog label defaults to Remove Admin and becomes Make Admin below when uid is
        // not among the race admins, so one item slot toggles between the two actions.
        String string = "Remove Admin";
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "uid");
                Intrinsics.checkNotNullParameter(str2, "username");
                JalnoRexFragment jalnoRexFragment = (JalnoRexFragment) fragment;
                int i2 = JalnoRexFragment.classInit;
                // The race must already be loaded; a null raceLiveData value fails checkNotNull
                // before any dialog is built.
                Object value = jalnoRexFragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value);
                if (!((RaceModelNew) value).getAdmins().contains(str)) {
                    string = "Make Admin";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(jalnoRexFragment.requireContext());
                // Item order fixes the index each action gets in the click listener; the label
                // chosen for index 0 is also passed to JalnoRexDialogClickListener.
                String[] strArr = {string, "Make Conveyor", "Kick Out", "View TAG Gallery", "Calculate Velocity", "Call Now"};
                // The final argument 0 tells the shared dialog listener it holds a
                // JalnoRexFragment; the other branch passes 1.
                builder.setTitle("What to do with " + str2 + "?").setItems((CharSequence[]) strArr, new JalnoRexDialogClickListener(jalnoRexFragment, string, str, str2, racerModelSmall, 0));
                builder.create().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "uid");
                Intrinsics.checkNotNullParameter(str2, "username");
                // Same dialog for RaceWelnoLixFragment, except the race is read through
                // getRaceViewModel.
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) fragment;
                int i3 = RaceWelnoLixFragment.classInit;
                Object value2 = raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value2);
                if (!((RaceModelNew) value2).getAdmins().contains(str)) {
                    string = "Make Admin";
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(raceWelnoLixFragment.requireContext());
                String[] strArr2 = {string, "Make Conveyor", "Kick Out", "View TAG Gallery", "Calculate Velocity", "Call Now"};
                builder2.setTitle("What to do with " + str2 + "?").setItems((CharSequence[]) strArr2, new JalnoRexDialogClickListener(raceWelnoLixFragment, string, str, str2, racerModelSmall, 1));
                builder2.create().show();
                return;
        }
    }

    @Override
    public final void onRacerOptions(RacerModelSmall racerModelSmall) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                JalnoRexFragment jalnoRexFragment = (JalnoRexFragment) fragment;
                int i2 = JalnoRexFragment.classInit;
                // Non-participants get an explanatory message dialog instead of the map.
                if (jalnoRexFragment.getViewModel().notParticipant) {
                    SharedUtils.showMessageDialog(jalnoRexFragment, "You can't view others location in global race");
                    return;
                } else {
                    // Opens the map at the racer's loft latitude and longitude, labelled with the
                    // username.
                    new FlexibleWrapper(jalnoRexFragment.requireActivity()).openMapLocation(racerModelSmall.getLoftlocationlat(), racerModelSmall.getLoftlocationlon(), racerModelSmall.getUsername());
                    return;
                }
            default:
                // This branch has no participant check, so the map always opens.
                new FlexibleWrapper(((RaceWelnoLixFragment) fragment).requireActivity()).openMapLocation(racerModelSmall.getLoftlocationlat(), racerModelSmall.getLoftlocationlon(), racerModelSmall.getUsername());
                return;
        }
    }

    @Override
    public final void onRacerChosen(String str, String str2) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "uid");
                Intrinsics.checkNotNullParameter(str2, "username");
                JalnoRexFragment jalnoRexFragment = (JalnoRexFragment) fragment;
                int i2 = JalnoRexFragment.classInit;
                // Non-participants cannot open the racer's screen; the tap is dropped without any
                // message.
                if (jalnoRexFragment.getViewModel().notParticipant) {
                    return;
                }
                NavController navController = NavHostFragment.findNavController(jalnoRexFragment);
                Bundle bundle = new Bundle();
                // The target reads these under keys uid and userName, with a capital N unlike the
                // parameter name.
                bundle.putString("uid", str);
                bundle.putString("userName", str2);
                // The action id belongs to the JalnoRex screen; NavController throws if the
                // current destination has no such action.
                navController.navigate(R.id.action_jalnoRexFragment_to_prideVanFragment, bundle, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "uid");
                Intrinsics.checkNotNullParameter(str2, "username");
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) fragment;
                int i3 = RaceWelnoLixFragment.classInit;
                // getClass only forces a NullPointerException for a null fragment; unlike case 0
                // there is no participant check here.
                raceWelnoLixFragment.getClass();
                NavController navController2 = NavHostFragment.findNavController(raceWelnoLixFragment);
                Bundle bundle2 = new Bundle();
                bundle2.putString("uid", str);
                bundle2.putString("userName", str2);
                // Uses the RaceWelnoLix-specific action id with the same argument keys.
                navController2.navigate(R.id.action_raceWelnoLixFragment2_to_prideVanFragment, bundle2, null);
                return;
        }
    }
}
