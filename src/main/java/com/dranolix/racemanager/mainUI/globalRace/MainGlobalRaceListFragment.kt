/*
 * Shows a list of races in a RecyclerView, backed by a GlobalRaceViewModel scoped to this
 * fragment. onCreateView inflates the data-bound layout. The fragment lifecycle then runs
 * onActivityCreated, which builds the list adapter and attaches it through binding, so the binding
 * must already be set by then. Three LiveData streams are then hooked to observers that each
 * receive this fragment.
 */
package com.dranolix.racemanager.mainUI.globalRace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.race.RaceViewModel
import adapters.RaceListAdapter2
import com.dranolix.racemanager.R
import app.databinding.RaceHistoryBindingBase
import globalrace.GlobalRaceObserver
import globalrace.GlobalRaceViewModel
import club.dortara.RaceActionCallbacks

 class MainGlobalRaceListFragment: Fragment() {

      private lateinit var viewModel: GlobalRaceViewModel
      private lateinit var binding: RaceHistoryBindingBase
      private lateinit var adapter: RaceListAdapter2

       private val viewModelMain: RaceViewModel by activityViewModels()
       private val itemClickListener = RaceActionCallbacks(3,this@MainGlobalRaceListFragment)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the GlobalRaceViewModel to this fragment, while
        // viewModelMain is shared with the host activity through activityViewModels().
        viewModel = ViewModelProvider(this).get(GlobalRaceViewModel::class.java)

        val blink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        val context = requireContext()
        adapter = RaceListAdapter2(itemClickListener, blink, context,false)
        binding.mainHistoryRecycle.adapter = adapter

        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than the
        // fragment; each gets this fragment and its own number, 0 to 2, matching the stream it
        // watches.
        viewModel.loadingLiveData.observe(viewLifecycleOwner,GlobalRaceObserver(this@MainGlobalRaceListFragment,0))
        viewModel.racesLiveData.observe(viewLifecycleOwner, GlobalRaceObserver(this@MainGlobalRaceListFragment,1))
        viewModel.refreshingLiveData.observe(viewLifecycleOwner, GlobalRaceObserver(this@MainGlobalRaceListFragment,2))

    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_main_global_race_list, container,
            false
        )

        return binding.root
    }
}
