/*
 * Forwards each upload progress event to the service's progress notification.
 */
package app.upload;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import com.dranolix.racemanager.R;

public final class ServiceTaskCallback implements OnProgressListener<UploadTask.TaskSnapshot> {

    public final BaseTaskService service;
    public final int taskId;

    public ServiceTaskCallback(BaseTaskService service, int taskId)
    {
        this.taskId = taskId;
        this.service = service;
    }

    /**
     * Upload progress: the service's progress notification follows the bytes sent so far.
     */
    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        // Raw byte counts are passed through; the service computes the percentage and handles a
        // zero total, and the text is read from the string resource on each call.
        this.service.showProgressNotification(this.service.getString(R.string.progress_uploading), snapshot.getBytesTransferred(), snapshot.getTotalByteCount());
    }

}
