/*
 * Runs the detail screen for one race, identified by the "uid" and "raceID" extras of the
 * launching Intent. It fills the activity-scoped RaceViewModel with the optional parcelled race,
 * saved coordinates and a "?"-separated category list, then listens to the race's Info and Pending
 * database nodes through RaceDataCallback instances kept on the view model. Category radio buttons
 * are created at runtime and re-enabled whenever raceInfoSlot changes, and the bottom-navigation
 * badge follows countLiveData. A live-race marker and the coordinates are saved in onCreate and
 * written back in onDestroy, and the upload receiver is registered only between onStart and
 * onStop.
 */
package com.dranolix.racemanager.raceinfoUI

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.EnSPreference
import com.dranolix.racemanager.datamodel.LocationPreference
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.SPreference
import app.databinding.NavBaseBinding
import app.race2.RaceViewModel
import app.race2.RaceDataCallback
import app.race2.RaceInfoObserver
import app.race2.UploadCompleteReceiver
import app.race.RadioCheckListener
import com.google.android.material.badge.BadgeDrawable as NavBadge
import navsetup.NavViews
import androidx.localbroadcastmanager.content.LocalBroadcastManager as InstanceManager
import android.content.IntentFilter
import timber.log.Timber

class RaceInfoActivity : AppCompatActivity() {
    lateinit var binding: NavBaseBinding
    lateinit var viewModel: RaceViewModel
    lateinit var raceSelected: String
    lateinit var uid: String
    var categories: List<String> = listOf()
    /**
     * Maps each category label to the view id generated for its radio button; a repeated label
     * keeps the id of its last button.
     */
    val categoryButtonIds = mutableMapOf<String, Int>()
    /**
     * Stays empty unless the parcelled race is single-device and not yet completed.
     */
    var deviceId = ""
    lateinit var requestBadge: NavBadge
    lateinit var locationPref: LocationPreference
    /** Toasts "upload_completed" local broadcasts while the screen is started. */
    val uploadReceiver = UploadCompleteReceiver()


    companion object {
        // Badge threshold: the request badge is visible only for counts above this value.
        const val NO_FLAG = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_race_info)
        locationPref = LocationPreference(this)
        viewModel = ViewModelProvider(this)[RaceViewModel::class.java]
        val intent = intent
        // A missing uid closes the screen before any view-model or database state is set up.
        if (!intent.hasExtra("uid")) {
            finish()
            return
        }
        uid = intent.getStringExtra("uid")!!


        raceSelected = intent.getStringExtra("raceID")!!
        intent.hasExtra("launchedFrom")
        viewModel.currentUserId = uid

        if (intent.hasExtra("raceData")) {
            val r: RaceModel? = intent.getParcelableExtra("raceData")
            if (r != null) {
                viewModel.raceLiveData.value = r
                // The user counts as licensed when they are the race admin or when adminE contains
                // their uid followed by "?", so uid "u1" is matched through "u1?".
                viewModel.licenseRequired.value = r.admin == uid || r.adminE.contains(uid + "?")

                // Only a single-device race that is still running reads the device id and starts
                // observing searchText.
                if (r.singledevice && !r.racecompleted) {
                    deviceId = EnSPreference(this).getID()
                    viewModel.naText = deviceId
                    viewModel.searchText.observe(this, RaceInfoObserver(this, 0))
                }
            }
        }

        viewModel.raceId = raceSelected

        val sPref = SPreference(this)
        sPref.putRacePageLive(raceSelected)
        val lat = locationPref.lat
        val lon = locationPref.lon
        // Seeds the status with the saved latitude and longitude, in that order; onDestroy reads
        // indexes 0 and 1 back.
        viewModel.statusLiveData.value = arrayOf(lat, lon)
        if (intent.hasExtra("cat")) {
            val cCat = intent.getStringExtra("cat")!!
            if (cCat.isNotEmpty()) {
                // For example, "A?B?C" gives three radio buttons labelled A, B and C, added in
                // that order.
                categories = cCat.split("?").toList()
                if (categories.isNotEmpty()) {

                    categories.forEach { t ->
                        val radioButton = RadioButton(this)
                        radioButton.id=View.generateViewId()
                        radioButton.text = t
                        binding.radioGroup.addView(radioButton)
                        categoryButtonIds[t] = radioButton.id


                    }
                    viewModel.tagList = categories
                }

            }

            // These observers are only registered when the "cat" extra is present. A category
            // stays enabled only when its position is greater than the posted value, so with [A,
            // B, C] a value of 0 enables B and C. Every button is unchecked each time.
            viewModel.raceInfoSlot.observe(this) { selectedIndex ->
                Timber.e("selected experienceIndex: %s", selectedIndex.toString())
                val validCategories =
                    categories.filterIndexed { index, _ -> index > selectedIndex }
                Timber.e("selected categories %s", validCategories.toString())

                binding.radioGroup.children.forEach { button ->
                    if (button is RadioButton) {
                        button.isEnabled = button.text.toString() in validCategories
                        button.isChecked = false
                    }

                }

            }
            // Setting selectedCategory to null or empty clears the checked button in the group.
            viewModel.selectedCategory.observe(this) {
                if (it.isNullOrEmpty()) binding.radioGroup.clearCheck()

            }
        }




