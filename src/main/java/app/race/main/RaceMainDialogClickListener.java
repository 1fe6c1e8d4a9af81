/*
 * Handles clicks in two RaceMain dialogs, chosen by kind. Kind 0 writes the chosen item to the
 * race's Info/velocityUnit node in Firebase Realtime Database. Any other kind asks the view model
 * to remove a participant.
 */
package app.race.main;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import app.race2.RaceViewModel;

import app.support2.FirebaseDatabaseHolder;


public final class RaceMainDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final RaceMain main;

    public RaceMainDialogClickListener(
            RaceMain raceMain1,
            int i) {
        this.kind = i;
        this.main = raceMain1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        RaceMain raceMain = this.main;
        switch (kind) {
            case 0:
                int defaultFlag = RaceMain.defaultFlag;
                Intrinsics.checkNotNullParameter(raceMain, "");

                if (raceMain.sharedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                RaceViewModel raceViewModel = raceMain.viewModel;
                if (raceViewModel != null) {
                    String raceid = raceViewModel.getRaceId();
                    Intrinsics.checkNotNullParameter(raceid, "raceid");
                    // Stores the item index plus one, so the first item writes 1 and the third
                    // writes 3. The dialog is dismissed right after the write is issued; the code
                    // does not wait for the write to complete.
                    FirebaseDatabaseHolder.database.getReference("Races/" + raceid + "/Info/velocityUnit").setValue(i + 1);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(raceMain, "");

                RaceViewModel raceViewModel2 = raceMain.viewModel;
                if (raceViewModel2 != null) {
                    // Passes the literal "#" rather than a participant id.
                    raceViewModel2.removeParticipant("#");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
        }
    }
}
