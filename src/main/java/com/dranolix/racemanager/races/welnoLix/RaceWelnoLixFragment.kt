/*
 * Lists a race's participants in a RecyclerView and lets the user filter them from a search box in
 * the options menu. Participants arrive as a map from racersLiveData, and the map's values are
 * kept in participants. The SearchQueryListener (kind 2) installed on the search view stores
 * searchQuery and calls applyFilter, and filterParticipants then submits the matching subset to
 * the adapter's differ. The binding must be made in onCreateView and the adapter in
 * onActivityCreated before the observers are registered, because filterParticipants uses the
 * adapter. The race must already be present in the shared view model, since it is read with !!.
 */
package com.dranolix.racemanager.races.welnoLix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import adapters.RacerListAdapter
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModelSmall
import app.databinding.RaceInfoBinding2
import app.ui.handlers.SearchQueryListener
import rf.RaceViewModel
import app.jalnorex.RacerActionHandler

class RaceWelnoLixFragment : Fragment() {
    companion object {
        const val DEFAULT_ID = 0
        const val classInit = 0
        /** Read (and discarded) as a static by app.config.ActionCallback's default kind. */
        const val defaultState = 0
    }

    val raceViewModel: RaceViewModel by activityViewModels()
    /** The race view model under the name app.config.ActionCallback uses. */
    fun getViewModel(): RaceViewModel = raceViewModel
    private lateinit var adaptor: RacerListAdapter

    private lateinit var binding: RaceInfoBinding2
    private lateinit var searchView: SearchView
    /** The search box, for app.ui.handlers.SearchQueryListener (kind 2) to clear on submit. */
    fun searchBox(): SearchView = searchView
    /** SearchQueryListener (kind 2) filters through this after storing the query. */
    fun applyFilter() = filterParticipants()
    private var participants: List<RacerModelSmall> = listOf()
    /**
     * Set from outside by the search listener; a null or blank value shows every participant.
     */
    var searchQuery: String? = null
    /**
     * Created when the fragment is constructed and passed to the adapter as its listener, with
     * kind 1 and this fragment.
     */
    private val adapterListener = RacerActionHandler(1, this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adaptor =
            RacerListAdapter(adapterListener,
                raceViewModel.isAdmin,
                raceViewModel.raceLiveData.value!!.admins,
                raceViewModel.raceLiveData.value!!,
                0.0)
        binding.raceInfoDetailedRecycle.adapter = adaptor

        raceViewModel.racersLiveData.observe(viewLifecycleOwner) {
            // A null map is ignored and the previous list stays on screen.
            it ?: return@observe
            participants = it.values.toList()
            filterParticipants()
        }

        raceViewModel.raceLiveData.observe(viewLifecycleOwner) {
            // Passes the adapter's own parentAdmins back in, so only the race object changes on
            // each update.
            adaptor.set(it, adaptor.parentAdmins, 0.0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.parti_option_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        // searchView is only assigned here, so searchBox() throws if it is called before the menu
        // has been created.
        searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(SearchQueryListener(searchItem, this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_race_parti_list,
            container,
            false)
        setHasOptionsMenu(true)
        return binding.root
    }

    // Shows all participants for a blank query, else those whose username or phone number matches it
    fun filterParticipants() {
        // The username match ignores case, while the phone match is an exact substring, so the
        // query "ab" keeps "Abby" and "98" keeps any phone number containing 98. A query made only
        // of spaces counts as blank.
        val list = searchQuery?.takeIf { !it.isBlank() }
            ?.let { query ->
                participants.filter { it.username.contains(query, true) || it.phno.contains(query) }
            } ?: participants
        adaptor.differ.submitList(list)
    }
}
