/*
 * Hosts the race screen, a fragment that lists a race's racers and handles the race's options
 * menu, the GPS provider receiver and a camera capture for photos. The view is inflated first,
 * then onActivityCreated reads the activity-scoped RaceViewModel, builds the list adapter from
 * values that must already be loaded, and attaches observers to the race, distance and racer live
 * data. The GPS receiver is registered in onResume and removed in onPause, so the two calls must
 * stay paired. When a pending capture exists, its URI, position and view model fields go into a
 * state bundle, and onActivityCreated reads them back after the fragment is recreated.
 */
package com.dranolix.racemanager.raceinfoUI.main

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import club.dortara.RaceActionCallbacks
import app.clicks.SwitchClickListener
import app.race2.RaceViewModel
import app.race.main.RaceMainObserver
import app.race.main.RaceMainDialogClickListener
import app.race.main.RaceMainHolder
import app.race.main.RacerListViewModel
import racemain.JoinRacerDialog
import racemain.StopTimeDialogDirections
import app.race.bridge.AppLogger
import kotlinx.coroutines.CoroutineScope as CoroutineScopeType
import adapters.RacerListAdapter
import app.ui.support.DeferredTaskRunnable
import support.ContainerTouchListener
import receivers.GpsBroadcastReceiver
import app.databinding.RaceListBase
import tasks.CoroutineUtils

