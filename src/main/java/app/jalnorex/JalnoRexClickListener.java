/*
 * Handles clicks on the option views of the race detail fragment, each listener instance fixed to
 * one action by its integer kind. Every branch reads the fragment's race view model, using the
 * current race value, the current racer or the admin and supervisor flags. From these it either
 * navigates to another destination or shows a message dialog explaining the refusal. Kinds 0 and 3
 * assert that the race LiveData already holds a value, so such a click before the race has loaded
 * throws instead of doing nothing.
 */
package app.jalnorex;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;

import app.core.SharedUtils;

import java.io.Serializable;

import app.navigation.FragmentNavigation;

public final class JalnoRexClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 liberation, 1 loft image, 2 the welnoLix screen, 3 edit
     * participants, 4 birds. Any other value opens the request screen.
     */
    public final int kind;

    public final JalnoRexFragment fragment;

    public JalnoRexClickListener(JalnoRexFragment jalnoRexFragment, int i) {
        this.kind = i;
        this.fragment = jalnoRexFragment;
    }

    @Override
    public final void onClick(View view) {
        JalnoRexFragment jalnoRexFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                // checkNotNull throws a NullPointerException when the LiveData has no value yet.
                Object value = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value);
                // When the liberation photo has not been accepted, the click is ignored without
                // any message.
                if (((RaceModelNew) value).getLibPhotoAccepted()) {
                    FragmentNavigation.findNavController(jalnoRexFragment).navigate(R.id.action_jalnoRexFragment_to_liberationFragment, null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                // A null current racer means there are no loft details to show, so the user gets a
                // dialog instead of an empty screen.
                if (jalnoRexFragment.getRaceViewModel().currentRacer == null) {
                    SharedUtils.showMessageDialog(jalnoRexFragment, "Your Loft Details Not available");
                    return;
                } else {
                    FragmentNavigation.findNavController(jalnoRexFragment).navigate(R.id.action_jalnoRexFragment_to_raceLoftImageFragment, null);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                FragmentNavigation.findNavController(jalnoRexFragment).navigate(R.id.action_jalnoRexFragment_to_raceWelnoLixFragment2, null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                Object value2 = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value2);
                // Status 3 or above blocks editing. For example, status 2 continues to the edit
                // screen, while status 3 shows the dialog.
                if (((RaceModelNew) value2).getStatus() >= 3) {
                    SharedUtils.showMessageDialog(jalnoRexFragment, "Editing Participants not allowed after race completed");
                    return;
                }
                // The race is read from the LiveData again for each field, so id and clubID both
                // come from the value present at the time of the click.
                NavController findNavController = FragmentNavigation.findNavController(jalnoRexFragment);
                Object value3 = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value3);
                String id = ((RaceModelNew) value3).getId();
                Object value4 = jalnoRexFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value4);
                String clubID = ((RaceModelNew) value4).getClubID();
                Intrinsics.checkNotNullParameter(id, "raceID");
                Intrinsics.checkNotNullParameter(clubID, "clubID");
                // These keys, including fromRace set to true, are what the edit-participants
                // destination receives as its arguments.
                Bundle bundle = new Bundle();
                bundle.putString("raceID", id);
                bundle.putBoolean("fromRace", true);
                bundle.putString("clubID", clubID);
                findNavController.navigate(R.id.action_jalnoRexFragment_to_editParticipantsFragment, bundle, null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                // Only a supervisor who is not also an admin is refused. An admin passes whatever
                // the supervisor flag says, and a plain participant (neither flag set) also
                // passes.
                if (jalnoRexFragment.getRaceViewModel().isAdmin || !jalnoRexFragment.getRaceViewModel().isSupervisor) {
                    FragmentNavigation.findNavController(jalnoRexFragment).navigate(R.id.action_jalnoRexFragment_to_raceBirdsPageFragment, null);
                    return;
                } else {
                    SharedUtils.showMessageDialog(jalnoRexFragment, "You can't enter Birds");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                // Uses the same admin-or-not-supervisor rule as the birds branch.
                if (jalnoRexFragment.getRaceViewModel().isAdmin || !jalnoRexFragment.getRaceViewModel().isSupervisor) {
                    NavController findNavController2 = FragmentNavigation.findNavController(jalnoRexFragment);
                    Bundle bundle2 = new Bundle();
                    // The put method is chosen by checking whether ResultModel is Parcelable or
                    // Serializable. Either way a null resultModel is stored, and if ResultModel is
                    // neither, the bundle stays empty.
                    if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                        bundle2.putParcelable("resultModel", (Parcelable) null);
                    } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                        bundle2.putSerializable("resultModel", (Serializable) null);
                    }
                    findNavController2.navigate(R.id.action_jalnoRexFragment_to_myRequestFragment, bundle2, null);
                    return;
                }
                SharedUtils.showMessageDialog(jalnoRexFragment, "You can't enter Photos");
                return;
        }
    }
}
