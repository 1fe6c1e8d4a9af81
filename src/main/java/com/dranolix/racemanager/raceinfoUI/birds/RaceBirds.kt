/*
 * Shows the birds entered for one racer in a race, using the RaceViewModel it shares with the host
 * activity and a fragment-scoped BirdsViewModel that holds the list on screen. For licensed users,
 * a dropdown of racers labelled "username, phone" sets selectedUid. filterRacers then copies that
 * racer's sorted birds from the shared birdsLiveData into the local list, and showBirds renders
 * it. Other users get no dropdown: bird loading starts with listenBirds, and selectedUid is fixed
 * to the current user. The upload button opens the progress destination with the zip path and race
 * id, and it is hidden for published races or while loading.
 */
package com.dranolix.racemanager.raceinfoUI.birds

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.race2.RaceViewModel
import app.birds.BirdsViewModel
import app.databinding.BaseFendaVelBinding
import app.ui.support.FocusChangeHandler
import decoration.DividerDecoration
import sorting.ListComparator
import adapters.RaceListAdapter
import club.dortara.RaceActionCallbacks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import app.birds.BirdsObserver
import android.widget.TextView
import com.dranolix.racemanager.datamodel.RacerModel

class RaceBirds : Fragment() {
    lateinit var viewModelMain: RaceViewModel
    lateinit var viewModel: BirdsViewModel
    lateinit var binding: BaseFendaVelBinding
    lateinit var racerAdapter: RaceListAdapter
    val requestCode = 1001
    /**
     * Key into the shared birds map for the racer whose birds are shown.
     */
    var selectedUid = ""


    val racerListener = RaceActionCallbacks(0, this)
    companion object {
        const val NO_FLAG = 0

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onResume() {
        // Each resume posts this destination id to raceInfoSlot, so the activity re-evaluates
        // which category buttons are enabled and unchecks all of them.
        viewModelMain.raceInfoSlot.value = R.id.raceBirds1
        super.onResume()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.race_birds_fragment, container, false)
        return (binding).root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[BirdsViewModel::class.java]

        // Scoped to the activity, so licenseRequired, raceLiveData and currentUserId set by
        // RaceInfoActivity are visible here.
        activity?.let { viewModelMain = ViewModelProvider(it).get(RaceViewModel::class.java) }


        viewModelMain.listenBirdsList()




        val racers = arrayListOf<RacerModel>()
        racerAdapter = RaceListAdapter(racerListener, racers)
        binding.approvalRecycler.adapter = racerAdapter
        binding.approvalRecycler.addItemDecoration(DividerDecoration(requireContext()))

        if (viewModelMain.licenseRequired.value!!) {
            binding.locationLayout.visibility = View.VISIBLE
            if (viewModelMain.racersLiveData.value != null) {
                // Map "username, phone" to the racer's key for the dropdown
                for (entry in viewModelMain.racersLiveData.value!!.entries)
                    // Racers with the same username and phone share one label, and the key read
                    // last replaces the earlier one.
                    viewModel.selectedBirds["${entry.value.username}, ${entry.value.phno}"] = entry.key
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, viewModel.selectedBirds.keys.toList())


                binding.locationDropdown.onFocusChangeListener = FocusChangeHandler(this, 3)
                binding.locationDropdown.setAdapter(adapter)
            }

            binding.locationDropdown.addTextChangedListener { editable ->
                val text = editable.toString()
                // Clearing the text falls back to the current user and refilters the list.
                if (text.isEmpty()) {
                    selectedUid = viewModelMain.currentUserId
                    if (viewModelMain.birdsLiveData.value != null) filterRacers()
                    if (viewModelMain.loadingLiveData.value == true)
                        binding.uploadButton.visibility = View.GONE
                } else {

                    // Only text that exactly matches a dropdown label changes the selection;
                    // partial input leaves the previous selectedUid in place.
                    val selectedItem = viewModel.selectedBirds[text] as String?
                    if (selectedItem != null) {
                        selectedUid = selectedItem
                        filterRacers()
                    }

                }
            }
            // Refilters whenever the shared birds map changes, so the list follows the selected
            // racer as data arrives.
            viewModelMain.birdsLiveData.observe(viewLifecycleOwner) {
               filterRacers()
            }

        } else {
            binding.locationLayout.visibility = View.GONE

            viewModelMain.listenBirds()
            selectedUid = viewModelMain.currentUserId
            // The current user's birds arrive on tokenLiveData (RaceDataCallback 1).
            viewModelMain.tokenLiveData.observe(viewLifecycleOwner, BirdsObserver(this, 0))
            // While loading is in progress, the upload button is hidden.
            if (viewModelMain.loadingLiveData.value!!)
                binding.uploadButton.visibility = View.GONE
        }
        viewModelMain.tokenLiveData.observe(viewLifecycleOwner){
            // The count shown is the size of the list, or 0 when the value is null or not a list.
            binding.token.text = ((it as? List<*>)?.size ?: 0).toString()
        }
        viewModel.birdsLiveData.observe(viewLifecycleOwner) { list ->
            showBirds(list, racerAdapter)
        }


        binding.uploadButton.setOnClickListener {
            // Passes the view model's zip path and race id to the progress destination.
            findNavController().navigate(
                R.id.action_birds_approval_to_progres, bundleOf(
                    "path" to viewModelMain.zipValue,
                    "raceID" to viewModelMain.raceId
                )
            )
        }

        val race = viewModelMain.raceLiveData.value as RaceModel
        // A published race never shows the upload button, whatever the branches above set.
        if (race.racepublished)  binding.uploadButton.visibility=View.GONE
    }


    fun filterRacers(){
        // With the key present, the racer's birds are sorted with ListComparator(21) and the
        // no-requests text is hidden. With the key absent, an empty list is posted and that text's
        // visibility is left unchanged here.
        if (viewModelMain.birdsLiveData.value!!.containsKey(selectedUid)) {
            viewModel.birdsLiveData.value = viewModelMain.birdsLiveData.value!![selectedUid]?.sortedWith(ListComparator(21))
            binding.noRequests.visibility=View.GONE

        } else  {
            viewModel.birdsLiveData.value  = emptyList<BirdInfoModelRace>()
        }
    }

    // Shows the chosen racer's birds (racerAdapter is the adapter passed), or the no-birds text:
    // app.birds.BirdsObserver's birds-list case.
    fun showBirds(list: Any?, adapter: RaceListAdapter) = BirdsObserver(this, 1).onChanged(list)

}

// Number of the signed-in racer's birds in the race (the view model's tokenLiveData).
private val BaseFendaVelBinding.token: TextView
    get() = getRoot().findViewById<TextView>(R.id.token)!!
