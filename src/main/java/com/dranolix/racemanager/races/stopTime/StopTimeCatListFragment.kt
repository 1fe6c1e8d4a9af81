/*
 * Hosts the category list used for stop-time editing. onCreateView inflates
 * fragment_stop_time_cat_list, and after the activity is created a FragmentEventHandler built with
 * 1 observes the race LiveData of the activity-scoped RaceViewModel, tied to the view lifecycle so
 * observation ends with the view.
 */
package com.dranolix.racemanager.races.stopTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import club.dortara.RaceActionCallbacks

import app.race.ui.FragmentEventHandler

import com.dranolix.racemanager.R

import app.databinding.RecyclerBindingBase
import rf.RaceViewModel

class StopTimeCatListFragment : Fragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: RecyclerBindingBase

    val viewModel by activityViewModels<RaceViewModel>()
    /**
     * Built at construction time with 0 and this fragment, before any view exists.
     */
    val catListener = RaceActionCallbacks(0, this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_stop_time_cat_list,
            container,
            false
        )
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        viewModel.raceLiveData.observe(viewLifecycleOwner, FragmentEventHandler(1, this))

    }

}
