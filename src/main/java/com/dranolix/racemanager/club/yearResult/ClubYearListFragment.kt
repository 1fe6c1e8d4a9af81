/*
 * Shows a list of years, from 2022 up to the year computed at runtime, in a RecyclerView, and
 * gives admins an options menu that opens the year result settings screen. The view is inflated
 * through data binding in onCreateView. onActivityCreated then builds the year list, attaches a
 * MultiAdapter that reports clicks to ClubYearListFragmentHolder, and enables the menu only when
 * the shared ClubViewModel reports an admin. Choosing the settings item navigates through the nav
 * graph action to YearResultSettingsFragment.
 */
package com.dranolix.racemanager.club.yearResult

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import adapters.MultiAdapter
import app.club.ui.ClubViewModel
import com.dranolix.racemanager.R
import app.databinding.YearListBase
import app.dispatch2.TimeOffsets
import club.zenvinex.ClubYearListFragmentHolder
import club.zenvinex.ClubYearViewModel
import java.util.Calendar

/**
 * This is a fragment for showing the list of years with club result.
 */
class ClubYearListFragment : Fragment() {
    /**
     * Built with this fragment and handed to MultiAdapter as the click handler for the year rows.
     */
    private val yearClickListener = ClubYearListFragmentHolder(this)
    /**
     * Scoped to the activity, so every fragment in the same activity shares this ClubViewModel;
     * the factory runs lazily on first access.
     */
    private val viewModel : ClubViewModel by activityViewModels { ClubViewModel.Factory(activity!!) }
    private lateinit var binding : YearListBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root; the
        // binding is kept for onActivityCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_year_list, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelYear = ViewModelProvider(this).get(ClubYearViewModel::class.java)

        // Records this screen as the current tab in the shared view model.
        viewModel.currentTab.value = "Year List"

        val yearList = arrayListOf<Int>()
        val calendar = Calendar.getInstance()
        val offset = TimeOffsets.getOffset(requireContext())
        // The calendar is set to SystemClock.elapsedRealtime() plus the offset from TimeOffsets,
        // and only its YEAR field is read.
        calendar.timeInMillis = SystemClock.elapsedRealtime() + offset
        val yearNow = calendar.get(Calendar.YEAR)

        // The range is inclusive at both ends, so yearNow 2024 gives [2022, 2023, 2024]; if
        // yearNow is before 2022, the list is empty.
        for (year in 2022 .. yearNow) {
            yearList.add(year)
        }
        val adapter = MultiAdapter(yearList, yearClickListener)
        binding.recyclerView.adapter = adapter

        // Only admins get the settings menu
        val isAdmin = viewModel.isAdmin.value!!
        // The !! throws NullPointerException if isAdmin holds no value yet.
        if (isAdmin) {
            // Without this call onCreateOptionsMenu is not invoked, so non-admins get no menu and
            // never reach onOptionsItemSelected.
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.year_result_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.option_year_result_setting -> {
                NavHostFragment.findNavController(this)
                    .navigate(ActionOnlyNavDirections(R.id.action_clubYearListFragment_to_yearResultSettingsFragment))
            }
        }
        // Returns false in every case, including after the navigation above.
        return false
    }

}

/** The year list's RecyclerView (recycle_view_year_list). */
private val YearListBase.recyclerView get() = recycleViewYearList
