package com.dranolix.racemanager.raceinfoUI.uploadService

import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.app.Service
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.upload.BaseTaskService
import app.upload.UploadSuccessListener
import app.upload.UploadTaskContinuation
import app.listeners2.ActionFailureListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dranolix.racemanager.R
import com.dranolix.racemanager.raceinfoUI.RaceInfoActivity

class UploadService : BaseTaskService() {

    private lateinit var storageRef: StorageReference

    override fun onCreate() {
        super.onCreate()
        storageRef = FirebaseStorage.getInstance().reference
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand:$intent:$startId")
        if (ACTION_UPLOAD == intent.action) {
            // The file URI is required; a missing extra throws before any other check.
            val fileUri  = intent.getParcelableExtra<Uri>(EXTRA_FILE_URI)!!
            val raceId = intent.getStringExtra("race_id")
            val resultId = intent.getStringExtra("result_id")
            val imagePath = intent.getStringExtra("image_folder")
            val uploadtype  = intent.getIntExtra("upload_type", 1)
            // "cat" is optional and defaults to an empty string.
            val my_cat = if (intent.hasExtra("cat")) intent.getStringExtra("cat")!! else ""
            // The upload starts only when all three ids are present. Otherwise the intent is
            // dropped without a task count, notification or broadcast.
            if (raceId != null && resultId != null && imagePath != null) {
                uploadFromUri(fileUri, raceId, resultId, imagePath, uploadtype, my_cat)
            }
        }

        // If the process is killed, the system restarts the service and redelivers this intent, so
        // an interrupted upload starts over from the beginning.
        return Service.START_REDELIVER_INTENT
    }

    private fun uploadFromUri(fileUri: Uri, raceId: String, resultId: String, imagePath: String, uploadType: Int, my_cat: String) {

        Log.d(TAG, "uploadFromUri:src:$fileUri")

        // Mark task started
        updateTaskCount(1)

        // Show upload progress notification
        showProgressNotification(getString(R.string.progress_uploading), 0, 0)
        // A URI with no path segment uploads nothing, although the task count and progress
        // notification above have already been started.
        if (fileUri.lastPathSegment != null) {
            // The destination depends only on imagePath and resultId. Uploading again for the same
            // result writes to the same object, and the local file name is not used.
            val photoRef = storageRef.child("/images/Races/$imagePath/$resultId")

            Log.d(TAG, "uploadFromUri:dst:" + photoRef.path)

            val uploadTask = photoRef.putFile(fileUri)
            uploadTask
                .addOnProgressListener{
                    showProgressNotification(getString(R.string.upload_progress),
                        it.bytesTransferred,
                        it.totalByteCount)

                }
                .continueWithTask(UploadTaskContinuation(photoRef, 0)).addOnSuccessListener(UploadSuccessListener(uploadType, raceId, resultId, my_cat, this@UploadService, fileUri))
                .addOnFailureListener(ActionFailureListener(7, this@UploadService, fileUri))

            }
        }


    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // [START broadcast_results]
    /**
     * Broadcast a success or failure message to the rest of the application.
     *
     * @param downloadUrl on success this is the file's URL, null if error.
     * @param fileUri     original file URI for upload
     */
    fun broadcastResult(downloadUrl: Uri?, fileUri: Uri?) {
        // Listeners tell success from failure only by whether downloadUrl is null.
        val intent = Intent(if (downloadUrl != null) {ACTION_UPLOAD_COMPLETED}
        else{ACTION_UPLOAD_ERROR})
            .putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
            .putExtra(EXTRA_FILE_URI, fileUri)

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }
    // [END broadcast_results]

    // [START show_result_notification]
    /**
     * Show a notification for a finished upload.
     *
     * @param downloadUrl on success this is the file's URL, null if error.
     * @param fileUri     original file URI for upload
     */
    fun showResultNotification(downloadUrl: Uri?, fileUri: Uri?) {
        // Make Intent to RaceInfoActivity
        val intent = Intent(this, RaceInfoActivity::class.java)
            .putExtra(EXTRA_DOWNLOAD_URL, downloadUrl)
            .putExtra(EXTRA_FILE_URI, fileUri)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // Success is inferred from a non-null URL, matching broadcastResult.
        val success = downloadUrl != null
        val caption =
            getString(if (success) R.string.upload_success else R.string.upload_failure)
        showFinishedNotification(caption, intent, success)
    }
    // [END show_result_notification]

    /** +1 when an upload starts, -1 when it ends (BaseTaskService stops the service at zero). */
    private fun updateTaskCount(delta: Int) = changeNumberOfTasks(delta)

    /** The finished upload's notification, opening intent on tap. */
    private fun showFinishedNotification(caption: String, intent: Intent, success: Boolean) =
        startForegroundNotification(caption, intent, success)

    companion object {

        private const val TAG = "MyUploadService"

        /** Intent Actions  */
        const val ACTION_UPLOAD = "action_upload"
        const val ACTION_UPLOAD_COMPLETED = "upload_completed"
        const val ACTION_UPLOAD_ERROR = "upload_error"

        /** Intent Extras  */
        const val EXTRA_FILE_URI = "extra_file_uri"
        const val EXTRA_DOWNLOAD_URL = "extra_download_url"
        // Read as a static by app.upload.UploadSuccessListener and UploadTaskContinuation.
        const val defaultFlag = 0
    }
}
