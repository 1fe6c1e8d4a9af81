/*
 * One dialog click listener serves three menus, chosen by mode. The host fragment and both
 * payloads are cast to different types per mode, so the constructor arguments must match the mode
 * the caller picks. For modes 0 and 1 the payloads are a member uid and RacerModelSmall: item 0
 * toggles admin status through the fragment's view model, item 1 dials the member's phone, and
 * item 2 opens a confirmation dialog whose Yes button hands the uid to DialogClickHandler. Other
 * modes take a DataSnapshot and a category list and sync the snapshot for the picked category.
 */
package app.club.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.core.Dialers;
import com.google.firebase.database.DataSnapshot;
import app.listeners.DialogDismissListener;
import rf.RaceViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.club.ClubWelnoLixFragment;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;

import java.util.List;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch; every value other than 0 and 1 takes the category path.
     */
    public final int mode;
    /**
     * Holds a uid String in modes 0 and 1 and a DataSnapshot otherwise; second holds a
     * RacerModelSmall or a List of CatModel to match.
     */
    public final Object first;
    public final Fragment host;
    public final Object second;

    public DialogClickHandler2(Fragment fragment, Object first, Object second, int mode) {
        this.mode = mode;
        this.host = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes 0 and 1 handle the member menu for ClubInfoFragment and ClubWelnoLixFragment. Any
        // other mode treats which as an index into the category list.
        switch (this.mode) {
            case 0:
                ClubInfoFragment clubInfoFragment = (ClubInfoFragment) this.host;
                String uid = (String) this.first;
                RacerModelSmall racerModel = (RacerModelSmall) this.second;
                Intrinsics.checkNotNullParameter(clubInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(racerModel, "$racerModel");
                // Indexes above 2 fall through and do nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            // Kick-out is not applied here; it waits for a second dialog, and No
                            // only attaches a DialogDismissListener.
                            new AlertDialog.Builder(clubInfoFragment.requireActivity()).setTitle("Really??").setMessage("Would you like to Kick out the Member?").setPositiveButton("Yes", new DialogClickHandler(clubInfoFragment, uid, 1)).setNegativeButton("No", new DialogDismissListener(9)).create().show();
                            return;
                        }
                        return;
                    }
                    Dialers.dial(clubInfoFragment.requireActivity(), racerModel.getPhno());
                    return;
                }
                int ignored = ClubInfoFragment.ZERO_VALUE;
                clubInfoFragment.getViewModel().toggleAdmin(uid);
                return;
            case 1:
                ClubWelnoLixFragment clubWelnoLixFragment = (ClubWelnoLixFragment) this.host;
                String partiUid = (String) this.first;
                RacerModelSmall partiRacerModel = (RacerModelSmall) this.second;
                Intrinsics.checkNotNullParameter(clubWelnoLixFragment, "this$0");
                Intrinsics.checkNotNullParameter(partiUid, "$uid");
                Intrinsics.checkNotNullParameter(partiRacerModel, "$racerModel");
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            // Same flow as mode 0, but DialogClickHandler is built with its
                            // mode-first constructor form.
                            new AlertDialog.Builder(clubWelnoLixFragment.requireActivity()).setTitle("Really??").setMessage("Would you like to Kick out the Member?").setPositiveButton("Yes", new DialogClickHandler(2, clubWelnoLixFragment, partiUid)).setNegativeButton("No", new DialogDismissListener(13)).create().show();
                            return;
                        }
                        return;
                    }
                    Dialers.dial(clubWelnoLixFragment.requireActivity(), partiRacerModel.getPhno());
                    return;
                }
                int ignoredId = ClubWelnoLixFragment.defaultId;
                clubWelnoLixFragment.getViewModel().toggleAdmin(partiUid);
                return;
            default:
                RaceBirdsPageFragment raceBirdsPageFragment = (RaceBirdsPageFragment) this.host;
                DataSnapshot dataSnapshot = (DataSnapshot) this.first;
                List<CatModel> list = (List) this.second;
                int ignoredInt = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$catList");
                // The picker is dismissed before syncing, so it is already closed even if the sync
                // call throws.
                dialogInterface.dismiss();
                RaceViewModel raceViewModel = raceBirdsPageFragment.getRaceViewModel();
                Intrinsics.checkNotNullExpressionValue(dataSnapshot, "it");
                // which is the tapped row and is used directly as a list index, so the list must
                // follow the dialog's item order. For example, tapping the third item passes the
                // idRef of list.get(2), and an out-of-range index throws
                // IndexOutOfBoundsException.
                raceViewModel.syncBirdsSnapshot(dataSnapshot, list.get(which).getIdRef());
                return;
        }
    }
}
