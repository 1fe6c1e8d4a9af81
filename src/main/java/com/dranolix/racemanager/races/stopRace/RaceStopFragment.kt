/*
 * Shows a list of race categories for stopping a race. The view is inflated from
 * fragment_race_stop. Once the activity exists, the categories of the race held by the
 * activity-scoped RaceViewModel feed a RaceControlAdapter wired to stopListener, and a
 * FragmentEventHandler observes the race LiveData for the view's lifetime.
 */
package com.dranolix.racemanager.races.stopRace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dranolix.racemanager.R

import adapters.RaceControlAdapter

import app.databinding.RecyclerListBaseBinding

import app.race.ui.FragmentEventHandler

import racestop.StopListener

import rf.RaceViewModel

class RaceStopFragment : Fragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: RecyclerListBaseBinding

    val viewModel by activityViewModels<RaceViewModel>()

    val stopListener = StopListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_race_stop, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs raceLiveData to hold a race already, or the !! throws; the list is a one-time
        // snapshot of the cat map's values.
        val categories = viewModel.raceLiveData.value!!.cat.values.toList()
        val adapter = RaceControlAdapter(categories, stopListener, requireContext())
        binding.rcv.adapter = adapter
        viewModel.raceLiveData.observe(viewLifecycleOwner, FragmentEventHandler(0, this))
    }

}
