/*
 * Chains an upload to its download-URL lookup. As a Tasks continuation it receives the finished
 * upload task and rethrows its failure, so the chained task fails with the same exception.
 * Otherwise it returns photoRef's download-URL task for the next step. mode only chooses which
 * service class's defaultFlag is read; both branches then do the same work.
 */
package app.upload;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService;
import com.dranolix.racemanager.races.uploadService.UploadServiceNew;

import kotlin.jvm.internal.Intrinsics;

public final class UploadTaskContinuation implements Continuation<UploadTask.TaskSnapshot, Task<Uri>> {

    public final int mode;
    public final StorageReference photoRef;

    public UploadTaskContinuation(StorageReference photoRef, int mode)
    {
        this.mode = mode;
        this.photoRef = photoRef;

    }

    // Fails with the upload's exception, otherwise continues with the reference's follow-up task
    @Override
    public final Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception
    {
        switch (mode) {
            case 0: {
                int i = UploadService.defaultFlag;
                Intrinsics.checkNotNullParameter(photoRef, "$photoRef");
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception; if it is null, this check
                    // throws instead of rethrowing null.
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                Log.d("MyUploadService", "uploadFromUri: upload success");
                // The URL lookup starts only after the bytes are stored, so the returned task
                // resolves to the uploaded file's URL.
                return photoRef.getDownloadUrl();
            }
            default: {
                int i = UploadServiceNew.defaultFlag;
                Intrinsics.checkNotNullParameter(photoRef, "$photoRef");
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Intrinsics.checkNotNull(exception);
                    throw exception;
                }
                Log.d("MyUploadService", "uploadFromUri: upload success");
                return photoRef.getDownloadUrl();
            }
        }
    }

}
