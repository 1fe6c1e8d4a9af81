package app.club.ui;

import app.database.DatabasePaths;
import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads a race node once, adds the listed club participants to that race and links the race to the
 * club.
 */
public final class RaceSaveCallback implements sa.q_2 {
    public final ClubViewModel viewModel;
    public final sa.h_2 raceRef;
    public final String raceId;
    public final ArrayList partiIds;

    public RaceSaveCallback(ArrayList partiIds, ClubViewModel viewModel, sa.h_2 raceRef, String raceId) {
        this.partiIds = partiIds;
        this.viewModel = viewModel;
        this.raceRef = raceRef;
        this.raceId = raceId;
    }

    @Override
    public final void a(sa.d_2 error) {
        ce.s_2.j(error, "p0");
    }

    @Override
    public final void b(sa.c_2 snapshot) {
        ce.s_2.j(snapshot, "p0");
        // Nothing is written when the race has no Info child.
        if (snapshot.f("Info")) {
            Object value = snapshot.a("Info").e(RaceModelNew.class);
            ce.s_2.g(value);
            RaceModelNew race = (RaceModelNew)value;
            Iterator iterator = this.partiIds.iterator();
            ClubViewModel model = this.viewModel;
            sa.h_2 ref = this.raceRef;
            String id = this.raceId;

            while(iterator.hasNext()) {
                String uid = (String)iterator.next();
                // Ids missing from the club's participant map are skipped.
                if (model.partiMap.containsKey(uid)) {
                    Object racerValue = model.partiMap.get(uid);
                    ce.s_2.g(racerValue);
                    RacerModelSmall racer = (RacerModelSmall)racerValue;
                    // A racer already present under Info/<uid> of this race is not written again.
                    if (!snapshot.f("Info/" + uid)) {
                        DatabasePaths.child("Races/", id, "/Parti/", uid, ref).x(racer);
                        ref.a("UsersInRaces/" + uid + "/" + id + "/").x(true);
                        ce.s_2.i(uid, "i");
                        ce.s_2.j(id, "raceID");
                        // The token is copied later by RaceTokenListener kind 0, and blank tokens
                        // are not written.
                        FirebaseDatabaseHolder.database.a("UsersToken/".concat(uid)).b(new RaceTokenListener(0, id, uid));
                    }
                }
            }

            // clubInfo must already hold the club when this runs.
            value = this.viewModel.clubInfo.d();
            ce.s_2.g(value);
            DatabasePaths.child("Clubs/", ((ClubInfoModel)value).getId(), "/Races/", id, ref).x(true);
            // partiVer is written last, after all participant writes.
            ref.a("Races").t(id).t("Info").t("partiVer").x(sa.o_2.a());
        }

    }
}
