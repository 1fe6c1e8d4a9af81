/*
 * Drives a startup screen through a chain of steps and reports each step as a percentage in the
 * progress LiveData: 5 on first resume, 15 for dynamic-link lookup, 70 or 80 for race or club
 * reads, 90 for sync, and 100 on exit. The chain starts once, from onResume, and continues through
 * listener objects built with this activity and a numeric kind. Routing ends in openMainActivity,
 * openAppMainActivity or openRaceActivity, each of which starts another screen and finishes this
 * one. Before opening the app or a race, checkTimeSync decides whether the stored sync status can
 * be kept, and it stops the flow only on a storage read failure. userData must be assigned before
 * openAppMainActivity runs, and the views are bound in onCreate, so every progress update must
 * come after onCreate.
 */
package com.dranolix.racemanager

import actions.ActivityDismissListener
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.race.bridge.ProxyHub
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.racemanager.datamodel.EnSPreference
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.races.RaceActivity
import app.racemanager.dispatch.CallbackDispatcher
import kotlin.math.abs
import app.listeners.DeepLinkResultListener
import app.listeners.DialogDismissListener
import app.listeners.RaceDataObserver
import listeners.StorageErrorListener
import loaders.RaceLoadSuccessListener
import app.ui.support.DeferredTaskRunnable
import app.support2.FirebaseDatabaseHolder
import support.RaceMainRefreshTask
import app.listeners2.ActionSuccessListener

class ConnectingActivity : AppCompatActivity() {
    private val database = FirebaseDatabaseHolder.database
    lateinit var progressDialog: ProgressBar
    lateinit var progressText: TextView
    var linkId: String? = null
    lateinit var userData: UserModel
    /**
     * Starts at 0 and is written with setValue, so updateProgress must run on the main thread.
     */
    val progress = MutableLiveData<Int>(0)
    /**
     * Guards the start so that returning to the foreground does not restart the flow or add a
     * second observer.
     */
    private var started = false

    companion object {
        @JvmStatic
        fun showErrorDialog(activity: ConnectingActivity, msg: String) {
            val code: Dialog = AlertDialog.Builder(activity)
                    .setTitle("Error")
                    .setMessage(msg)
                    .setPositiveButton("Ok", DialogDismissListener(0)).create()
            code.show()
            code.setOnDismissListener(ActivityDismissListener(activity, 1))
        }
    }

    override fun onResume() {
        if (!started) {
            started = true
            // Observing with this activity as the lifecycle owner ties the observer to the
            // activity's lifecycle.
            progress.observe(this, CallbackDispatcher(this, 2))
            updateProgress(5)
            val task = DeferredTaskRunnable(this, 15)
            val handler = Handler()
            // Posting with a 10 ms delay lets onResume return before the deferred task runs on
            // this thread's looper.
            handler.postDelayed(task, 10.toLong())
        }
        super.onResume()
    }

    fun updateProgress(value: Int) {
        progress.setValue(value)
        // The bar and label are hidden only at exactly 100; they are lateinit, so a call before
        // onCreate throws.
        if (value == 100) {
            progressText.visibility = View.INVISIBLE
            progressDialog.visibility = View.INVISIBLE
        }
    }

    fun handleDynamicLink() {
        updateProgress(15)

        // Only a success listener is attached, so a failed lookup produces no callback here and
        // the flow stops at 15.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(DeepLinkResultListener(this, 0))
    }

    fun handleClubLink(link: Uri?, userId: String?, raceID: String?) {
        updateProgress(80)

        // A link's "id" query parameter takes priority; without a link, userId must be non-null or
        // !! throws. A link ending in "?id=abc" reads Clubs/abc, while a link lacking "id" yields
        // null and shows the error dialog.
        val id = if (link != null) link.getQueryParameter("id") else userId!!
        if (!id.isNullOrBlank()) {

            // A one-time read of the club node, whose listener also receives the club id and the
            // race id.
            database.getReference("Clubs/$id").get().addOnSuccessListener(RaceLoadSuccessListener(this, id, raceID, 4))

        } else {
            showErrorDialog(this, "InValidLink")
        }
    }


    fun handleRaceLink(raceId: String?, source: String?) {
        updateProgress(70)
        if (!raceId.isNullOrBlank()) {
            // Throws if no user is signed in, because uid is null then.
            val userId = FirebaseAuth.getInstance().uid!!
            database.getReference("Races/$raceId").get()
                .addOnSuccessListener(ActionSuccessListener(this, userId, raceId, source, 1))
        } else {
            showErrorDialog(this, "InValidLink")
        }
    }


