package app.race.main;

import android.content.DialogInterface;

import ce.s_2;

import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import app.race2.RaceViewModel;

import app.support2.FirebaseDatabaseHolder;

import app.db.DatabasePaths;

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
                s_2.j(raceMain, "");

                if (raceMain.sharedViewModel == null) {
                    s_2.V("viewModel");
                    throw null;
                }

                RaceViewModel raceViewModel = raceMain.viewModel;
                if (raceViewModel != null) {
                    String raceid = raceViewModel.raceId;
                    s_2.j(raceid, "raceid");
                    DatabasePaths.reference("Races/", raceid, "/Info/velocityUnit", FirebaseDatabaseHolder.database).x(i + 1);
                    dialogInterface.dismiss();
                    return;
                }
                s_2.V("viewModelMain");
                throw null;
            default:
                s_2.j(raceMain, "");

                RaceViewModel raceViewModel2 = raceMain.viewModel;
                if (raceViewModel2 != null) {
                    raceViewModel2.removeParticipant("#");
                    return;
                }
                s_2.V("viewModelMain");
                throw null;
        }
    }
}
