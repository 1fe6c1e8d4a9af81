/*
 * Lets the user pick a point by latitude and longitude, then shows how far the nearest and
 * farthest racer lofts are from it and marks the point on the map. Edits to either coordinate
 * field, the prefill in onMapReady, and fillCoordinates all lead through the text watcher or
 * refreshLocation into updateDistances. onCreateView must run first, since it creates the binding
 * that onActivityCreated and every later method use. The map arrives asynchronously, so
 * updateDistances draws on it only once onMapReady has stored it.
 */
package com.dranolix.racemanager.races.liberation.conveyorPhoto

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FilterDialogBinding
import app.race.ui.ConveyorPhotoObserver
import app.race.ui.ConveyorPhotoViewModel
import app.race.ui.FragmentEventHandler
import rf.RaceViewModel
import core.CredentialHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dranolix.racemanager.R
import location.LocationHelper
import location.LocationHelperFactory
import app.core.SharedUtils

class ConveyorPhotoFragment : Fragment(), OnMapReadyCallback {

    companion object {
        const val ZERO = 0
    }

    lateinit var viewModel: ConveyorPhotoViewModel
    val sharedViewModel by activityViewModels<RaceViewModel>()
    lateinit var binding: FilterDialogBinding
    /**
     * Stays null until onMapReady runs; updateDistances skips all map drawing while it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Set only by fillCoordinates and never reset, so after the first fill an admin's fields are
     * no longer overwritten unless the distance changed.
     */
    private var coordinatesFilled = false
    @JvmField var locationHelper: LocationHelper? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ConveyorPhotoViewModel::class.java)

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        sharedViewModel.errorLive.observe(viewLifecycleOwner, ConveyorPhotoObserver(this, 0))
        sharedViewModel.raceLiveData.observe(viewLifecycleOwner, ConveyorPhotoObserver(this, 1))
        // Recompute distances whenever either coordinate is edited
        val coordinateTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshLocation()
            }
        }

        binding.firstInput.addTextChangedListener(coordinateTextWatcher)
        binding.secondInput.addTextChangedListener(coordinateTextWatcher)
        // Non-admins never see the second layout.
        binding.secondLayout.visibility = if (sharedViewModel.isAdmin) View.VISIBLE else View.GONE
        // Requires the shared race to be loaded already; the !! throws if it is not.
        val race = sharedViewModel.raceLiveData.value!!
        // The location helper is created only for races with a federation ID and otherwise stays
        // null.
        if (!race.federationID.isNullOrEmpty()) {
            locationHelper = ViewModelProvider(
            this,
            LocationHelperFactory(
                race,
                0
            )
        )
            .get(LocationHelper::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterDialogBinding.inflate(
            inflater,
            container,
            false
        )
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment_conveyor_photo) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        SharedUtils.observePhotoUri(this, CredentialHelper(this, 4))
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        // Enabling my-location requires the location permission to be granted before the map
        // becomes ready.
        googleMap.isMyLocationEnabled = true
        map!!.setOnMapClickListener(FragmentEventHandler(ZERO, this))
        val race = sharedViewModel.raceLiveData.value!!
        // A race that already has a photo shows its stored coordinates. Each setText fires the
        // watcher, so the first call refreshes with only one field set and the second refreshes
        // with both.
        if (race.libPhoto.isNotEmpty()) {
            binding.firstInput.setText(race.libLat.toString())
            binding.secondInput.setText(race.libLon.toString())
        }
        // Covers the case with no prefill, where the watcher never fired.
        refreshLocation()
    }


    fun updateDistances(location: Location?) {
        // A missing location clears both distance labels, shows the third label and disables the
        // second action.
        if (location == null) {
            binding.firstLabel.text = ""
            binding.secondLabel.text = ""
            binding.thirdLabel.visibility = View.VISIBLE
            binding.secondAction.isEnabled = false
            return
        } else {
            binding.thirdLabel.visibility = View.GONE
            binding.secondAction.isEnabled = true
        }
        // Nearest and farthest racers are picked again for each location and cached in the view
        // model.
        run {
            val racers = sharedViewModel.racersLiveData.value
            if (racers != null) {
                // Find the nearest and the farthest loft from the given location
                var min: Double? = null
                var max: Double? = null
                for (next in racers) {
                    val distance = viewModel.distanceMetres(
                        next.value.loftlocationlat.toDouble(),
                        next.value.loftlocationlon.toDouble(),
                        location.latitude,
                        location.longitude
                    )
                    if (min == null) {
                        min = distance
                        viewModel.racer = next.value
                        max = distance
                        viewModel.otherRacer = next.value
                    } else {
                        if (distance < min!!) {
                            min = distance
                            viewModel.racer = next.value
                        }
                        if (distance > max!!) {
                            max = distance
                            viewModel.otherRacer = next.value
                        }
                    }
                }
            }
        }
        viewModel.racer?.let {
            val distanceInMetres = viewModel.distanceMetres(
                it.loftlocationlat.toDouble(),
                it.loftlocationlon.toDouble(),
                location.latitude,
                location.longitude
            )
            // Integer truncation drops the fraction, so 2500 m displays as 2 Kms.
            binding.firstLabel.text = "Min Loft Distance is ${(distanceInMetres / 1000).toInt()} Kms"
        }
        viewModel.otherRacer?.let {
            val distanceInMetres = viewModel.distanceMetres(
                it.loftlocationlat.toDouble(),
                it.loftlocationlon.toDouble(),
                location.latitude,
                location.longitude
            )
            binding.secondLabel.text = "Max Loft Distance is ${(distanceInMetres / 1000).toInt()} Kms"
        }
        val googleMap = map ?: return
        val latLng = LatLng(location.latitude, location.longitude)
        // Clearing first leaves a single marker at the current point.
        googleMap.clear()
        googleMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .title("You Are Here")
        )
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng, 14.toFloat()
            )
        )
    }


    fun refreshLocation() {
        // A blank or non-numeric field gives null, which sends updateDistances down its cleared
        // path.
        val lat1 = binding.firstInput.text.toString().toDoubleOrNull()
        val lon1 = binding.secondInput.text.toString().toDoubleOrNull()
        if (lat1 != null && lon1 != null) {
            val location = Location("")
            location.latitude = lat1
            location.longitude = lon1
            updateDistances(location)
        } else {
            updateDistances(null)
        }
    }

    fun fillCoordinates(location: Location, distanceChanged: Boolean) {
        val race = sharedViewModel.raceLiveData.value!!
        // Coordinates stored on a race with a photo are never replaced by a supplied location.
        if (race.libPhoto.isNotEmpty()) return
        // Non-admins are always refilled. Admins are refilled only on the first fill or when the
        // distance changed, which keeps their manual edits. The setText calls below trigger the
        // watcher and so refresh the distances.
        if (!distanceChanged && sharedViewModel.isAdmin && coordinatesFilled) return
        binding.firstInput.setText(location.latitude.toString())
        binding.secondInput.setText(location.longitude.toString())
        coordinatesFilled = true
    }
}