    fun openMainActivity(deepLink: Uri?) {
        updateProgress(100)
        val intent = Intent(this, MainActivity::class.java)
        // The deep link travels as its string form under the "Link" extra, and only when present.
        if (deepLink != null)
            intent.putExtra("Link", deepLink.toString())
        startActivity(intent)
        finish()
    }

    fun openAppMainActivity() {
        updateProgress(100)
        // A false result means the storage error dialog is showing, so the flow stops here with
        // the views already hidden.
        if (checkTimeSync().not()) {
            return
        }
        val intent = Intent(this, AppMainActivity::class.java)
        // userData is lateinit; reaching this line before it is assigned throws.
        intent.putExtra("userData", userData)
        startActivity(intent)
        finish()
    }


    fun syncAndOpenRace(the_race: RaceModelNew, user: String?) {
        updateProgress(90)
        if (checkTimeSync().not()) {
            return
        }
        // When the stored status says unsynced, a refresh runs and RaceDataObserver receives the
        // race and source to continue; a timestamp document is also saved for the current user,
        // whose uid !! requires a signed-in user.
        if (SPreference(this).SyncStatus().not()) {
            val sharedPref = getSharedPreferences("RaceManagerSP", Context.MODE_PRIVATE)
            val refreshTask = RaceMainRefreshTask(sharedPref, false)
            refreshTask.start(this, RaceDataObserver(this, the_race, user))

            ProxyHub(28).saveTimestampDocument(1, this, FirebaseAuth.getInstance().currentUser?.uid!!)
        } else {
            openRaceActivity(the_race, user)
        }
    }

    fun openRaceActivity(the_race: RaceModelNew, user: String?) {
        updateProgress(100)
        // Starting AppMainActivity first and RaceActivity second leaves the race screen on top
        // with the main screen beneath it.
        startActivity(Intent(this, AppMainActivity::class.java))
        val intent = Intent(this, RaceActivity::class.java)
        intent.putExtra("raceData", the_race)
        if (user != null)
            intent.putExtra("source", user)
        startActivity(intent)
        finish()
    }


    /**
     * Returns false only when reading the encrypted preference throws; otherwise returns true,
     * clearing the sync status when the last server sync is older than the remote-config interval,
     * the two stored values differ, or the estimated boot time drifts. With an interval of
     * 3,600,000 ms and a last sync two hours ago, the difference of 7,200,000 exceeds it and the
     * status is cleared.
     */
    fun checkTimeSync(): Boolean {
        val interval: Long = FirebaseRemoteConfig.getInstance().getLong("TimeSyncInterval")
        if (abs(System.currentTimeMillis() - SPreference(this).getLastTimeServerSynced()) > interval) {
            SPreference(this).updateSyncStatus(false)
        } else {
            try {
                EnSPreference(this).getLong()
            } catch (e: Exception) {
                AlertDialog.Builder(this).setTitle("Error")
                    .setCancelable(false)
                    .setNegativeButton("Clear Storage",
                            StorageErrorListener(this, 0))
                    .setPositiveButton("Close App",
                            StorageErrorListener(this, 1)).setMessage("Error with storage. Kindly restart app." +
                            "If issue still persists,clear storage and cache of the app in setting")
                    .create().show()
                // The exception is reported only after the blocking dialog has been shown.
                FirebaseCrashlytics.getInstance().recordException(e)
                return false
            }

            // A mismatch between the plain and encrypted stored values marks the data unsynced.
            if (SPreference(this).getTD() != EnSPreference(this).getLong()) {
                SPreference(this).updateSyncStatus(false)
            } else {
                // Wall-clock time minus time since boot estimates the boot instant; it moves when
                // the device clock is changed. A stored value of 998,500 against an estimate of
                // 1,000,000 differs by 1,500, which exceeds 1000 and clears the status.
                if (abs(
                        (System.currentTimeMillis() - SystemClock.elapsedRealtime()) - EnSPreference(
                            this
                        ).getDel()
                    ) > 1000
                ) {
                    SPreference(this).updateSyncStatus(false)
                }
            }
        }
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connecting)
        // Both views are bound here, before onResume can call updateProgress.
        progressDialog = findViewById<ProgressBar>(R.id.progress_bar_splash)!!
        progressText = findViewById<TextView>(R.id.progress_percentage_splash)!!
    }


}
