/*
 * Runs Firebase Storage uploads as a started service. onStartCommand reads an
 * ImageUploadServiceDataClass from an action_upload intent, shows a progress notification and puts
 * the file under a race-specific path. Progress events go to a ServiceTaskCallback, and the
 * outcome goes to DispatchSuccessListener or ActionFailureListener, which receive this service and
 * the upload data. broadcastResult and showUploadResult report an outcome based on whether a
 * download URL is present.
 */
package com.dranolix.racemanager.races.uploadService

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log
import app.listeners2.ActionFailureListener
import app.upload.BaseTaskService
import app.upload.ServiceTaskCallback
import app.upload.UploadTaskContinuation
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass
import com.dranolix.racemanager.raceinfoUI.RaceInfoActivity
import racemanager.listeners.DispatchSuccessListener

/**
 * Service to handle uploading files to Firebase Storage.
 */
class UploadServiceNew : BaseTaskService() {

    /**
     * Set in onCreate, which Android calls before any onStartCommand, so it is ready when uploads
     * start.
     */
    private lateinit var storageRef: StorageReference

    /**
     * Broadcasts the upload result
     */
    fun broadcastResult(downloadUrl: Uri?, fileUri: Uri?) {
        // A non-null download URL selects upload_completed and null selects upload_error; the file
        // URI is attached either way.
        val broadcastIntent = Intent(if (downloadUrl != null) "upload_completed" else "upload_error")
                .putExtra("extra_download_url", downloadUrl)
                .putExtra("extra_file_uri", fileUri)

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(broadcastIntent)
    }

    /**
     * Helper function for showing notification
     */
    fun showUploadResult(downloadUrl: Uri?, fileUri: Uri?) {

        // Upload result

        val activityResult = Intent(this, RaceInfoActivity::class.java)
                .putExtra("extra_download_url", downloadUrl)
                .putExtra("extra_file_uri", fileUri)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // With CLEAR_TOP and SINGLE_TOP on the intent above, an existing RaceInfoActivity is
        // brought forward and receives the extras instead of a new instance being stacked.
        val isSuccess = downloadUrl != null
        val resId = if (isSuccess) R.string.upload_success else R.string.upload_failure

        // Show message
        startForegroundNotification(getString(resId), activityResult, isSuccess)
    }

    override fun onCreate() {
        super.onCreate()

        // Initialize storage
        storageRef = FirebaseStorage.getInstance().reference
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand:" + intent + ":" + startId)


        // Intents with another action, or without the parcelable extra, start no upload but still
        // return the redelivery flag below.
        if ("action_upload" == intent.action) {
            val imageUploadBin: ImageUploadServiceDataClass? = intent.getParcelableExtra(UPLOAD_DATA_CLASS_BIN)
            if (imageUploadBin != null) {
            Log.d(TAG, "uploadFromUri:src:$" + imageUploadBin.uploadUri)
            // Mark task started
            changeNumberOfTasks(1)

            // Show upload progress notification

            showProgressNotification(
                    getString(R.string.progress_uploading),
                    0, 0)

            // Upload
            if (imageUploadBin.uploadUri.lastPathSegment != null) {


                // The object is named by upResultID inside the race's folder, so a second upload
                // with the same race and result IDs writes to the same reference.
                val photoRef = storageRef.child("/images/Races/${imageUploadBin.raceId}/${imageUploadBin.upResultID}")
                Log.d(TAG, "uploadFromUri:dst:${photoRef.path}")


                // Upload file to Firebase Storage
                val uploadTask = photoRef.putFile(imageUploadBin.uploadUri)
                val taskCallback = ServiceTaskCallback(this, 1)
                uploadTask.addOnProgressListener(taskCallback)

                uploadTask.continueWithTask(UploadTaskContinuation(photoRef, 1))
                        .addOnSuccessListener(DispatchSuccessListener(26, imageUploadBin, this))
                        .addOnFailureListener(ActionFailureListener(9, this, imageUploadBin))
            }}
        }

        // Asks Android to restart the service and deliver this intent again if the process is
        // killed before the command finishes.
        return Service.START_REDELIVER_INTENT
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        private const val TAG = "MyUploadService"
        const val UPLOAD_DATA_CLASS_BIN = "upload_data_class"
        const val defaultFlag = 0

    }

}
