package app.listeners;

import android.content.DialogInterface;

import com.dranolix.racemanager.ConnectingActivity;
import com.dranolix.racemanager.club.ClubApprovalFragment;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.club.ClubLicenseManagment;
import com.dranolix.racemanager.login.EnterNameFragment;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.history.MainHistory;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

/**
 * One button handler for dialogs on many screens, chosen by the type given at construction. Type
 * numbers must match the values used where the listener is created. Renumbering a case changes
 * which dialog is dismissed and which is cancelled.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int read in many cases is never used. Only the dismiss or cancel call has any
        // effect.
        switch (this.type) {
            case 0: {
                int state = ConnectingActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int state = ClubApprovalFragment.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4: {
                int state = ClubInfoFragment.ZERO_VALUE;
                // Types 4, 17 and 28 call cancel instead of dismiss. On Android, cancel also runs
                // any OnCancelListener set on the dialog, so swapping one call for the other
                // changes behavior.
                dialogInterface.cancel();
                return;
            }
            case 5: {
                int state = ClubInfoFragment.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int state = ClubInfoFragment.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int state = ClubInfoFragment.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10: {
                int state = ClubLicenseManagment.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                int state = ClubLicenseManagment.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15: {
                int state = EnterNameFragment.DEFAULT_CODE;
                dialogInterface.dismiss();
                return;
            }
            // Type 16 calls neither dismiss nor cancel.
            case 16: {
                int state = CreateRace.defaultValue;
                return;
            }
            case 17: {
                int state = CreateRace.defaultValue;
                dialogInterface.cancel();
                return;
            }
            case 18: {
                int state = CreateRace.defaultValue;
                dialogInterface.dismiss();
                return;
            }
            case 19: {
                int state = MainHistory.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 20: {
                int state = MainHistory.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 21: {
                int state = MainHome.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 22: {
                int state = MainHome.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 23: {
                int state = MainHome.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26: {
                int state = MainHomePageFragment.defaultState;
                dialogInterface.dismiss();
                return;
            }
            case 27: {
                int state = MainHomePageFragment.defaultState;
                dialogInterface.dismiss();
                return;
            }
            case 28: {
                int state = MainProfile.defaultState;
                dialogInterface.cancel();
                return;
            }
            // Every type not listed, including values above 28 and negatives, falls through to
            // this plain dismiss.
            default: {
                int state = MainProfile.defaultState;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
