/*
 * Runs the two success steps of creating a club through one class, and the type field picks the
 * step. Step 0 receives the generated short link, builds the club's details from the screen's
 * inputs and writes them under ref/Info. When that write succeeds, it registers a step 1 listener
 * with the club id and the link. Step 1 marks the current user as admin, lists the club, adds the
 * user as a participant and under UsersInClubs, then opens a share chooser with the link.
 */
package club.dortara;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;

import app.dispatch2.TimeOffsets;
import app.race.RaceViewModel;
import app.support2.FirebaseDatabaseHolder;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlin.jvm.internal.Intrinsics;
import paths.DatabasePaths;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class ClubCreateSuccessListener implements OnSuccessListener {
    public final int type;
    public final MainClubAdd screen;
    // Type 0: icon URL; type 1: club id
    public final String first;
    // Type 0: club id; type 1: short link
    public final String second;
    /**
     * Node whose Info child receives the club's details and, in step 1, the admin mark.
     */
    public final DatabaseReference ref;

    /**
     * Builds a step 1 listener, with first as the club id and second as the short link. The
     * argument order differs from the step 0 constructor, which takes the screen first and ref
     * last.
     */
    public ClubCreateSuccessListener(DatabaseReference ref, MainClubAdd screen, String first, String second) {
        this.type = 1;
        this.ref = ref;
        this.screen = screen;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        DatabaseReference ref = this.ref;
        MainClubAdd screen = this.screen;
        switch (this.type) {
            case 0: {
                String iconUrl = this.first;
                String clubId = this.second;
                ShortDynamicLink it = (ShortDynamicLink) obj;
                int i = MainClubAdd.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(iconUrl, "$iconUrl");
                Intrinsics.checkNotNullParameter(clubId, "$clubId");
                Intrinsics.checkNotNullParameter(ref, "$ref");
                // getShortLink may return null, and String.valueOf then turns it into the text
                // null.
                String shortLink = String.valueOf(((ShortDynamicLink) it).getShortLink());
                // The name is uppercased with the default locale, so an input of team a is stored
                // as TEAM A.
                String upperCase = screen.getBinding().firstInput.getText().toString().toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                String clubDescription = screen.getBinding().secondInput.getText().toString();
                // The creation time is the device's milliseconds since boot plus the offset
                // TimeOffsets returns for this context.
                long elapsedRealtime = TimeOffsets.getOffset(screen.requireContext()) + SystemClock.elapsedRealtime();
                ClubInfoModel clubInfoModel = new ClubInfoModel(upperCase, clubDescription, iconUrl, elapsedRealtime, shortLink, clubId, 0L, 0, false);
                // Step 1 is chained on this write because setValue on Info replaces the whole
                // node. If the Admin child were written first, this write would wipe it. A failed
                // write never starts step 1.
                ref.child("Info").setValue(clubInfoModel).addOnSuccessListener(new ClubCreateSuccessListener(ref, screen, clubId, shortLink));
                return;
            }
            default: {
                String clubId = this.first;
                String shortLink = this.second;
                Void it2 = (Void) obj;
                int i2 = MainClubAdd.defaultValue;
                Intrinsics.checkNotNullParameter(ref, "$ref");
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(clubId, "$clubId");
                Intrinsics.checkNotNullParameter(shortLink, "$shortLink");
                DatabaseReference t = ref.child("Info");
                RaceViewModel raceViewModel = screen.viewModelMain;
                if (raceViewModel != null) {
                    // The user LiveData must already hold a value, or checkNotNull throws
                    // NullPointerException.
                    Object value = raceViewModel.getUserLiveData().getValue();
                    Intrinsics.checkNotNull(value);
                    DatabaseReference t2 = t.child("Admin/" + ((UserModel) value).getUid());
                    Boolean bool = Boolean.TRUE;
                    // These writes are started without waiting for their results, so the share
                    // chooser opens even if some of them later fail.
                    t2.setValue(bool);
                    FirebaseDatabase database = FirebaseDatabaseHolder.database;
                    database.getReference("ClubsList").child(clubId).setValue(bool);
                    Toast.makeText(screen.requireContext(), "Success Club Created", Toast.LENGTH_SHORT).show();
                    RaceViewModel raceViewModel2 = screen.viewModelMain;
                    if (raceViewModel2 != null) {
                        Object value2 = raceViewModel2.getUserLiveData().getValue();
                        Intrinsics.checkNotNull(value2);
                        UserModel userModel = (UserModel) value2;
                        RacerModelSmall racerModelSmall = new RacerModelSmall(userModel.getUid(), userModel.getUsername(), 0.0, 0.0, "", userModel.getImageurl(), true, userModel.getPhno(), false);
                        DatabasePaths.reference("Clubs/", clubId, "/Parti/", userModel.getUid(), database).setValue(racerModelSmall);
                        DatabasePaths.reference("UsersInClubs/", userModel.getUid(), "/", clubId, database).setValue(bool);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shortLink);
                        // A null chooser title leaves the system's default title in place.
                        screen.startActivity(Intent.createChooser(intent, null));
                        return;
                    }
                    // Reached only when viewModelMain is null. The call throws, so the throw null
                    // after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
        }
    }

    public ClubCreateSuccessListener(MainClubAdd screen, String first, String second, DatabaseReference ref) {
        this.type = 0;
        this.screen = screen;
        this.first = first;
        this.second = second;
        this.ref = ref;
    }
}
