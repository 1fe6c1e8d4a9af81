/*
 * Shows the accepted results of a federation race in a list that can be filtered by category and
 * search text, with a report entry in the menu for admins. Results from the view model, and any
 * category change, go through updateResults, which keeps accepted rows, sorts them, numbers them
 * and posts them to acceptedResults. Changes to acceptedResults or searchQuery run filterResults,
 * which fills the adapter. onCreateView must build the binding before onActivityCreated uses it.
 */
package com.dranolix.racemanager.races.federation.result

import adapters.ChainedComparator
import adapters.ResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import app.support.CallbackHub
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel
import app.databinding.RaceListBinding
import factories.FactoryProvider
import fedresult.ItemClickListener
import app.club.ui.SearchQueryListener
import races.birds.SortComparator
import rf.RaceViewModel

/**
 * federation race result fragment from which an admin can open the result report
 */
class FedResultFragment : Fragment() {
    lateinit var viewModel: ItemClickListener
    lateinit var adapter: ResultAdapter
    lateinit var binding: RaceListBinding
    val sharedViewModel: RaceViewModel by activityViewModels()
    val searchQuery = MutableLiveData<String>()
    val itemListener = CallbackHub()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The race must already be posted in the shared view model, or the non-null assertion
        // throws.
        val race = sharedViewModel.raceLiveData.value!!
        viewModel = ViewModelProvider(this, FactoryProvider(race, 1)).get()
        // Loading is shown only when the race is not overall-only, and onResume, which runs after
        // this, clears it again.
        sharedViewModel.loadingState.value = !race.fedRaceOverallOnly
        viewModel.results.observe(viewLifecycleOwner, ::updateResults)
        // A category change ranks the current results again, because updateResults filters by
        // category.
        sharedViewModel.catLiveData.observe(viewLifecycleOwner) { updateResults(viewModel.results.value) }
        viewModel.acceptedResults.observe(viewLifecycleOwner) { filterResults() }
        searchQuery.observe(viewLifecycleOwner) { filterResults() }
        adapter = ResultAdapter(itemListener,
            false,
            sharedViewModel.raceLiveData.value!!.velocityUnit, null, requireContext()
        )
        // binding was inflated in onCreateView, which runs before onActivityCreated.
        binding.recycleView.adapter = adapter
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fed_race_result_menu, menu)
        // The report entry is visible only when the shared view model marks the user as admin.
        menu.findItem(R.id.option_fed_report).isVisible = sharedViewModel.isAdmin
        (menu.findItem(R.id.option_search_result_fed).actionView as SearchView).setOnQueryTextListener(SearchQueryListener(2, this))
    }

    /**
     * keeps the accepted results, ranks them and posts them to [viewModel]
     */
    fun updateResults(it: List<ResultModel>?) {
        // Null results post an empty list, so the acceptedResults observer also empties the
        // adapter.
        if (it == null) {
            viewModel.acceptedResults.value = listOf()
            return
        }
        val it =
            it.filter {
                // In overall-only races the category is ignored. In other races a row also needs
                // the selected category, so a row with accepted == 2 in another category is
                // dropped.
                return@filter if (it.raceModel!!.fedRaceOverallOnly) {
                    it.result.accepted == 2
                } else
                    it.result.accepted == 2 && it.result.cat == sharedViewModel.catLiveData.value!!.idRef
            }.sortedWith(
                ChainedComparator(SortComparator(2), 5)
            )
        // points are the 1-based rank in the sorted list
        var point = 1
        for (resultModel in it) {
            resultModel.point = point
            point++
        }
        // Posting here makes the acceptedResults observer call filterResults, which applies the
        // search query.
        viewModel.acceptedResults.value = it
    }

    companion object {
        const val INITIAL_CODE = 0

    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.loadingState.value = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the report entry navigates, passing fromFed = true. The method returns false for
        // every item.
        if (item.itemId == R.id.option_fed_report)
            findNavController().navigate(R.id.action_fedResultFragment_to_resultReportFragment, Bundle().apply {
                putBoolean("fromFed", true)
            }, null)
        return false
    }

    /**
     * filters results from [viewModel] and passes the list to [adapter]
     */
    fun filterResults() {
        val query = searchQuery

        // A null or empty query keeps every row. Otherwise a row matches on its username or club
        // name, ignoring case, or on an exact ir or or value. For example, the query "ab" matches
        // the username "Abel".
        val list = (viewModel.acceptedResults.value ?: listOf()).filter {
            if (query.value.isNullOrEmpty()) return@filter true
            return@filter it.user.username.contains(query.value!!, true) ||
                    it.result.ir == query.value!! || it.result.or == query.value!! ||
                    it.raceModel!!.clubName.contains(query.value!!, true)
        }
        adapter.set(list)
        // The no-race text shows only when the filtered list is empty.
        binding.noRaceText.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RaceListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
