/*
 * Handles failed tasks for several screens and upload services through one OnFailureListener whose
 * tag is fixed at construction and picks the branch that runs. The two Object slots carry whatever
 * that branch needs and are cast to concrete types only when the failure arrives. Dialog branches
 * (2 to 6 and 8) close the progress dialog held in t1, then report on the screen held in t2, using
 * either the exception message or a fixed text. The upload branches (7 and default) log the
 * exception, report a null result for the file's URI and lower the service's task count. Any tag
 * without its own case, including 0, 1 and negative values, runs the default branch.
 */
package app.listeners2;

import app.core.SharedUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.club.ClubHistoryFragment;
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.history.MainHistory;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.uploadService.UploadServiceNew;



/**
 * Shared failure callback; the tag selects which screen or service handles the error.
 */
public final class ActionFailureListener implements OnFailureListener {

    /**
     * Chooses the branch in onFailure. It is final, so one instance always handles a failure the
     * same way.
     */
    public final int tag;
    /**
     * First captured value. Depending on tag it is a progress dialog or an upload service.
     */
    public final Object t1;
    /**
     * Second captured value. Depending on tag it is a screen, a file URI or an upload data object.
     */
    public final Object t2;

    /**
     * Nothing here checks that tag matches the object types. A wrong pairing shows up only later,
     * as a ClassCastException inside onFailure.
     */
    public ActionFailureListener(int tag, Object first, Object second) {
        this.tag = tag;
        t1 = first;
        t2 = second;
    }

    @Override
    public final void onFailure(final Exception exception) {

        switch (tag) {
            // Tags 0 and 1 were R8-merged FirebaseUI code (account linking, Smart Lock credentials),
            // selected only by that library's own classes.
            case 2:
                    AlertDialog progressAl = (AlertDialog) t1;
                    ClubHistoryFragment clubHistoryFragment = (ClubHistoryFragment) t2;

                    // Each check throws if its value is null, so a null capture stops the branch
                    // before the dialog is dismissed.
                    Intrinsics.checkNotNullParameter(progressAl, "$progressAl");
                    Intrinsics.checkNotNullParameter(clubHistoryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "it");

                    // The dialog is closed before the message appears so the spinner does not stay
                    // over the error.
                    progressAl.dismiss();
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    SharedUtils.showMessageDialog(clubHistoryFragment, String.valueOf(exception.getMessage()));
                    break;


            case 3:
                    // Declared as Dialog but cast to AlertDialog, so t1 must really be an
                    // AlertDialog.
                    Dialog pgDialog = (AlertDialog) t1;
                    CreateRace createRace = (CreateRace) t2;

                    Intrinsics.checkNotNullParameter(pgDialog, "$pgDialog");
                    Intrinsics.checkNotNullParameter(createRace, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "it");

                    pgDialog.dismiss();

                    // The exception's own message is dropped. The user always sees this fixed
                    // text.
                    createRace.showMessage("Some error with ID");
                    break;


            case 4:
                    Dialog progressAl3 = (AlertDialog) t1;
                    MainHistory mainHistory2 = (MainHistory) t2;

                    Intrinsics.checkNotNullParameter(progressAl3, "$progressAl");
                    Intrinsics.checkNotNullParameter(mainHistory2, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "it");

                    progressAl3.dismiss();
                    SharedUtils.showMessageDialog(mainHistory2, String.valueOf(exception.getMessage()));
                    break;

            case 5:
                    Dialog progressAl4 = (AlertDialog) t1;
                    MainHome home = (MainHome) t2;

                    Intrinsics.checkNotNullParameter(progressAl4, "$progressAl");
                    Intrinsics.checkNotNullParameter(home, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "it");

                    progressAl4.dismiss();
                    // Reports through the activity's own showMessage rather than the shared dialog
                    // helper the fragment branches use.
                    home.showMessage(String.valueOf(exception.getMessage()));
                    break;


            case 6:
                    AlertDialog progressAl5 = (AlertDialog) t1;
                    MainHomePageFragment mainHomePageFragment = (MainHomePageFragment) t2;

                    Intrinsics.checkNotNullParameter(progressAl5, "$progressAl");
                    Intrinsics.checkNotNullParameter(mainHomePageFragment, "this$0");
                    Intrinsics.checkNotNullParameter(exception, "it");

                    progressAl5.dismiss();
                    SharedUtils.showMessageDialog(mainHomePageFragment, String.valueOf(exception.getMessage()));
                    break;


            case 7:
                UploadService uploadService = (UploadService) t1;
                Uri uri = (Uri) t2;

                Intrinsics.checkNotNullParameter(uploadService, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$fileUri");
                Intrinsics.checkNotNullParameter(exception, "exception");

                // Passing the exception as the third argument makes the log include its stack
                // trace.
                Log.w("MyUploadService", "uploadFromUri:onFailure", exception);

                // null stands where a result would go, and the same URI goes to both the broadcast
                // and the notification.
                uploadService.broadcastResult(null, uri);
                uploadService.showResultNotification(null, uri);
                // Lowers the service's task count by one for the upload that ended here.
                uploadService.changeNumberOfTasks(-1);
                break;


            case 8:
                AlertDialog alDialog = (AlertDialog) t1;
                RaceBirdsPageFragment raceBirdsPageFragment = (RaceBirdsPageFragment) t2;

                Intrinsics.checkNotNullParameter(alDialog, "$alDialog");
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                Intrinsics.checkNotNullParameter(exception, "it");

                alDialog.dismiss();

                // A fixed connection message replaces the exception text for this screen.
                SharedUtils.showMessageDialog(raceBirdsPageFragment, "Can't connect to server");
                break;

            default:
                // Also reached for tags 0 and 1, which have no case of their own, so those tags
                // need this type pairing too.
                UploadServiceNew uploadServiceNew = (UploadServiceNew) t1;
                ImageUploadServiceDataClass data = (ImageUploadServiceDataClass) t2;

                Intrinsics.checkNotNullParameter(uploadServiceNew, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(exception, "exception");

                Log.w("MyUploadService", "uploadFromUri:onFailure", exception);

                // Unlike tag 7, the URI comes from the data object, and the notification is shown
                // through showUploadResult.
                uploadServiceNew.broadcastResult(null, data.getUploadUri());
                uploadServiceNew.showUploadResult(null, data.getUploadUri());
                uploadServiceNew.changeNumberOfTasks(-1);
                break;

        }
    }


}
