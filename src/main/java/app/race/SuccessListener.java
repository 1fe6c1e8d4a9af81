/*
 * Drives the last two Firebase steps of race creation as a chain. The kind 0 instance writes
 * UsersInRaces/uid/raceId as true and registers a kind 1 instance for that write's success. The
 * kind 1 instance starts a one-time read of the user's UsersToken entry and hides the progress
 * bar. It then either returns the race id to the caller and closes, or shows a success dialog
 * offering to share the link, dismiss, or create another race.
 */
package app.race;

import android.view.View;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.club.ui.DialogClickHandler;
import app.club.ui.RaceTokenListener;
import login.DialogClickListener;
import app.support2.FirebaseDatabaseHolder;
import app.util.DatabasePaths;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.mainUI.CreateRace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SuccessListener implements OnSuccessListener {

    public final String uid;
    public final String raceId;
    public final CreateRace creteRace;
    public final RaceModelNew raceModelNew;
    public final Uri shortLink;
    // 0 after the race was linked to the user, 1 after that link was stored.
    public final int kind;

    /**
     * The two constructors take the same values in a different order, and the order alone selects
     * kind. Passing uid first gives step 0, and passing creteRace first gives step 1.
     */
    public SuccessListener(String uid, String raceId, CreateRace creteRace, RaceModelNew raceModelNew, Uri uri) {
        kind = 0;
        this.uid = uid;
        this.raceId = raceId;
        this.creteRace = creteRace;
        this.raceModelNew = raceModelNew;
        this.shortLink = uri;
    }



    public SuccessListener(CreateRace creteRace, String uid, String raceId, RaceModelNew raceModelNew, Uri uri) {
        kind = 1;
        this.creteRace = creteRace;
        this.uid = uid;
        this.raceId = raceId;
        this.raceModelNew = raceModelNew;
        this.shortLink = uri;
    }

    @Override
    public  void onSuccess(Object obj) {
        int i = kind;
        Uri dynamicLinkUri = this.shortLink;
        RaceModelNew raceModelNew = this.raceModelNew;
        CreateRace creteRace = this.creteRace;
        String raceId = this.raceId;
        String uid = this.uid;

        switch (i){
            case  0:
                // The task result is Void and is not used; only the completion matters.
                Void result = (Void) obj;
                int i2 = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(raceId, "$raceID");
                Intrinsics.checkNotNullParameter(creteRace, "this$0");
                Intrinsics.checkNotNullParameter(raceModelNew, "$raceModelNew");
                Intrinsics.checkNotNullParameter(dynamicLinkUri, "$shortLink");
                // Both listeners go on the new write. Success moves to step 1 with the same
                // values, and failure uses FailureListener type 2, which shows the exception
                // message.
                DatabasePaths.childPath("UsersInRaces/", uid, "/", raceId, FirebaseDatabaseHolder.database).setValue(Boolean.TRUE).addOnSuccessListener(new SuccessListener(creteRace, uid, raceId, raceModelNew, dynamicLinkUri)).addOnFailureListener(new FailureListener(creteRace, 2));
                
                return;
            default:
                Void result2 = (Void) obj;
                int i3 = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(creteRace, "this$0");
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(raceId, "$raceID");
                Intrinsics.checkNotNullParameter(raceModelNew, "$raceModelNew");
                Intrinsics.checkNotNullParameter(dynamicLinkUri, "$shortLink");
                // The token read runs asynchronously, and the screen carries on without waiting
                // for RaceTokenListener.
                FirebaseDatabaseHolder.database.getReference("UsersToken/".concat(uid)).addListenerForSingleValueEvent(new RaceTokenListener(1, raceId, uid));
                creteRace.getBinding().progressBar.setVisibility(View.GONE);
                // When the screen was opened with a preset club, it returns result code -1 with
                // the race id under the clubId key and closes instead of showing the dialog.
                if (creteRace.isClubPreset) {
                    Intent intent = new Intent();
                    intent.putExtra("clubId", raceModelNew.getId());
                    creteRace.setResult(-1, intent);
                    creteRace.finish();
                    return;
                }
                // closeFlag starts true, so a plain dismissal finishes the activity through
                // DismissListener. The Create Another race button receives the same flag object.
                Ref.BooleanRef closeFlag = new Ref.BooleanRef();
                closeFlag.element = true;
                Dialog create = new AlertDialog.Builder(creteRace).setTitle("Success ").setMessage("Race Created Successfully").setIcon(R.mipmap.ic_dove).setPositiveButton("Share Link", new DialogClickHandler(4, dynamicLinkUri, creteRace)).setNegativeButton("Dismiss", new DialogClickListener(creteRace, 1)).setNeutralButton("Create Another race", new DialogClickListener(closeFlag, 2)).create();
                create.show();
                // The dismiss listener is attached after show. It still fires for any later
                // dismissal, including the one an AlertDialog button press causes.
                create.setOnDismissListener(new DismissListener(closeFlag, creteRace));
                return;
        }
    }
}
