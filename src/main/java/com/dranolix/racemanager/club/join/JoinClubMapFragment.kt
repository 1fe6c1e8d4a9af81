/*
 * Shows the user's current position on a map, then lets them photograph their loft and send a join
 * request for the club. onCreateView inflates the binding, requests the map asynchronously and
 * registers PhotoUriCallback 2. onActivityCreated marks the tab, creates a fragment-scoped
 * JoinClubViewModel, redraws on every location update and wires the take-photo button.
 * updateLocation needs both the map from onMapReady and a non-empty location array; until then it
 * exits or shows a loading message with the button disabled. joinClub uploads the photo and hands
 * the rest of the request to BrariToUploadListener.
 */
package com.dranolix.racemanager.club.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.club.ui.ClubViewModel
import app.racemanager.dispatch.CallbackDispatcher
import app.clicks.SwitchClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dranolix.racemanager.R
import app.databinding.AccuracyBindingBase
import brarito.JoinClubViewModel
import photo.PhotoUriCallback
import app.core.SharedUtils
import androidx.lifecycle.LiveData
import brarito.BrariToUploadListener
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass
import com.google.firebase.storage.FirebaseStorage
import android.app.AlertDialog
import app.config.ActionCallback

class JoinClubMapFragment : Fragment(), OnMapReadyCallback {
    private val viewModel : ClubViewModel by activityViewModels()
    private lateinit var mapViewModel: JoinClubViewModel
    private lateinit var binding: AccuracyBindingBase
    val creationTime: Long = System.currentTimeMillis()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.currentTab.value = "MAP"
        // Scoped to this fragment rather than the activity, so its loading and joined state is
        // discarded with this screen.
        mapViewModel = ViewModelProvider(this).get(JoinClubViewModel::class.java)
        viewModel.locationLiveData.observe(viewLifecycleOwner, Observer {
            updateLocation()
        })
        binding.takePhotoButton.setOnClickListener(SwitchClickListener(this, 6))
    }
    private var googleMap: GoogleMap? = null
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?):View {
        binding = AccuracyBindingBase.inflate(inflater, container, false)
        // The nullable cast followed by !! throws if the layout has no map fragment with this id.
        // The map itself arrives later through onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment_fancier_photo) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        SharedUtils.observePhotoUri(this, PhotoUriCallback(this, 2))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resetting this makes the next location update zoom the camera again after the screen
        // returns to the foreground.
        cameraAnimated = false
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Enabling the my-location layer requires location permission to be granted already, or
        // the Maps SDK throws a SecurityException.
        map.isMyLocationEnabled = true
        // Returning true consumes the click, so the SDK's own camera move is skipped and
        // updateLocation(true) re-zooms instead.
        googleMap!!.setOnMyLocationButtonClickListener { updateLocation(true); true }
        updateLocation(false)
    }
    /** Location observer entry (CallbackDispatcher kind 11): redraws with the newest location. */
    fun setLoading(forceAnimate: Boolean) = updateLocation(forceAnimate)

    private var cameraAnimated = false
    fun updateLocation(forceAnimate :Boolean=false){
        // Updates that arrive before onMapReady are ignored; onMapReady then draws the latest
        // location itself.
        if (googleMap==null)  return
        if (viewModel.locationLiveData.value==null || viewModel.locationLiveData.value!!.isEmpty())
        {
            binding.accuracyText.text = "Loading Location Pls wait"
            binding.takePhotoButton.isEnabled = false
            return
        }
        if (viewModel.locationLiveData.value==null) {
            binding.accuracyText.text = "Loading Location Pls wait"
            binding.takePhotoButton.isEnabled = false
            return
        }


        binding.takePhotoButton.isEnabled = true
        val value = viewModel.locationLiveData.value!!
        // The first array element is used as latitude and the second as longitude, so the array
        // needs at least two entries.
        val currentLocation = LatLng(value[0],value[1])
        // Clearing first leaves exactly one marker, at the newest position.
        googleMap!!.clear()
        googleMap!!.addMarker(MarkerOptions().apply {
            position(currentLocation)
            title("You Are Here")
        })
        // The first fix after a resume animates to zoom 19. Later fixes only move the marker,
        // unless the my-location button forces another animation.
        if (!cameraAnimated || forceAnimate){
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,19f))
            cameraAnimated = true
        }
        // toInt truncates, so an accuracy of 12.8 displays as 12 meters.
        binding.accuracyText.text = "Location Accuracy - ${viewModel.lastAccuracy.toInt()} Meters"
    }

    /** The club view model's location state under the names the take-photo click (SwitchClickListener 6) reads. */
    inner class LocationState {
        /**
         * Both getters read the club view model on every access rather than keeping a copy.
         */
        val accuracy: Float get() = viewModel.lastAccuracy
        val location: LiveData<Array<Double>> get() = viewModel.locationLiveData
    }
    val locationViewModel = LocationState()

    /**
     * PhotoUriCallback 2: the loft photo is uploaded, then BrariToUploadListener 0 fetches its
     * download URL and registers the join request (Clubs/<id>/Parti/<uid>) with the loft location. A
     * licence is required when the club's licence runs past the joiner's keyOut (read by ClubValueListener 1
     * into syncVersion) or has ended before the photo.
     */
    fun joinClub(capture: CameraCaptureDataClass) {
        // Without loaded club info nothing is uploaded and no dialog appears.
        val club = viewModel.clubInfo.value ?: return
        val uid = viewModel.userId
        // The storage path is fixed per club and user, so a repeated attempt writes to the same
        // object.
        val ref = FirebaseStorage.getInstance().getReference("LoftImages/" + club.id + "/" + uid + ".jpg")
        mapViewModel.loading.value = true
        // The waiting dialog stays up while the request is sent; ActionCallback 2 closes it and this screen once joined.
        val alDialog = AlertDialog.Builder(requireContext()).setView(R.layout.al_waiting_dialog).setCancelable(false).show()
        // Each call adds another observer on joined for the view's lifetime.
        mapViewModel.joined.observe(viewLifecycleOwner, ActionCallback(2, alDialog, this))
        // On success the listener receives everything it needs to record the request. On failure
        // the loading flag is cleared and the dialog closed so the user can try again.
        ref.putFile(capture.uri).addOnSuccessListener(BrariToUploadListener(ref, mapViewModel, uid, club, viewModel.syncVersion, capture, viewModel.adminIds))
            .addOnFailureListener {
                mapViewModel.loading.value = false
                if (alDialog.isShowing) alDialog.dismiss()
            }
    }

    companion object {
        @JvmField val defaultId = 0
    }
}
