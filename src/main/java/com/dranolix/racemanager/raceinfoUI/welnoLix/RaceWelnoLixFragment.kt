/*
 * Lists a race's participants and lets the user search them and open a participation dialog. Rows
 * come from the activity-scoped RaceViewModel.racersLiveData, whose map values are shown through
 * RacerListAdapter and also kept in racers for searching. The search box filters that kept list
 * case-insensitively. A row's showRacerInfo callback opens RaceParticipationDialog only when the
 * race state allows it. onCreateView enables the options menu, and onViewCreated builds the
 * adapter and records this screen in raceInfoSlot.
 */
package com.dranolix.racemanager.raceinfoUI.welnoLix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import adapters.RacerListAdapter
import com.dranolix.racemanager.raceinfoUI.welnoLix.RacerInfoListener as RaceActionCallbacks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModel
import app.databinding.RaceInfoBinding2 as RaceInfoBinding
import racemain.JoinRacerDialog as RaceParticipationDialog
import app.race2.RaceViewModel

@Suppress("PrivatePropertyName")
class RaceWelnoLixFragment : Fragment() {

    private lateinit var binding: RaceInfoBinding
    val viewModel: RaceViewModel by activityViewModels()
    lateinit var adapter: RacerListAdapter
    /**
     * Always the unfiltered list from the last emission, so filterWithQuery can narrow or widen a
     * query without losing rows.
     */
    var racers :List<RacerModel> =  emptyList()
    private lateinit var searchView : SearchView
    /** The search box, for app.ui.handlers.SearchQueryListener (kind 1) to clear on submit. */
    fun searchBox(): SearchView = searchView

    private val refreshListener = object : RaceActionCallbacks {
        // Does nothing, so only showRacerInfo has an effect; it uses just uuid and name together
        // with the view model's race id.
        override fun openNavigation(racerID: String, userPlace: String, userPin: String ) {

        }

        override fun showRacerInfo(name: String,phone: String,email: String,place: String,pin: String,licensetype: String,associationcode: String,racernumber: String,uuid: String,fees: String,imageURL: String,assouuid: String,token: String,isadmn: String, toptracks: Long) {
            showParticipationDialog(viewModel.raceId, uuid, name)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.parti_option_menu,menu)
        val item = menu.findItem(R.id.search)
        // searchView is set only here, so searchBox() throws if it is called before the options
        // menu has been created.
        searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filterWithQuery(query ?: "")
                // Submitting filters exactly as typing does, then takes focus off the search
                // action view.
                item.actionView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filterWithQuery(newText ?: "")
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = RaceInfoBinding.inflate(inflater,container,false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.raceInfoSlot.value = R.id.raceWelnoLixFragment
        // licenseRequired and raceLiveData must already hold values, or the !! throws.
        adapter = RacerListAdapter(refreshListener,viewModel.licenseRequired.value!!,viewModel.raceLiveData.value!!)
        binding.raceInfoDetailedRecycle.adapter = adapter
        viewModel.racersLiveData.observe(viewLifecycleOwner, {
            (binding.raceInfoDetailedRecycle.adapter as RacerListAdapter).submitList(it.values.toList())
            racers = it.values.toList()
        })

    }

    private fun filterWithQuery(query : String){
        if(query.isNotEmpty()){
            (binding.raceInfoDetailedRecycle.adapter as RacerListAdapter).submitList(racers.filter { r -> "${r.name} ${r.racerId()} ${r.pinnumber} ${r.place}".contains(query,ignoreCase = true)})
        }
        else
            (binding.raceInfoDetailedRecycle.adapter as RacerListAdapter).submitList(racers)
    }

    private fun showParticipationDialog(raceID : String, user : String, userName : String){
        // Example: the race has started, loading is true and no license is required, so no dialog
        // opens; if a license is required, it opens regardless of loading.
        if(viewModel.raceLiveData.value!!.racestarted && (!viewModel.loadingLiveData.value!! || viewModel.licenseRequired.value!!)) {
            // The fourth argument is true only when a license is required and the race is not yet
            // published.
            val dialog = RaceParticipationDialog.newInstance(raceID, user, userName,viewModel.licenseRequired.value!! && !viewModel.raceLiveData.value!!.racepublished, viewModel.raceLiveData.value!!.velocityUnit)
            dialog.show(requireActivity().supportFragmentManager,"dialog")
        }
    }


    // RaceActionCallbacks and AdminDialogClickListener (kind 1) open the racer's entries through this.
    fun showJoinDialog(raceID: String, user: String, userName: String) = showParticipationDialog(raceID, user, userName)

    fun getViewModelMain(): RaceViewModel = viewModel

    companion object {
        // Read by the hubs (ActionCallback, AdminDialogClickListener, DialogClickHandler) before they use this screen.
        const val defaultState = 0
        const val defaultFlag = 0
        const val defaultId = 0
    }

}

// The adapter's rows come from its differ.
private fun RacerListAdapter.submitList(list: List<RacerModel>) = differ.submitList(list)

// The search terms of a participant: name, id, phone number (pin) and place (none is kept).
private val RacerModel.name get() = username
private fun RacerModel.racerId() = uid
private val RacerModel.pinnumber get() = phno
/**
 * Always empty, so searching never matches on place.
 */
private val RacerModel.place get() = ""
