/*
 * Shows a race's results, or a status message in their place. onActivityCreated picks one of four
 * outcomes: "Not Authorized", "Race Not Started", "Data Loading..." (which waits for
 * isInitialized), or observeData. observeData feeds ResultOthersAdapter from three sources: the
 * overall final racers, the per-category list built by getRacers, and the category selection that
 * triggers getRacers. Whichever list is submitted last is the one shown. The binding from
 * onCreateView must exist before onActivityCreated runs, and the points menu navigates to the
 * BelneLin screen and records it in raceInfoSlot.
 */
package com.dranolix.racemanager.raceinfoUI.result

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RacerModel
import app.databinding.BaseRaceResultBinding2 as BaseRaceResultBinding
import observers.ForwardingObserver
import app.race2.RaceViewModel
import app.raceresult.ResultListeners
import app.raceresult.ResultOthersAdapter
import app.raceresult.ResultViewModel

@Suppress("PrivatePropertyName")
class RaceResult : Fragment() {

    private lateinit var viewModel: ResultViewModel
    private lateinit var binding : BaseRaceResultBinding
    private lateinit var mainViewModel: RaceViewModel
    private lateinit var adapter : ResultOthersAdapter
    private val listener = ResultListeners(this)

    // app.raceresult.ResultListeners (the result rows' tap and long-press actions): the race-info view model and the binding.
    fun getMainViewModel(): RaceViewModel = mainViewModel
    /**
     * Both getters return lateinit fields, so calling them before onCreateView (binding) or
     * onActivityCreated (mainViewModel) throws UninitializedPropertyAccessException.
     */
    fun getResultBinding(): BaseRaceResultBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("Result", "On Create")
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        activity?.let {
            mainViewModel = ViewModelProvider(it).get(RaceViewModel::class.java)
        }
        mainViewModel.listenAcceptedResults()
        mainViewModel.listenBirdsList()
        // The points menu is only offered for races that award points
        if(mainViewModel.raceLiveData.value!!.points != null && mainViewModel.raceLiveData.value!!.points != 0){
            setHasOptionsMenu(true)}
        // licenseRequired and raceLiveData must both hold values here, or the !! throws.
        adapter = ResultOthersAdapter(listener,mainViewModel.licenseRequired.value!!,mainViewModel.raceLiveData.value!!.velocityUnit)
        binding.raceResultRecycle.adapter=adapter
        binding.raceResultRecycle.layoutManager = LinearLayoutManager(requireContext())
        // Applies only when no license is required, and then if loading is true or the pending
        // profile is explicitly not accepted. A null pending value does not trigger the message,
        // because ?. gives null and null is not equal to false.
        if((mainViewModel.loadingLiveData.value!! || mainViewModel.pendingLiveData.value?.profileaccepted == false) && !mainViewModel.licenseRequired.value!!){binding.noResult.text = "Not Authorized";binding.noResult.visibility = View.VISIBLE;binding.resultScrollView.visibility = View.GONE; return}
        if(mainViewModel.raceLiveData.value!!.racestarted){
            binding.noResult.visibility = View.GONE
            binding.resultScrollView.visibility = View.VISIBLE
            if(!mainViewModel.isInitialized.value!!){
                binding.noResult.text = "Data Loading..."; binding.noResult.visibility = View.VISIBLE;binding.resultScrollView.visibility = View.GONE
                return  mainViewModel.isInitialized.observe(viewLifecycleOwner, ForwardingObserver(Observer{x -> x.let{if(it) observeData()}}, mainViewModel.isInitialized))
            }
            observeData()
        }
        else{
            binding.noResult.text = "Race Not Started"
            binding.noResult.visibility = View.VISIBLE
            binding.resultScrollView.visibility = View.GONE
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.race_result_menu,menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.race_result_fragment,container,false)
        Log.d("Result","View Created")
        return binding.root
    }

    override fun onDestroy() {
        Log.d("Result","destroyed")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.d("Result","View Destroyed")
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.race_result_points -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_raceResult1_to_belneLinFragment))
                // The slot is set after navigate, and both branches return false.
                mainViewModel.raceInfoSlot.value = R.id.belneLinFragment
                false
            }
            else ->{
                super.onOptionsItemSelected(item)
                false
            }
        }
    }

    override fun onResume() {
        // Each resume marks this screen as the current slot again, undoing the points action's
        // value when the user comes back.
        mainViewModel.raceInfoSlot.value = R.id.raceResult1
        super.onResume()
    }

    private fun observeData(){
        mainViewModel.finalRacersLiveData.observe(viewLifecycleOwner, Observer{x ->x?.let {
            // stage1place and place both read position, so both branches order by position; for
            // example, positions 3, 1, 2 are submitted as 1, 2, 3.
            if(mainViewModel.pointslistavailable) {binding.raceResultPointsCheck.visibility = View.VISIBLE;adapter.submitList(it.sortedWith( compareBy({it.stage1place},{it.place}))) }
            else{
                binding.raceResultPointsCheck.visibility = View.GONE
                adapter.submitList(
                        it.sortedWith( compareBy({it.place}))
                )
            }
        }})

        // The observer takes Any? and safe-casts, so a value that is not a List<RacerModel> is
        // ignored.
        viewModel.racers.observe(viewLifecycleOwner, Observer<Any?>{x ->(x as? List<RacerModel>)?.let {
            adapter.submitList(it.sortedWith( compareBy<RacerModel>{it.racecategoryplace }.thenBy{it.place }))
            binding.raceResultPointsCheck.visibility = View.GONE
        }})

        mainViewModel.selectedCategory.observe(viewLifecycleOwner, Observer{x ->x?.let {
            // Each category choice rebuilds the category list from the current final racers.
            viewModel.getRacers(it)
        }})

    }

    companion object{
        /** Read (unused) by app.raceresult's result click listeners. */
        const val REQUEST_CODE = 0
        /**
         * Splits whole seconds into hours, minutes and seconds; for example, 3725 gives 3725/3600
         * = 1, (3725%3600)/60 = 2 and 3725%60 = 5, printed as "01H:02M:05S".
         */
        fun formatTime(it : RacerModel) = String.format("%02dH:%02dM:%02dS", it.totaltime/3600, (it.totaltime%3600)/60, it.totaltime%60)
    }


    // Racers of one category, fastest first (ties: earliest arrival), numbered from 1 and handed
    // over through viewModel.racers; racers without a velocity are left out.
    private fun ResultViewModel.getRacers(cat: String) {
        // Nothing is emitted if the final racers have no value yet.
        val all = mainViewModel.finalRacersLiveData.value ?: return
        // Racers with velocity exactly 0.0 are dropped. The positions written below land on
        // copies, not on the objects held by finalRacersLiveData.
        val list = all.filter { it.velocity != 0.0 && it.cat == cat }
            .sortedWith(compareByDescending<RacerModel> { it.velocity }.thenBy { it.timefinished })
            .map { it.copy() }
        // Example: velocities 14.0 (finished 900), 14.0 (finished 850) and 12.5 get positions 1
        // for the racer finished at 850, 2 for the one at 900, and 3 for 12.5.
        list.forEachIndexed { index, racer -> racer.position = index + 1 }
        racers.value = ArrayList(list)
    }

    // Shown while the results are ordered by the points stage.
    private val BaseRaceResultBinding.raceResultPointsCheck: View
        get() = root.findViewById<View>(R.id.race_result_points_check)!!

}

// A result's place (its position), overall, in its category and in the points stage.
private val RacerModel.place get() = position
private val RacerModel.racecategoryplace get() = position
private val RacerModel.stage1place get() = position
