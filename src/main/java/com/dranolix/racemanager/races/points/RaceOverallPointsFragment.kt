/*
 * Shows a race's points list in a recycler view. onCreateView inflates the binding and adds a
 * PointsDecoration to the recycler. onActivityCreated then observes both the activity-scoped race
 * results and this fragment's own racers with PointsObserver instances, so the binding exists
 * before any update arrives.
 */
package com.dranolix.racemanager.races.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.PointsBindingBase
import decoration.PointsDecoration
import app.race.points.PointsObserver
import app.race.points.PointsViewModel
import rf.RaceViewModel

class RaceOverallPointsFragment : Fragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    val pointsViewModel: PointsViewModel by viewModels()
    val raceViewModel: RaceViewModel by activityViewModels()
    lateinit var binding: PointsBindingBase

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The second constructor argument (1 here, 0 below) is the only difference between the two
        // observers, and both follow the view lifecycle.
        raceViewModel.resultListLive.observe(viewLifecycleOwner, PointsObserver(this, 1))
        pointsViewModel.racers.observe(viewLifecycleOwner, PointsObserver(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointsBindingBase.inflate(inflater, container, false)
        val itemDecor = PointsDecoration(requireContext())
        binding.pointsRecycle.addItemDecoration(itemDecor)
        return binding.root
    }

}
