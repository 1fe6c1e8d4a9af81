/*
 * Shows the details of a race being added to the current federation race and lets the user line up
 * its categories against the activity race's categories. onActivityCreated reads the race from the
 * fragment arguments and starts a single database listener for races in the same federation. It
 * then fills the info fields. Next, it either shows both category lists with swipe support on the
 * own list, or forces the combine switch on and locks it when the category counts differ or the
 * race is overall-only. The listener, its query and the reordered categories are kept in
 * AddFedRaceViewModel so that they outlive view re-creation.
 */
package com.dranolix.racemanager.races.federation.rearrange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import adapters.MixedListAdapter
import args.RaceArgs
import app.clicks.SwitchClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import app.databinding.RaceInfoBindingBase as FragmentAddFedRaceReArrangeBinding
import app.listeners.SnapshotListener
import rf.RaceViewModel
import rearrange.AddFedRaceViewModel
import rearrange.SwipeCallback
import toggles.CheckChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class AddFedRaceReArrangeFragment : Fragment() {
    lateinit  var binding : FragmentAddFedRaceReArrangeBinding
    /**
     * Activity-scoped, so it returns the RaceViewModel shared with the activity's other fragments.
     */
    private val viewModelDelegate = createViewModelLazy(RaceViewModel::class,{requireActivity().viewModelStore},{requireActivity().defaultViewModelProviderFactory})
    /**
     * One callback per fragment; it is attached to the own-race list only.
     */
    private val swipeCallback = SwipeCallback(this)

    lateinit var raceModelInput : RaceModelNew
    lateinit var viewModel:AddFedRaceViewModel
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddFedRaceViewModel::class.java)
        // Arguments are required: without them b is null and the next line throws.
        val b = arguments?.let {RaceArgs.fromBundle(it)}
        raceModelInput = b!!.raceModel
        // listen once to the races sharing this race's federation
        val federationID = raceModelInput.federationID
        // With no federation there is no query, and fedRaces is set to an empty list so that later
        // readers get a list, not null.
        if (federationID.isNullOrEmpty()) {
            viewModel.fedRaces = emptyList()
        } else if (viewModel.fedRaceListener == null) {
            // Matches races whose Info/federationID child equals this race's federationID.
            val query = viewModel.database.getReference("Races").orderByChild("Info/federationID").equalTo(raceModelInput.federationID)
            viewModel.fedRaceQuery = query
            val valueListener = SnapshotListener(viewModel, 6)
            query.addValueEventListener(valueListener)
            viewModel.fedRaceListener = valueListener
        }
        val listener: CheckChangeListener = CheckChangeListener(this,1)
        binding.combineCatSwitch.setOnCheckedChangeListener(listener)
        binding.raceName.text = raceModelInput.name
        binding.raceLocation.text = raceModelInput.locationName
        binding.clubName.text = raceModelInput.clubName
        // A custom point table takes precedence over a fixed value. Points 10 with a non-empty
        // table shows "Customized", points 10 with no table shows "10", and neither shows "Points
        // not set".
        binding.racePoint.text = if (raceModelInput.points == null && raceModelInput.pointTable.isNullOrEmpty()) {
            "Points not set"
        } else if (!raceModelInput.pointTable.isNullOrEmpty()) {
            "Customized"
        } else {
            raceModelInput.points.toString()
        }
        // The date is always shown in the Asia/Kolkata zone, whatever the device zone is.
        val formater = SimpleDateFormat("dd-MMM-yyyy")
        formater.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val calender = Calendar.getInstance()
        calender.timeInMillis = raceModelInput.raceDate
        // The millis are passed as a Long, which SimpleDateFormat accepts as a Number.
        binding.libDate.text = formater.format(calender.timeInMillis)
        val name = if(raceModelInput.supervisorName.isNotEmpty()) raceModelInput.supervisorName else "Not Selected"
        binding.conveyor.text = name
        // Side-by-side arranging needs equal category counts and a race not limited to overall
        // results. For example, counts 5 and 5 show both lists, while 5 and 4 lock the combine
        // switch on.
        if(raceModelInput.cat.size==getViewModel().raceLiveData.value!!.cat.size && !raceModelInput.fedRaceOverallOnly){
            // Seeded only once, so the order kept in viewModel.cats survives re-creation of the
            // view.
            if(viewModel.cats.isEmpty()){
                viewModel.cats = getViewModel().raceLiveData.value!!.cat.values.toMutableList()
            }
            val fromList = raceModelInput.cat.values.toMutableList()
            val fromAdapter = MixedListAdapter(INITIAL_MODE,fromList)
            binding.fromRaceRecycle.adapter = fromAdapter
            // Both adapters use INITIAL_MODE, but only the own list is backed by viewModel.cats.
            val selfAdapter = MixedListAdapter(INITIAL_MODE,viewModel.cats)
            binding.selfRaceRecycle.adapter = selfAdapter
            val itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper.attachToRecyclerView(binding.selfRaceRecycle)
        }else{
            // The switch listener is already attached above, so turning the switch on here fires
            // it when the state changes.
            binding.combineCatSwitch.isChecked = true
            binding.combineCatSwitch.isEnabled = false
        }

        binding.submitRaceInfo.setOnClickListener(SwitchClickListener(this,17))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddFedRaceReArrangeBinding.inflate(inflater,container,false)
        return binding.root
    }


    private fun getViewModel():RaceViewModel{
        return viewModelDelegate.value as RaceViewModel
    }

    companion object{
       const val INITIAL_MODE = 0
    }
}
