package app.club.ui;

import app.database.DatabasePaths;
import app.support2.FirebaseDatabaseHolder;

/**
 * Copies a user's token to RacesToken/<raceId>/<uid>. All three kinds do the same thing.
 */
public final class RaceTokenListener implements sa.q_2 {
    public final String raceId;
    public final int kind;
    public final String uid;

    public RaceTokenListener(int kind, String raceId, String uid) {
        this.kind = kind;
        this.raceId = raceId;
        this.uid = uid;
    }

    @Override
    public final void a(sa.d_2 error) {
        // Read errors are dropped and nothing is written.
        switch (this.kind) {
            case 0:
                ce.s_2.j(error, "p0");
                return;
            case 1:
                ce.s_2.j(error, "p0");
                return;
            default:
                ce.s_2.j(error, "p0");
        }
    }

    @Override
    public final void b(sa.c_2 snapshot) {
        switch (this.kind) {
            case 0:
                ce.s_2.j(snapshot, "p0");
                String token = (String)snapshot.e(String.class);
                boolean blank;
                // Null tokens and tokens flagged blank are skipped, so any token already stored
                // under that path is kept.
                if (token != null && !ml.m_2.w1(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).x(token);
                }
                break;
            case 1:
                ce.s_2.j(snapshot, "p0");
                token = (String)snapshot.e(String.class);
                if (token != null && !ml.m_2.w1(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).x(token);
                }
                break;
            default:
                ce.s_2.j(snapshot, "p0");
                token = (String)snapshot.e(String.class);
                if (token != null && !ml.m_2.w1(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).x(token);
                }
        }

    }
}
