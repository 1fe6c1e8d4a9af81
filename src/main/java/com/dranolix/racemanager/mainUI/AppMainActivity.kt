/*
 * Hosts the main navigation screen. It builds the shared race view model from the Room DAO, then
 * fills it with the user passed in the intent and with live Firebase Realtime Database listeners.
 * After that it wires the time-sync preference, remote config and permissions. Update prompts go
 * through showUpdateDialog and checkForAppUpdate, and onActivityResult keeps restarting the
 * mandatory update flow until it returns OK. Because the view model survives configuration
 * changes, onCreate attaches its database listeners only when no user uid has been loaded yet.
 */
package com.dranolix.racemanager.mainUI

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.race.RaceViewModel as AppMainViewModel
import app.race.RaceViewModelFactory as AppMainViewModelFactory
import app.race.RaceListener as UsersInRacesListener
import app.race.RaceListener as UsersListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dranolix.racemanager.R
import com.dranolix.racemanager.database.RaceDataDatabase
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import app.databinding.SimpleLinearBinding as ActivityAppMainBinding
import listeners.RemoteConfigCompleteListener
import observers.ActivityLiveDataObserver
import utils.BooleanPreferenceLiveData
import utils.FirebaseUtils
import utils.SessionHandler

class AppMainActivity : AppCompatActivity(){

    companion object{
        const val INITIAL_STATE = 0
    }
    lateinit var viewAppMain: AppMainViewModel


    /**
     * Works with setupActionBarWithNavController at the end of onCreate: the action bar's up arrow
     * pops the back stack of main_page_fragment_container, and the method returns false when there
     * is nothing left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.main_page_fragment_container)
        return navController.navigateUp()
    }

    /**
     * Lateinit, and set only in initRemoteConfig, so reading it or remoteConfig before that call,
     * or after getInstance failed there, throws UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    // The names CallbackDispatcher 15 and TaskCompleteListener 6 read.
    val viewModel: AppMainViewModel get() = viewAppMain
    val remoteConfig: FirebaseRemoteConfig get() = mFirebaseRemoteConfig

    /**
     * Kind 1 (criticalVersion above 20206) cannot be dismissed and starts the Play update flow,
     * which onActivityResult starts again until it succeeds. Kind 0 (newVersionNo above 20206)
     * can be put off; either answer stores the check time, so it asks again after 12 hours.
     */
    fun showUpdateDialog(kind: Int) {
        val builder = android.app.AlertDialog.Builder(this)
            .setTitle("Update Available")
            .setCancelable(kind != 1)
        // With setCancelable(false), back and touches outside the dialog do not close it, so the
        // single Update button is the only way out.
        if (kind == 1) {
            builder.setMessage("This version is no longer supported. Please update the app to continue.")
                .setPositiveButton("Update") { _, _ -> checkForAppUpdate(1) }
        } else {
            builder.setMessage("A new version of the app is available.")
                .setPositiveButton("Update") { _, _ -> SPreference(this).putupCheckTime(); checkForAppUpdate(0) }
                .setNegativeButton("Later") { d, _ -> SPreference(this).putupCheckTime(); d.dismiss() }
        }
        builder.show()
    }
    val pausedStateKey = "OnPaused"

    /**
     * The settings builder adds nothing, so the defaults apply. The completion listener is bound
     * to this activity, which means the Tasks API drops it once the activity stops.
     */
    fun initRemoteConfig(){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigCompleteListener(this))
    }


    /**
     * Starts a flow only when availability is 2 and type 1 is allowed; otherwise nothing happens
     * and no result arrives. requestCode is 1 for the mandatory path and 0 for the optional one,
     * and onActivityResult uses it to decide whether to retry.
     */
    fun checkForAppUpdate(requestCode: Int) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            // 2: update available, 0: flexible update, 1: immediate update
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)
            ) {

                try {

                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        1,
                        this,
                        requestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()

                }
            }
        }

    }

    /**
     * A cancelled or failed result under code 1 starts the immediate update again, so the
     * mandatory update keeps returning. Under code 0 nothing more happens after the user backs
     * out.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            if (requestCode == 1) {
                checkForAppUpdate(1)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SessionHandler().handleSession(this, FirebaseAuth.getInstance().currentUser?.uid!!, 1)
        val application = requireNotNull(this).application
        // The factory passes the DAO and the application into the view model. ViewModelProvider
        // returns the existing instance on recreation, which is why the uid check below can skip
        // attaching listeners again.
        val dataSource = RaceDataDatabase.getInstance(application).raceDataDao
        val viewModelFactory = AppMainViewModelFactory(dataSource, application)
        viewAppMain = ViewModelProvider(this, viewModelFactory).get(AppMainViewModel::class.java)
        // The nav host inflates the home tab at once, which takes this view model from the activity.
        val mainBinding: ActivityAppMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_main)
        // No user loaded yet: take the one passed in the intent and listen to the user's data
        if (viewAppMain.userLiveData.value?.uid.isNullOrEmpty()) {
            if(intent.hasExtra("userData")){
                val user = intent.getParcelableExtra<UserModel>("userData")
                // postValue applies the user later on the main thread, so userLiveData still lacks
                // it when the references below are built; a missing parcel posts null.
                viewAppMain.userLiveData.postValue(user)
            }
            // UsersListener and UsersInRacesListener are both RaceListener, told apart only by
            // kind 5 versus 2. The user reference and its listener are kept on the view model,
            // which outlives this activity.
            val usersRef = FirebaseUtils.database.getReference("Users/" + viewAppMain.userId)
            viewAppMain.userDataRef = usersRef
            viewAppMain.userDataRefLis = UsersListener(viewAppMain, 5).also { usersRef.addValueEventListener(it) }
            // Races are listened to only while racesDataLiveData is still null. orderByKey
            // delivers the children sorted by key, and only the query, not its listener, is kept
            // on the view model.
            if(viewAppMain.racesDataLiveData.value == null){
                val usersInRacesRef = FirebaseUtils.database.getReference("UsersInRaces/" + viewAppMain.userId).orderByKey()
                viewAppMain.userRaceDataRef = usersInRacesRef
                usersInRacesRef.addValueEventListener(UsersInRacesListener(viewAppMain, 2))
            }
        }


        // With no string under pausedStateKey in the saved state, the TimeSyncStatus preference is
        // observed, with SyncStatus() passed as its third argument. Otherwise syncedLiveData is
        // set to true directly.
        if (savedInstanceState?.getString(pausedStateKey) == null) {
            val sharedPreferences = getSharedPreferences("RaceManagerSP", MODE_PRIVATE)
            val syncStatus = SPreference(this).SyncStatus()
            BooleanPreferenceLiveData(sharedPreferences, "TimeSyncStatus", syncStatus)
                .observe(this, ActivityLiveDataObserver(this))
        } else {
            viewAppMain.syncedLiveData.postValue(true)
        }

        try {
            initRemoteConfig()
        }catch (e: Exception){
            val bundle = Bundle()
            // The failure is recorded in Crashlytics so that onCreate can still go on to the
            // permission request and the action bar setup.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // This is the same all-or-nothing request under code 101 as in the launcher
                // activity.
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ), 101
                )
            }}
        NavigationUI.setupActionBarWithNavController(this, Navigation.findNavController(this, R.id.main_page_fragment_container))
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
    /**
     * After the superclass has written its state, a true flag is added under pausedStateKey;
     * onCreate reads that key to choose which time-sync branch to take.
     */
    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(pausedStateKey, true)
    }
}
