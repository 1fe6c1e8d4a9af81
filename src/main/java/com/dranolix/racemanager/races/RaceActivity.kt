/*
 * Runs one race screen. It builds a RaceViewModel from the RaceModelNew in the launching intent,
 * routes the navigation host by the "source" extra, and adds a radio button per category that
 * feeds catLiveData. Alongside this it tracks GPS. checkLocationSettings sets locationGranted,
 * checkLocationPermission then requests permission or observes locationHelper, and updateLocation
 * turns each fix into pendingDistance and an errorLive post. A receiver, registered in onStart and
 * removed in onStop, reruns the settings check whenever location providers change.
 */
package com.dranolix.racemanager.races

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.dranolix.racemanager.R
import com.dranolix.racemanager.database.RaceDataDatabase
import com.dranolix.racemanager.datamodel.EnSPreference
import com.dranolix.racemanager.datamodel.RaceModelNew

import databinding.RaceActivityBinding

import gps.GpsChecker

import app.config.ActionCallback

import rf.RaceViewModel
import app.race.ui3.RaceViewModelFactory
import app.race.ui3.RaceActivityObserver

class RaceActivity : AppCompatActivity() {
    /**
     * Becomes true once the GPS provider is on or the settings check succeeds or is resolved.
     * checkLocationPermission only requests permissions or observes locations while it is true.
     */
    var locationGranted: Boolean = false
    /** Set by SuccessCallback kind 12 (through app.race.ui3.ActivityHolder) once its task succeeds. */
    @JvmField var logged: Boolean = false
    lateinit var binding: RaceActivityBinding
    lateinit var viewModel: RaceViewModel
    lateinit var gpsReceiver: BroadcastReceiver
    /**
     * Maps each category idRef to the view id generated for its radio button. It stays null when
     * the race has exactly one category.
     */
    var categoryButtonIds: MutableMap<String, Int>? = null

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.race_fragment_container).navigateUp()
    }

    /**
     * If the GPS provider is already enabled, reports true at once. Otherwise it asks the settings
     * client: success reports true, failure reports false and clears the distance through
     * updateLocation(null), and a resolvable failure also opens the system dialog under request
     * code 101, which onActivityResult handles.
     */
    fun checkLocationSettings() {
        val locationCheck = GpsChecker(this)
        val listener = object: GpsChecker.GpsListener {
            override fun onGpsStatus(gpsstatus: Boolean) {
                locationGranted = gpsstatus
                if (!locationGranted) {
                    updateLocation(null)
                }
            }
        }
        val gpsstatus :Boolean = locationCheck.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gpsstatus) {
            listener.onGpsStatus(true)
        }
        else {
            val task = locationCheck.settingsClient.checkLocationSettings(locationCheck.settingsRequest)
                // The activity-scoped overloads tie these listeners to this activity's lifecycle,
                // so callbacks are dropped once it stops.
                task.addOnSuccessListener(locationCheck.context as Activity, OnSuccessListener { locationSettingsResponse ->
                // All location settings are satisfied. The client can initialize
                // location requests here.
                listener.onGpsStatus(true)
            })
            task.addOnFailureListener(locationCheck.context as Activity, OnFailureListener { e ->
                listener.onGpsStatus(false)
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        val resolvable = e as ResolvableApiException
                        resolvable.startResolutionForResult(
                            locationCheck.context as Activity,
                            101
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            })
        }
    }

    /**
     * Without GPS it only posts null to errorLive. With GPS, a missing fine or coarse grant leads
     * to a rationale message or to a request under code 100. Once both are granted, it subscribes
     * to locationHelper.
     */
    fun checkLocationPermission(){
        if (!locationGranted) {
            viewModel.errorLive.postValue(null)
        }
        else {
            val fineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            val coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (fineLocationPermission != PackageManager.PERMISSION_GRANTED || coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The rationale message shows only when both permissions need one, and it does not
                // request anything, so the permissions are asked for again only on a later call.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setMessage("Give location permission")
                        .create().show()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        100
                    )
                }
            }
            else {
                // Observers are removed first because this runs from onStart, onActivityResult and
                // the permission result, and each call would otherwise add another observer
                // calling updateLocation.
                viewModel.locationHelper.removeObservers(this)
                viewModel.locationHelper.observe(this){
                    updateLocation(it as Location?)
                }
            }
        }
    }



    /**
     * A null fix clears pendingDistance and posts null. A real fix measures from the current
     * racer's loft coordinates to the fix, then posts the location. With no current racer,
     * pendingDistance keeps its previous value.
     */
    fun updateLocation(location: Location?) {
        if (location == null){
            viewModel.pendingDistance = null
            viewModel.errorLive.postValue(null)
        }
        else {
            viewModel.currentRacer?.let{
                viewModel.pendingDistance = viewModel.distanceMeters(it.loftlocationlat, it.loftlocationlon, location.latitude, location.longitude)
            }
            viewModel.errorLive.postValue(location)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode){
            // The result of the settings dialog started with 101. RESULT_OK goes straight on to
            // the permission check, and any other result leaves locationGranted unchanged.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    locationGranted = true
                    checkLocationPermission()
                }
            }
            1121 -> {
                // For request 1121, any result other than RESULT_OK closes the activity.
                if (resultCode != Activity.RESULT_OK) {
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RaceActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
        val application = this.application
        val dataSource = RaceDataDatabase.getInstance(application).raceDataDao
        // The race must arrive as a parcelable extra. Without it the activity finishes at the null
        // check below.
        val raceData = intent.getParcelableExtra<RaceModelNew>("raceData")
        gpsReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only provider changes trigger a new settings check. Other actions are ignored.
                when (intent!!.action){
                    LocationManager.PROVIDERS_CHANGED_ACTION -> checkLocationSettings()
                }
            }
        }
        checkLocationSettings()
        // With no race, nothing else is built: no view model, navigation, loading view or category
        // buttons.
        if (raceData == null){
            finish()
            }
        else {
            val id = EnSPreference(this).getID()
            // The factory gets the DAO, the application, the race, the id stored in EnSPreference,
            // and the onlyView flag, which defaults to false.
            val viewModelFactory = RaceViewModelFactory(dataSource, application, raceData, id, intent.getBooleanExtra("onlyView", false))
            viewModel = ViewModelProvider(this, viewModelFactory).get(RaceViewModel::class.java)
            if (intent.hasExtra("source")) {
                // The view model outlives configuration changes, so navigating only while source
                // is still null keeps a recreated activity from navigating again.
                if (viewModel.source == null) {
                    viewModel.source = intent.getStringExtra("source")
                    val source = viewModel.source
                    val navController = findNavController(R.id.race_fragment_container)
                    // "B" with an unaccepted liberation photo in conveyor mode opens
                    // conveyorPhotoFragment. Every other "B" case and "A" open liberationFragment.
                    // Any other source stays on the start destination.
                    when (source) {
                        "B" -> {
                            val race = viewModel.raceLiveData.value as RaceModelNew
                            if (!race.libPhotoAccepted) {
                                if (viewModel.conveyorMode)
                                    navController.navigate(R.id.conveyorPhotoFragment, null, null, null)
                                else
                                    navController.navigate(R.id.liberationFragment, null, null, null)
                            }
                            else navController.navigate(R.id.liberationFragment, null, null, null)
                        }
                        "A" -> navController.navigate(R.id.liberationFragment, null, null, null)
                    }
                }
            }
            NavigationUI.setupActionBarWithNavController(this, findNavController(R.id.race_fragment_container))
            viewModel.loadingState.observe(this) {
                if (it)
                    binding.loadingView.setVisibility(View.VISIBLE)
                else binding.loadingView.setVisibility(View.GONE)
            }
            // The race is cast from raceLiveData's current value, so the view model must have it
            // set by this point.
            val race = viewModel.raceLiveData.value as RaceModelNew
            // Exactly one category hides the selector, for example a cat of size 1 gives GONE and
            // leaves categoryButtonIds null. An empty cat takes the else branch and adds no
            // buttons.
            if (race.cat.size == 1)
                binding.categoryLayout.setVisibility(View.GONE)
            else {
                binding.categoryLayout.setVisibility(View.VISIBLE)
                val list = mutableMapOf<String, Int>()
                for (category in (viewModel.raceLiveData.value as RaceModelNew).cat) {
                    val button = RadioButton(this)
                    // A button starts checked when catLiveData's current value equals this
                    // category. catLiveData must already hold a value here, and the button's hint
                    // carries the idRef.
                    val checked = viewModel.catLiveData.value!! == category.value
                    button.apply {
                        this.id = View.generateViewId()
                        text = category.value.name
                        hint = category.value.idRef
                        isChecked = checked
                    }
                    binding.categoryGroup.addView(button)
                    // The idRef key is later used to index race.cat, so the lookup at 235 finds a
                    // category only where cat's keys equal their values' idRef.
                    list[category.value.idRef] = button.id
                }
                categoryButtonIds = list
            }
            // On a check, the loop finds the idRef whose button id matches and posts that
            // category, stopping at the first match. An id with no entry posts nothing.
            binding.categoryGroup.setOnCheckedChangeListener { _, checkedId ->
                for (category in categoryButtonIds!!)
                    if (checkedId == category.value) {
                        viewModel.catLiveData.postValue(race.cat[category.key])
                        break
                    }
            }
            viewModel.catLiveData.observe(this) {

            }
            viewModel.title.observe(this) {
            }
            // A photo's upload request (arrival photo, retry from the list) starts UploadServiceNew.
            viewModel.uploadRequest.observe(this, RaceActivityObserver(this, 0))
            // Only races with status below 3 that are marked singleDevice observe currentDevice,
            // with ActionCallback kind 6 and the stored id.
            if (raceData.status < 3 && raceData.singleDevice)
                viewModel.currentDevice.observe(this, ActionCallback(6, id, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is read, which is fine location given the request order. A
            // denial shows a message. A grant runs the check again, which now observes locations
            // if coarse location was granted too.
            100 -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    AlertDialog.Builder(this).setMessage("Location Permission Denied. You can't take photo")
                        .create().show()
                } else {
                    checkLocationPermission()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // activity is visible. Each start also repeats the permission check and resubscribes.
        registerReceiver(gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        checkLocationPermission()
    }

    override fun onStop() {
        unregisterReceiver(gpsReceiver)
        super.onStop()
    }

    companion object {
        const val NO_REQUEST = 0
        const val defaultMode = 0
        // Read as a static by app.race.RadioCheckListener.
        const val DEFAULT_INT = 0
    }
}
