/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages are only logged, and every new
 * registration token triggers sendTokenToServer, which requests the current token and passes the
 * result to a TaskCompleteListener built from the signed-in user's uid.
 */
package com.dranolix.racemanager.services

import com.google.firebase.messaging.RemoteMessage
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import app.listeners2.TaskCompleteListener

class FireMessageService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("Noti","Notification Received")
    }
    override fun onNewToken(p0: String) {
        sendTokenToServer()
    }

    companion object {

        @JvmStatic
        fun sendTokenToServer(){
            try {
                // With no signed-in user, no token is requested at all.
                val uid = FirebaseAuth.getInstance().uid?:return
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(TaskCompleteListener(uid,7) as com.google.android.gms.tasks.OnCompleteListener<String>)
            }catch (e: Exception){
                // Only exceptions thrown synchronously while setting up the request reach this
                // catch.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        const val REQUEST_CODE = 0

    }
}
