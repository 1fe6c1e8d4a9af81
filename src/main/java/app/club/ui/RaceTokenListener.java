/*
 * Copies a user's token string, read once from the database, into RacesToken/<raceId>/<uid>. Every
 * kind follows the same steps: a null or blank token writes nothing, and a cancelled read is
 * ignored. RaceSaveCallback creates kind 0 after adding a racer to a race.
 */
package app.club.ui;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import app.database.DatabasePaths;
import app.support2.FirebaseDatabaseHolder;

public final class RaceTokenListener implements ValueEventListener {
    public final String raceId;
    public final int kind;
    /**
     * raceId and uid fix the single destination path, so one listener serves one user in one race.
     */
    public final String uid;

    public RaceTokenListener(int kind, String raceId, String uid) {
        this.kind = kind;
        this.raceId = raceId;
        this.uid = uid;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "p0");
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                // A missing node or a non-string value gives no token to write.
                String token = (String)snapshot.getValue(String.class);
                boolean blank;
                // isBlank also treats whitespace-only strings as blank, so a token of "  " is not
                // written.
                if (token != null && !kotlin.text.StringsKt.isBlank(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).setValue(token);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                // Same steps as kind 0, writing to the same RacesToken path.
                token = (String)snapshot.getValue(String.class);
                if (token != null && !kotlin.text.StringsKt.isBlank(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).setValue(token);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                // Same steps again for any other kind.
                token = (String)snapshot.getValue(String.class);
                if (token != null && !kotlin.text.StringsKt.isBlank(token)) {
                    blank = false;
                } else {
                    blank = true;
                }

                if (!blank) {
                    DatabasePaths.child("RacesToken/", this.raceId, "/", this.uid, FirebaseDatabaseHolder.database).setValue(token);
                }
        }

    }
}
