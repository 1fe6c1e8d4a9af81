/*
 * Handles item choices in list dialogs and confirmation flows for three race screens, picking the
 * handler by the integer kind given at construction. The five captured objects change meaning with
 * the kind. For kinds 0 and 1 they are the fragment, the admin label, the uid, the username and
 * the racer. For the remaining kinds they are a category count, a category map, the result
 * fragment, the result and its card view. The dialog passes the chosen item index as i, and each
 * handler maps that index to an action. Kinds 0 and 1 offer the same six racer actions for two
 * different fragments, and the result handler places category entries before three card actions.
 */
package app.jalnorex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.core.Dialers;
import app.core.SharedUtils;

import app.club.ui.DialogClickHandler;

import app.navigation.FragmentNavigation;

import app.welnolix.CalculateTimeAction;

import app.work.StringFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;
import com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment;
import com.dranolix.racemanager.races.result.RaceResultFragment;

import java.io.Serializable;
import java.util.Map;

public final class JalnoRexDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the race detail racer menu, 1 the welnoLix racer menu, and any other value the
     * result card menu.
     */
    public final int kind;
    /**
     * The captured fields are untyped because their types depend on kind; each branch casts them
     * in constructor order.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    public JalnoRexDialogClickListener(Object captured0, Object captured1, Object captured2, Object captured3, Object captured4, int i) {
        this.kind = i;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.captured4;
        Object obj2 = this.captured3;
        Object obj3 = this.captured2;
        Object obj4 = this.captured1;
        Object obj5 = this.captured0;
        switch (this.kind) {
            case 0:
                // A captured object of the wrong type for this kind fails here with a
                // ClassCastException before any null check runs.
                JalnoRexFragment jalnoRexFragment = (JalnoRexFragment) obj5;
                String str3 = (String) obj4;
                String str4 = (String) obj3;
                String str5 = (String) obj2;
                RacerModelSmall racerModelSmall = (RacerModelSmall) obj;
                Intrinsics.checkNotNullParameter(jalnoRexFragment, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$adminStr");
                Intrinsics.checkNotNullParameter(str4, "$uid");
                Intrinsics.checkNotNullParameter(str5, "$username");
                Intrinsics.checkNotNullParameter(racerModelSmall, "$racerModel");
                // Index 0 toggles admin rights. The label text decides the direction: "Make Admin"
                // adds the uid as an admin, and any other label removes it.
                if (i == 0) {
                    // Only a status above 3 blocks this, so a race at status 3 still allows admin
                    // changes.
                    if (jalnoRexFragment.getRaceViewModel().raceLiveData.getValue().getStatus() > 3) {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "Can't change admin after race stopped");
                        return;
                    } else if (Intrinsics.areEqual(str3, "Make Admin")) {
                        jalnoRexFragment.getRaceViewModel().makeAdmin(str4);
                        return;
                    } else if (Intrinsics.areEqual(jalnoRexFragment.getRaceViewModel().raceLiveData.getValue().getCreatedByUID(), str4)) {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "Can't remove Admin,who created the race");
                        return;
                    } else {
                        jalnoRexFragment.getRaceViewModel().removeAdmin(str4);
                        return;
                    }
                } else if (i == 1) {
                    // Index 1 sets the supervisor. An admin cannot also be made supervisor.
                    if (jalnoRexFragment.getRaceViewModel().raceLiveData.getValue().getAdmins().contains(str4)) {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "You can't make admin a Supervisor");
                        return;
                    } else if (jalnoRexFragment.getRaceViewModel().raceLiveData.getValue().getStatus() == 1 && jalnoRexFragment.getRaceViewModel().isAdmin) {
                        jalnoRexFragment.getRaceViewModel().changeSupervisor(str4, str5);
                        SharedUtils.showMessageDialog(jalnoRexFragment, "Supervisor Updated");
                        return;
                    } else {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "You can't change Supervisor after race started");
                        return;
                    }
                } else if (i == 2) {
                    // Kicking out needs a second confirmation. Only the Yes button passes the
                    // fragment and uid on to DialogClickHandler kind 13.
                    AlertDialog.Builder title = new AlertDialog.Builder(jalnoRexFragment.requireActivity()).setTitle("Really??");
                    title.setMessage("Would you like to Kick out the user?").setPositiveButton("Yes", new DialogClickHandler(13, jalnoRexFragment, str4));
                    StringFormatter.showDialog(20, title, "No");
                    return;
                } else if (i == 3) {
                    // Index 3 opens the prideVan screen for this user, passing uid and userName as
                    // arguments.
                    NavController findNavController = FragmentNavigation.findNavController(jalnoRexFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", str4);
                    bundle.putString("userName", str5);
                    findNavController.navigate(R.id.action_jalnoRexFragment_to_prideVanFragment, bundle, null);
                    return;
                } else if (i == 4) {
                    // Status 1 is treated as not started, so time calculation is refused until the
                    // race leaves that status.
                    if (jalnoRexFragment.getRaceViewModel().raceLiveData.getValue().getStatus() == 1) {
                        SharedUtils.showMessageDialog(jalnoRexFragment, "You have to first start race to calculate time");
                        return;
                    } else {
                        // The racer model is wrapped in a RacerClickListener object, which is
                        // passed to navigate as the navigation action.
                        FragmentNavigation.findNavController(jalnoRexFragment).navigate(new RacerClickListener(racerModelSmall));
                        return;
                    }
                } else if (i == 5) {
                    // Index 5 dials the racer's phone number from the hosting activity.
                    Dialers.dial(jalnoRexFragment.requireActivity(), racerModelSmall.getPhno());
                    return;
                } else {
                    // Any index beyond 5 is ignored.
                    return;
                }
            case 1:
                // Mirrors kind 0 for the welnoLix fragment. The differences are the success
                // message, the prideVan action id and the use of CalculateTimeAction for time
                // calculation.
                RaceWelnoLixFragment raceWelnoLixFragment = (RaceWelnoLixFragment) obj5;
                String str9 = (String) obj4;
                String str10 = (String) obj3;
                String str11 = (String) obj2;
                RacerModelSmall racerModelSmall2 = (RacerModelSmall) obj;
                Intrinsics.checkNotNullParameter(raceWelnoLixFragment, "this$0");
                Intrinsics.checkNotNullParameter(str9, "$adminStr");
                Intrinsics.checkNotNullParameter(str10, "$uid");
                Intrinsics.checkNotNullParameter(str11, "$username");
                Intrinsics.checkNotNullParameter(racerModelSmall2, "$racerModel");
                if (i == 0) {
                    if (raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue().getStatus() > 3) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "Can't change admin after race stopped");
                        return;
                    } else if (Intrinsics.areEqual(str9, "Make Admin")) {
                        raceWelnoLixFragment.getRaceViewModel().makeAdmin(str10);
                        return;
                    } else if (Intrinsics.areEqual(raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue().getCreatedByUID(), str10)) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "Can't remove Admin,who created the race");
                        return;
                    } else {
                        raceWelnoLixFragment.getRaceViewModel().removeAdmin(str10);
                        return;
                    }
                } else if (i == 1) {
                    if (raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue().getAdmins().contains(str10)) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "You can't make admin a Supervisor");
                        return;
                    } else if (raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue().getStatus() == 1 && raceWelnoLixFragment.getRaceViewModel().isAdmin) {
                        raceWelnoLixFragment.getRaceViewModel().changeSupervisor(str10, str11);
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "Conveyor Updated Successfully");
                        return;
                    } else {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "You can't change Supervisor after race started");
                        return;
                    }
                } else if (i == 2) {
                    AlertDialog.Builder title2 = new AlertDialog.Builder(raceWelnoLixFragment.requireActivity()).setTitle("Really??");
                    title2.setMessage("Would you like to Kick out the user?").setPositiveButton("Yes", new DialogClickHandler(16, raceWelnoLixFragment, str10));
                    StringFormatter.showDialog(27, title2, "No");
                    return;
                } else if (i == 3) {
                    NavController findNavController2 = FragmentNavigation.findNavController(raceWelnoLixFragment);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("uid", str10);
                    bundle2.putString("userName", str11);
                    findNavController2.navigate(R.id.action_raceWelnoLixFragment2_to_prideVanFragment, bundle2, null);
                    return;
                } else if (i == 4) {
                    if (raceWelnoLixFragment.getRaceViewModel().raceLiveData.getValue().getStatus() == 1) {
                        SharedUtils.showMessageDialog(raceWelnoLixFragment, "You have to first start race to calculate time");
                        return;
                    } else {
                        FragmentNavigation.findNavController(raceWelnoLixFragment).navigate(new CalculateTimeAction(racerModelSmall2));
                        return;
                    }
                } else if (i == 5) {
                    Dialers.dial(raceWelnoLixFragment.requireActivity(), racerModelSmall2.getPhno());
                    return;
                } else {
                    return;
                }
            default:
                // The count held in sizeRef is how many category entries come first in the dialog.
                // The map turns an entry index into its category.
                Ref.IntRef sizeRef = (Ref.IntRef) obj5;
                Map map5 = (Map) obj4;
                RaceResultFragment raceResultFragment = (RaceResultFragment) obj3;
                ResultModel resultModel = (ResultModel) obj2;
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(sizeRef, "$size");
                Intrinsics.checkNotNullParameter(map5, "$catMap");
                Intrinsics.checkNotNullParameter(raceResultFragment, "this$0");
                Intrinsics.checkNotNullParameter(resultModel, "$data");
                Intrinsics.checkNotNullParameter(view, "$cardLayout");
                // The first entries pick a category for the result, the rest are card actions
                int i13 = sizeRef.element;
                if (i < i13) {
                    // The map is keyed by the index as decimal text, so index 2 looks up "2". A
                    // missing key makes checkNotNull throw.
                    String str15 = (String) map5.get(String.valueOf(i));
                    Intrinsics.checkNotNull(str15);
                    raceResultFragment.getRaceViewModel().showResult(resultModel.getResult(), str15);
                    return;
                }
                // Card actions are counted from the end of the category entries. For example, with
                // 3 categories, i=3 gives 0 (open the picture), i=4 gives 1 (delete), i=5 gives 2
                // (approve), and i=6 or more does nothing.
                int i14 = i - i13;
                if (i14 != 0) {
                    if (i14 == 1) {
                        AlertDialog.Builder title3 = new AlertDialog.Builder(raceResultFragment.requireActivity()).setTitle("Really??");
                        // Deletion is confirmed first, and only the Yes button passes the result
                        // on to DialogClickHandler kind 17.
                        title3.setMessage("Would you like to Delete this result?").setPositiveButton("Yes", new DialogClickHandler(17, raceResultFragment, resultModel));
                        StringFormatter.showDialog(28, title3, "No");
                        return;
                    } else if (i14 != 2) {
                        return;
                    } else {
                        // A copied result cannot be approved again; the user is told to delete it
                        // instead.
                        if (resultModel.getResult().getCopied()) {
                            SharedUtils.showMessageDialog(raceResultFragment, "This is a copied result, So you can't reapprove this result\nDelete this result instead");
                        } else {
                            raceResultFragment.getRaceViewModel().approveResult(resultModel.getResult());
                        }
                    }
                } else {
                    // The card view is passed along so the picture can open with a transition from
                    // that card.
                    raceResultFragment.openPictureWithTransition(resultModel, view);
                }
                return;
        }
    }
}