        // Restores the pending-update flag from preferences before the Pending node listener
        // starts.
        val savedHasPending = SPreference(this).getAdminParticipateInRace()
        viewModel.hasPendingUpdate = savedHasPending

        // Listen to the race's Info and Pending nodes
        val raceViewModel = viewModel
        // Builds the paths "Races/<raceId>/Info" and "Races/<raceId>/Pending". Both references and
        // their callbacks are stored on the view model, so raceId must be set before this point.
        val infoPath = "Races/" + raceViewModel.raceId + "/Info"
        val database = raceViewModel.database
        val infoRef = database.getReference(infoPath)
        raceViewModel.raceDataRef = infoRef
        val infoCallback = RaceDataCallback(raceViewModel, 6)
        infoRef.addValueEventListener(infoCallback)
        raceViewModel.raceDataListener = infoCallback
        val pendingRef = database.getReference("Races/" + raceViewModel.raceId + "/Pending")
        raceViewModel.raceDataPendingRef = pendingRef
        val pendingCallback = RaceDataCallback(raceViewModel, 10)
        pendingRef.addValueEventListener(pendingCallback)
        raceViewModel.raceDataPendingListener = pendingCallback

        // Every check change in the category group goes to RadioCheckListener.
        val radioListener = RadioCheckListener(this, 1)
        binding.radioGroup.setOnCheckedChangeListener(radioListener)

        viewModel.selfSelected.observe(this){
            // The id of the checked button, or -1 when nothing is checked, is saved together with
            // the new selfSelected value.
            val id=binding.radioGroup.checkedRadioButtonId
            Utils.setSavedTask(this,it,id)

        }
        // Get or create the badge of the race request tab
        // The badge already registered for raceRequest is reused. Otherwise a new one is created
        // and registered, so later lookups return the same instance.
        val badgeDrawable: NavBadge = binding.bottomNavigation.getOrCreateBadge(R.id.raceRequest)

        requestBadge = badgeDrawable


        viewModel.raceStartedLiveData.observe(this, RaceInfoObserver(this, 4))
        // Null counts are ignored; a count of 3 shows "3" on a visible badge, and 0 hides the
        // badge.
        viewModel.countLiveData.observe(this) {
            if (it != null)
                requestBadge.apply {
                    number=it
                    isVisible = it > NO_FLAG
                }
        }
        UploadCompleteReceiver()
        viewModel.raceFinishedLiveData.observe(this, RaceInfoObserver(this, 6))

        // On recreation onRestoreInstanceState calls setupNavigation instead, so each activity
        // instance sets up navigation once.
        if (savedInstanceState == null) setupNavigation()

        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Race"
    }

    fun setupNavigation() {
        // The bottom bar, the four navigation graphs, the race_navHost container and the launching
        // Intent are handed to NavViews, which builds the tab navigation.
        val navView: BottomNavigationView = findViewById(R.id.bottom_nav)!!

        val navGraphIds = listOf(
            R.navigation.race_info,
            R.navigation.race_approval,
            R.navigation.race_result,
            R.navigation.race_birds
        )



        val controller = NavViews.controllerFor(navView, navGraphIds, supportFragmentManager, R.id.race_navHost, intent)

        MutableLiveData(controller)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result other than RESULT_OK for request 1121 closes this screen.
            1121 -> if (resultCode != RESULT_OK) finish()}
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onDestroy() {
        // Clears the live-race marker saved in onCreate.
        SPreference(this).putRacePageLive("")
        // Coordinates are saved only when the status holds a non-empty array, and indexes 0 and 1
        // are read as latitude and longitude.
        val s = viewModel.statusLiveData.value as Array<Double>?
        if (s?.isNotEmpty() == true)
            locationPref.updateLatLon(s[0], s[1])

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until race data exists, every menu item is left unhandled; after that, Home acts as
        // Back.
        if (viewModel.raceLiveData.value == null)
            return false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Registered with LocalBroadcastManager here and removed in onStop, so upload notices
        // arrive only while the screen is started.
        InstanceManager.getInstance(this)
            .registerReceiver(uploadReceiver, IntentFilter("upload_completed"))

    }
    override fun onStop() {
        InstanceManager.getInstance(this).unregisterReceiver(uploadReceiver)
        super.onStop()
    }

}