import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.services.RaceNotificationService

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RaceMain : Fragment() {

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for
     * RaceViewModel gets this same instance.
     */
    lateinit var viewModel: RaceViewModel
    /**
     * Despite its name, this is scoped to this fragment alone through ViewModelProvider(this).
     */
    lateinit var sharedViewModel: RacerListViewModel
    lateinit var binding: RaceListBase
    lateinit var adapter: RacerListAdapter
    /**
     * This value, photoLat and photoLon are saved and restored only while capturedImageUri is set.
     */
    var distanceFromLoft = 0.0
    lateinit var gpsBroadcastReceiver: GpsBroadcastReceiver
    var gpsSpeed = 0f
    var gpsBearing = 0f
    /**
     * Request code passed to startActivityForResult for the camera, and kept across recreation in
     * the state bundle.
     */
    var imageCaptureCode = 100
    /**
     * A no-argument Handler binds to the looper of the creating thread, and onDestroy removes
     * every callback and message queued on it.
     */
    @JvmField val handler = Handler()
    lateinit var refreshTask: Runnable
    var photoLat = 0.0
    var photoLon = 0.0
    /**
     * Cancelled in onPause, so any work launched in this scope does not outlive the paused state.
     */
    private val coroutineScope: CoroutineScopeType = AppLogger.createScope()
    /**
     * Holds the snapshot from onDestroyView or onDestroy so onSaveInstanceState can reuse it, and
     * onActivityCreated resets it to null.
     */
    private var savedState: Bundle? = null
    /**
     * Set once the MediaStore row for a photo is inserted, and its presence decides whether
     * buildStateBundle writes the capture fields.
     */
    private var capturedImageUri: Uri? = null
    private val itemClickListener = RaceActionCallbacks(0, this)
    private val optionsHelper = RaceMainHolder(this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.race_main_fragment, container, false)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sharedViewModel = ViewModelProvider(this).get(RacerListViewModel::class.java)
        // viewModel is assigned only when an activity is attached, and the adapter construction
        // below reads it.
        activity?.let {
            viewModel = ViewModelProvider(it).get(RaceViewModel::class.java)
        }
        refreshTask = DeferredTaskRunnable(this, 16)
        // Precondition: licenseRequired and raceLiveData must already hold values, because the !!
        // calls throw NullPointerException on null.
        adapter =
                RacerListAdapter(
                        itemClickListener,
                        viewModel.licenseRequired.value!!,
                        viewModel.raceLiveData.value!!, 0.0, 20
                )
        binding.listView.adapter = adapter
        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not stacked again when it is recreated.
        viewModel.raceLiveData.observe(viewLifecycleOwner, RaceMainObserver(this, 0))
        viewModel.checkLocationSettings2(requireActivity())
        viewModel.distanceLiveData.observe(viewLifecycleOwner, RaceMainObserver(this, 1))
        gpsBroadcastReceiver = GpsBroadcastReceiver(this, 8)
        binding.actionButton.setOnClickListener(SwitchClickListener(this, 11))
        viewModel.racersLiveData.observe(viewLifecycleOwner, RaceMainObserver(this, 2))
        binding.containerLayout.setOnTouchListener(ContainerTouchListener(this, 1))
        // Restore a pending photo capture only when no state is held in memory
        if (savedState == null && savedInstanceState != null) {
            // This key matches the one onSaveInstanceState writes the nested bundle under.
            val raceMainState = savedInstanceState.getBundle("raceMainState")
            if (raceMainState != null) {
                val storedCapturedImageUri = raceMainState.getString("capturedImageUri")
                // buildStateBundle always writes this key, but with null when no capture is
                // pending, so the remaining fields are read only for a real pending photo.
                if (storedCapturedImageUri != null) {
                    distanceFromLoft = raceMainState.getDouble("distanceFromLoft")
                    photoLat = raceMainState.getDouble("photoLat")
                    photoLon = raceMainState.getDouble("photoLon")
                    imageCaptureCode = raceMainState.getInt("IMAGE_CAPTURE_CODE")
                    capturedImageUri = Uri.parse(storedCapturedImageUri)
                    viewModel.sequence = raceMainState.getLong("userLicense")
                    viewModel.selectedCategory.value = raceMainState.getString("selectedCat")
                }
                Log.d("camcheck", "Bundle Restored")
            }
        }
        // Cleared so a later save builds a fresh snapshot and does not reuse a bundle that was
        // already consumed.
        savedState = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.raceoptionmenu, menu)
        // The notification item is hidden whenever licenseRequired is false, and that flag must be
        // non-null here.
        if (!viewModel.licenseRequired.value!!) menu.findItem(R.id.optionnotification)
                .setVisible(false)
    }

    override fun onPause() {
        super.onPause()
        // Must be matched by the registration in onResume, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(gpsBroadcastReceiver)
        CoroutineUtils.cancel(coroutineScope)
    }

    override fun onResume() {
        super.onResume()
        requireContext().registerReceiver(
                gpsBroadcastReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        // Reset on every resume, because the stop option points this slot at stopTimeDialog before
        // it navigates.
        viewModel.raceInfoSlot.value = R.id.raceInfo1
    }

    override fun onDestroyView() {
        Log.d("camcheck", "main destroyed")
        // Snapshot taken while the view model and fields are still reachable, so a later
        // onSaveInstanceState can reuse it even when the view is gone.
        savedState = buildStateBundle()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rebuilt here as well, and removing the callbacks keeps any queued runnable from running
        // against a destroyed fragment.
        savedState = buildStateBundle()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("camcheck", "Bundle saved")
        // A snapshot already taken in onDestroyView or onDestroy wins over the current field
        // values, and a new one is built only when none is held.
        savedState ?: run { savedState = buildStateBundle() }
        outState.putBundle("raceMainState", savedState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without loaded race data none of the options can act, so the item is reported as not
        // handled.
        if (viewModel.raceLiveData.value == null) return false
        when (item.itemId) {
            R.id.optionshare -> {
                // An empty link means the race has nothing to share, so only a toast is shown.
                if (viewModel.raceLiveData.value!!.link.isEmpty())
                        Toast.makeText(
                                        requireActivity(),
                                        "Can't share this race",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                else {
                    val sendIntent =
                            Intent().setAction(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(
                                            Intent.EXTRA_TEXT,
                                            viewModel.raceLiveData.value!!.link
                                    )
                    // A null chooser title lets the system use its default title.
                    startActivity(Intent.createChooser(sendIntent, null))
                }
            }
            R.id.optionboard ->
                    NavHostFragment.findNavController(optionsHelper.main)
                            .navigate(R.id.flyingTimeDialog, null, null)
            // When licenseRequired is true, the toast names Admin and leaving is refused, and a
            // started race also refuses; only otherwise does a Yes/No confirmation appear.
            R.id.optionleave -> {
                val main = optionsHelper.main
                if (main.viewModel.licenseRequired.value!!)
                        Toast.makeText(
                                        main.requireContext(),
                                        "Admin can't leave race",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                else if (main.viewModel.raceLiveData.value!!.racestarted)
                        Toast.makeText(
                                        main.requireContext(),
                                        "You can't leave Race once it is started",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                else
                        AlertDialog.Builder(main.activity)
                                .setTitle("Really??")
                                .setMessage("Would you like to Leave the Race?")
                                .setPositiveButton("Yes", RaceMainDialogClickListener(main, 1))
                                .setNegativeButton("No", null)
                                .show()
            }
            // Only messages are shown here: a completed race is refused when licenseRequired is
            // true, and any case with licenseRequired false gets the admin-only message.
            R.id.optiondfl -> {
                if (viewModel.licenseRequired.value!!) {
                    if (viewModel.raceLiveData.value!!.racecompleted)
                            showMessage("Can''t change after stoping the race")
                } else showMessage("Only Admin can able to change it.")
            }
            R.id.optioncolor -> {}
            R.id.optionstop -> {
                if (!viewModel.licenseRequired.value!!) showMessage("Only Admin Allowed to Enter")
                else {
                    if (viewModel.raceLiveData.value!!.racecompleted)
                            showMessage("Race Already Stopped")
                    else {
                        // Each entry's value from the racer map is copied into an array, because
                        // the navigation arguments take an array of RacerModel.
                        val racerList = ArrayList<RacerModel>()
                        viewModel.racersLiveData.value?.let {
                            for (i in it) {
                                racerList.add(i.value)
                            }
                        }
                        // The slot is switched before navigating, and onResume sets it back to
                        // raceInfo1.
                        viewModel.raceInfoSlot.value = R.id.stopTimeDialog
                        // selectedCategory must hold a value, or the !! throws before navigation.
                        NavHostFragment.findNavController(this)
                                .navigate(
                                        StopTimeDialogDirections(
                                                viewModel.raceLiveData.value!!,
                                                viewModel.selectedCategory.value!!,
                                                viewModel.stopTime,
                                                racerList.toTypedArray()
                                        )
                                )
                    }
                }
            }
            R.id.optionnotification -> {
                val s = requireActivity()
                // The service is started with the race id, isadmin set to true and the action
                // start_service.
                val intent = Intent(requireContext(), RaceNotificationService::class.java)
                                .putExtra("raceid", viewModel.raceId)
                                .putExtra("isadmin", true)
                                .setAction("start_service")
                s.startService(intent)
            }
            R.id.race_points_input -> {
                // When licenseRequired is false, the first-place points are only reported, and the
                // item is returned as not handled.
                if (!viewModel.licenseRequired.value!!) {
                    viewModel.raceLiveData.value!!.let {
                        if (it.points == null) showMessage("Points Not Set")
                        else showMessage("This race has ${it.points} points for 1st place")
                    }
                    return false
                }
                viewModel.raceLiveData.value!!.points?.toInt()
            }
            // velocityUnit is 1-based while the checked index is 0-based, so velocityUnit 2
            // pre-selects "Kmph", the second entry.
            R.id.race_velocity_unit -> {
                if (viewModel.licenseRequired.value!!) {
                    AlertDialog.Builder(requireActivity())
                            .setTitle("Choose Velocity Unit")
                            .setSingleChoiceItems(
                                    arrayOf("Mts/Min", "Kmph", "mts/sec"),
                                    viewModel.raceLiveData.value!!.velocityUnit - 1,
                                    RaceMainDialogClickListener(this, 0)
                            )
                            .create()
                            .show()
                }
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Only request code 1000 is handled, and only when the first requested permission was
        // granted; a denial or an empty result does nothing.
        if (requestCode == 1000 &&
                        grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            val contentValues = ContentValues()
            val resolver = requireActivity().applicationContext.contentResolver
            var collection: Uri? = null

            // From Android Q the primary external volume is named explicitly, while older releases
            // use the legacy external images URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            contentValues.put(MediaStore.Images.Media.TITLE, "PRM Image")
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Taken for admin verification")
            // The pattern yields names like PRM_ followed by an eight-digit date, an underscore, a
            // six-digit time and .jpg, and two captures in the same second share a display name.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val currentDateAndTime: String = dateFormat.format(Date())
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "PRM_$currentDateAndTime.jpg")
            // insert creates the row the camera writes into through EXTRA_OUTPUT, and the !!
            // throws if the resolver returns null.
            capturedImageUri = resolver.insert(collection!!, contentValues)!!

            val intent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            capturedImageUri
                    )
            // The result comes back under imageCaptureCode, and the URI is already stored so it
            // survives a recreation while the camera is open.
            startActivityForResult(intent, imageCaptureCode)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Shows a plain alert whose Ok button only dismisses it.
     */
    fun showMessage(str: String) {
        val builder = AlertDialog.Builder(requireActivity()).setMessage(str)
        builder.setPositiveButton("Ok") { _, _ -> }
        builder.show()
    }

    /**
     * The dialog is shown only for a started race, and it is skipped when loading is true and
     * licenseRequired is false. For example, loading true with licenseRequired true still shows
     * it.
     */
    fun showJoinDialog(raceID: String, user: String, userName: String) {
        val simulatedRace = viewModel.raceLiveData.value!!
        if (simulatedRace.racestarted &&
                        !(viewModel.loadingLiveData.value!! && !viewModel.licenseRequired.value!!)
        )
                // The fourth argument is true only when licenseRequired is true and the race is
                // not yet published.
                JoinRacerDialog.create(
                                raceID,
                                user,
                                userName,
                                viewModel.licenseRequired.value!! &&
                                        !simulatedRace.racepublished,
                                simulatedRace.velocityUnit
                        )
                        .show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * With a capture URI, every capture field plus the view model's sequence and category is
     * written; otherwise the bundle holds only a null capturedImageUri, which onActivityCreated
     * reads as nothing pending.
     */
    fun buildStateBundle(): Bundle {
        return Bundle().apply {
            capturedImageUri?.let {
                putDouble("distanceFromLoft", distanceFromLoft)
                putDouble("photoLat", photoLat)
                putDouble("photoLon", photoLon)
                putInt("IMAGE_CAPTURE_CODE", imageCaptureCode)
                putString("capturedImageUri", it.toString())
                putLong("userLicense", viewModel.sequence)
                putString("selectedCat", viewModel.selectedCategory.value)
            } ?: putString("capturedImageUri", null)
        }
    }
    companion object {
        const val defaultFlag = 0
    }
}
