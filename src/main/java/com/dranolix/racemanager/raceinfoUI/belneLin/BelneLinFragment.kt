/*
 * Shows the points computed for a race's final racers. Once the activity exists, the racers are
 * taken from the activity-scoped RaceViewModel and passed, with this fragment's own
 * BelneLinViewModel, to BelneLinCollector, and its pointslist() runs in a coroutine. Results come
 * back through viewModel.liveData, which is observed for the view's lifetime. onCreateView must
 * run first, because it creates the binding and layout manager that the observer uses.
 */
package com.dranolix.racemanager.raceinfoUI.belneLin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.racers.BelneLinCollector
import com.dranolix.racemanager.datamodel.RacerModel
import app.databinding.NoResultListBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.racers.BelneLinViewModel
import app.race2.RaceViewModel

class BelneLinFragment : Fragment() {

    lateinit var binding: NoResultListBinding
    private lateinit var viewModel: BelneLinViewModel
    private lateinit var mainViewModel: RaceViewModel
    private var pointsJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BelneLinViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(RaceViewModel::class.java)
        // finalRacersLiveData must already hold a value, or the !! throws, and the cast expects
        // that value to be an ArrayList.
        val racers = mainViewModel.finalRacersLiveData.value!! as ArrayList<RacerModel>
        // Points are collected on a background dispatcher
        pointsJob = GlobalScope.launch {
            BelneLinCollector(viewModel,racers).pointslist()
        }
        viewModel.liveData.observe(viewLifecycleOwner, {
            // Each emission builds a fresh adapter rather than resubmitting to the previous one.
            binding.pointsRecycle.adapter = ResultBelneLinAdapter().apply { submitList(it) }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = NoResultListBinding.inflate(inflater,container,false)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.pointsRecycle.layoutManager = layoutManager
        return binding.root
    }

    override fun onDestroyView() {
        // GlobalScope is not bound to this fragment's lifecycle, so the collection is cancelled
        // here when the view goes away.
        pointsJob?.cancel()
        pointsJob = null
        super.onDestroyView()
    }

}
