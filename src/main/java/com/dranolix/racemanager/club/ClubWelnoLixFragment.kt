/*
 * Shows a club's participant list in a searchable recycler. onCreateView inflates the binding and
 * turns on the options menu. onActivityCreated then builds AdminListAdapter from the admin flag
 * and the current sub-federation, and passes clubInfo updates to FragmentObserver kind 10. The
 * menu's SearchView sends query text through SearchQueryListener 0. filterList narrows partis and
 * submits the result to the adapter's differ. Because binding is created in onCreateView and
 * adaptor in onActivityCreated, filterList only works after both have run.
 */
package com.dranolix.racemanager.club

import adapters.AdminListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.club.ui.ClubViewModel
import app.club.ui.SearchQueryListener
import club.dortara.RaceActionCallbacks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModelSmall
import app.databinding.RaceInfoBinding2
import observers.FragmentObserver

class ClubWelnoLixFragment : Fragment() {
    val viewModel : ClubViewModel by activityViewModels()

    lateinit var adaptor: AdminListAdapter

    lateinit var binding : RaceInfoBinding2
    /**
     * Stays null until onCreateOptionsMenu inflates the menu and stores the action view.
     */
    var searchView: SearchView? = null
    /**
     * The unfiltered source that filterList narrows; it starts empty, so a search before it is
     * assigned shows nothing.
     */
    var partis: List<RacerModelSmall> = emptyList()
    val partiClickListener = RaceActionCallbacks(1, this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if isClubAdmin has no value yet. The flag is read once, so later changes
        // do not reach the adapter.
        val isClubAdmin = viewModel.isClubAdmin.value!!
        val currentSubFederation = viewModel.currentSubFederation
        adaptor = AdminListAdapter(partiClickListener, isClubAdmin, currentSubFederation)
        binding.raceInfoDetailedRecycle.adapter = adaptor
        viewModel.clubInfo.observe(viewLifecycleOwner, FragmentObserver(this, 10))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.parti_option_menu,menu)
        val actionView = menu.findItem(R.id.search).actionView as SearchView
        searchView = actionView
        actionView.setOnQueryTextListener(SearchQueryListener(0, this))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding = RaceInfoBinding2.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * A null or blank query restores the full list. Otherwise the username is matched ignoring
     * case and the phone number case-sensitively, so "ab" keeps username "Abby" and "98" keeps
     * phone "0981…". Calling this before onActivityCreated fails because adaptor is lateinit.
     */
    fun filterList(query: String?){
        let {
            val filter =
                if (query == null || query.isBlank()) partis else partis.filter {
                    it.username.contains(query, ignoreCase = true) || it.phno.contains(
                        query, false
                    )
                }
            adaptor.differ.submitList(filter)
        }
    }

    companion object {
        // Read (and discarded) as a static by app.club.ui.SearchQueryListener and DialogClickHandler2.
        const val defaultId = 0
    }
}
