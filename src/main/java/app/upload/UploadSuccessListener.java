/*
 * Handles the download URL produced after a successful upload. Depending on mode, it stores the
 * URL as a string under the race in the database. It then tells the UploadService to broadcast the
 * result, show the result notification and count the task as finished.
 */
package app.upload;

import android.net.Uri;
import android.util.Log;

import app.support2.FirebaseDatabaseHolder;
import app.work.StringFormatter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService;

import kotlin.jvm.internal.Intrinsics;

import paths.DatabasePaths;

public final class UploadSuccessListener implements OnSuccessListener {

    public final int mode;
    public final String raceId;
    public final String resultId;
    public final String category;
    public final UploadService service;
    public final Uri fileUri;

    public UploadSuccessListener(int mode, String raceId, String resultId, String category, UploadService service, Uri fileUri)
    {
        this.mode = mode;
        this.raceId = raceId;
        this.resultId = resultId;
        this.category = category;
        this.service = service;
        this.fileUri = fileUri;

    }

    @Override
    public final void onSuccess(Object obj)
    {

        // The success value must be a Uri, as getDownloadUrl yields; any other type throws
        // ClassCastException before anything is written.
        Uri downloadUri = (Uri) obj;
            int i = UploadService.defaultFlag;
            String raceId = this.raceId;
            // Each check throws on a null captured value, so a null id stops the method before any
            // write or notification.
            Intrinsics.checkNotNullParameter(raceId, "$raceId");
            String result_id = this.resultId;
            Intrinsics.checkNotNullParameter(result_id, "$result_id");
            String cat = this.category;
            Intrinsics.checkNotNullParameter(cat, "$cat");
            UploadService uploadService = this.service;
            Intrinsics.checkNotNullParameter(uploadService, "this$0");
            Uri fileUri = this.fileUri;
            Intrinsics.checkNotNullParameter(fileUri, "$fileUri");

            Log.d("MyUploadService", "uploadFromUri: getDownloadUri success");

            int mode = this.mode;

            // Mode 1 targets the segments Races/, raceId, /Result/, resultId, /finalimage; a mode
            // other than 1 or 2 writes nothing but still broadcasts, notifies and decrements.
            if (mode == 1) {
                String m = StringFormatter.concat("Races/", raceId, "/Result/", result_id, "/finalimage");
                String message = downloadUri.toString();
                FirebaseDatabaseHolder.database.getReference(m).setValue(message);
            } else if (mode == 2) {

                boolean len = cat.length() > 0;

                // With a category the photo goes under that category's data, else under the race info
                (len
                        ? FirebaseDatabaseHolder.database.getReference(StringFormatter.concat("Races/", raceId, "/Info/catdata/", cat, "/libphoto"))
                        : DatabasePaths.reference("Races/", raceId, "/Info/libphoto", FirebaseDatabaseHolder.database))
                        .setValue(downloadUri.toString());
            }

        uploadService.broadcastResult(downloadUri, fileUri);
        uploadService.showResultNotification(downloadUri, fileUri);
        // Decrementing last matters because it may stop the service; broadcasting and notifying
        // first lets them run while the service is still started.
        uploadService.changeNumberOfTasks(-1);
        return;
    }

}
