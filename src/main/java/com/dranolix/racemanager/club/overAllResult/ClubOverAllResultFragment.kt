/*
 * Shows a club's year-long points standings and lets the user share them. onActivityCreated reads
 * the year from the navigation arguments and builds ClubOverAllResultViewModel through a factory.
 * The factory takes the year, the club id and whether the federation is live, all read from the
 * shared ClubViewModel. The enter transition is postponed, and showPoints resumes it once
 * statusLive delivers points via FragmentObserver 12. The share menu item captures the points
 * recycler as an image.
 */
package com.dranolix.racemanager.club.overAllResult

import adapters.MultiAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.club.ui.ClubViewModel
import app.clicks.SwitchClickListener
import app.ui.handlers.FragmentPreDrawListener
import app.databinding.RaceListBindingBase
import com.dranolix.racemanager.R
import club.norrito.ClubOverAllResultFragmentArgs
import club.norrito.ClubOverAllResultViewModel
import club.norrito.ClubResultFragmentHolder
import club.norrito.ClubViewModelFactory
import observers.FragmentObserver
import utils.shareView
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel

class ClubOverAllResultFragment : Fragment() {
    private val clubViewModel : ClubViewModel by activityViewModels()
    lateinit var viewModel: ClubOverAllResultViewModel
    lateinit var binding : RaceListBindingBase
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null when the fragment has no arguments; the args!! below then throws.
        val args = arguments?.let { ClubOverAllResultFragmentArgs.fromBundle(it) }
        val adapter = MultiAdapter(listOf<PartiWiseResultModel>(),pointsClickListener)
        binding.pointsRecycle.adapter = adapter

        val clubId = clubViewModel.clubId
        // Throws if the shared club info has not loaded before this screen is created.
        val isFedLive = clubViewModel.clubInfo.value!!.federationLive
        val yearId = args!!.year
        val viewModelFactory = ClubViewModelFactory(yearId,clubId, isFedLive)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ClubOverAllResultViewModel::class.java)

        clubViewModel.currentTab.value = "OverAll Result"
        binding.liveFedRace.visibility = if (clubViewModel.clubInfo.value!!.federationLive) View.VISIBLE else View.GONE
        // An empty placeholder that showPoints replaces with a populated adapter when points
        // arrive.
        val expandableAdapter = MultiAdapter(listOf<PartiWiseResultModel>(),pointsClickListener)
        binding.pointsRecycle.adapter = expandableAdapter
        // The transition stays paused until the list has data; showPoints calls
        // startPostponedEnterTransition.
        postponeEnterTransition()
        binding.pointsRecycle.viewTreeObserver.addOnPreDrawListener(FragmentPreDrawListener(1, this))
        viewModel.statusLive.observe(viewLifecycleOwner, FragmentObserver(this, 12))
        binding.viewRaceList.setOnClickListener(SwitchClickListener(this, 7))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding = RaceListBindingBase.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Property initializers run during construction, so this listener exists before any lifecycle
     * callback uses it.
     */
    val pointsClickListener = ClubResultFragmentHolder(this)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_option_menu,menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.share -> {
                binding.pointsRecycle.shareView(requireActivity(), "Year Points")

            }
        }
        // False is returned even after sharing, so the selection is never reported as consumed
        // here.
        return false
    }
    /**
     * FragmentObserver 12: the members' year points (statusLive, by uid), highest first with
     * their positions; equal points share a position.
     */
    fun showPoints(points: Map<String, PartiWiseResultModel>?) {
        // A null map gives an empty list. For points 30, 30, 20 the loop assigns positions 1, 1,
        // 3: a tie keeps the earlier position, and the next distinct score takes its index plus
        // one.
        val sorted = (points?.values ?: emptyList()).sortedByDescending { it.points }
        var position = 0
        sorted.forEachIndexed { index, item ->
            if (index == 0 || sorted[index - 1].points != item.points) position = index + 1
            // The position is written into the model objects themselves, so any holder of these
            // items sees the new ranks.
            item.position = position
        }
        // A fresh adapter is built on each update instead of diffing into the existing one.
        binding.pointsRecycle.adapter = MultiAdapter(sorted, pointsClickListener)
        startPostponedEnterTransition()
    }

    companion object {

    }
}
