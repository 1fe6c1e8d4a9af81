/*
 * Shows a race's details from the RaceViewModel shared across the activity: a radio group of
 * categories, a sorted list of at most ten racers, and a row of buttons. onCreateView inflates the
 * binding. onActivityCreated then builds the category buttons, creates the list adapter, and
 * attaches observers to the race, category and racers LiveData. It also attaches click listeners,
 * each told apart by a small integer code. updateParticipants reads racersLiveData and writes into
 * the header, the empty text, the adapter and the show-more button, so binding and adaptor must be
 * assigned before it runs.
 */
package com.dranolix.racemanager.races.detailView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dranolix.racemanager.R
import app.race.RadioCheckListener
import app.jalnorex.JalnoRexClickListener
import app.jalnorex.JalnoRexObserver
import app.jalnorex.RacerActionHandler
import app.jalnorex.RacerActionsViewModel
import rf.RaceViewModel
import adapters.RacerListAdapter
import races.birds.SortComparator
import app.databinding.RaceOptionsBindingBase

class JalnoRexFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment that gets RaceViewModel through activityViewModels
     * in the same activity shares this instance.
     */
    val viewModel: RaceViewModel by activityViewModels()
    // app.race.RadioCheckListener reads it under this name.
    val raceViewModel: RaceViewModel get() = viewModel

    lateinit var binding: RaceOptionsBindingBase
    private lateinit var adaptor: RacerListAdapter
    /**
     * Maps a category idRef to the generated id of its radio button. It is filled only when the
     * race has more than one category, and keeps insertion order.
     */
    private val categoryViewIds = LinkedHashMap<String, Int>()
    /**
     * Built at construction with this fragment. The same instance goes to the adapter and is
     * returned by getRacerActionHandler.
     */
    private val racerActionHandler = RacerActionHandler(0, this)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_race_detail, group, false, null)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires raceLiveData to already hold a race here, otherwise the !! throws. With exactly
        // one category the radio group is hidden. Any other count, zero included, takes the else
        // branch.
        if(viewModel.raceLiveData.value!!.cat.size == 1){
            binding.catRadioGroupView.setVisibility(View.GONE)
        } else{
            binding.catRadioGroupView.setVisibility(View.VISIBLE)
            // One button per category, in map order. The button is checked when the category
            // equals the current catLiveData value, which must be non-null on this path. Its hint
            // stores the category idRef.
            for ((_, value) in viewModel.raceLiveData.value!!.cat) {
                val radioButton = RadioButton(requireContext())
                val isSelected = viewModel.catLiveData.value!! == value
                radioButton.id = View.generateViewId()
                radioButton.text = value.name
                radioButton.hint = value.idRef
                radioButton.isChecked = isSelected
                binding.catRadioGroup.addView(radioButton)
                categoryViewIds[value.idRef] = radioButton.id
            }
        }
        // The listener is attached even when the group is hidden.
        binding.catRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 4))

       // The adapter is built from the race value as it stands now, not from later raceLiveData
       // updates.
       adaptor = RacerListAdapter(
            racerActionHandler,
            viewModel.isAdmin,
            viewModel.raceLiveData.value!!.admins,
            viewModel.raceLiveData.value!!,
            0.0
        )
        binding.partiRecycleView.adapter = adaptor

        // Observers use viewLifecycleOwner, so they stop receiving values once the fragment's view
        // is destroyed.
        viewModel.raceLiveData.observe(viewLifecycleOwner, JalnoRexObserver(this, 0))
        viewModel.catLiveData.observe(viewLifecycleOwner, JalnoRexObserver(this, 1))
        viewModel.racersLiveData.observe(viewLifecycleOwner, JalnoRexObserver(this, 2))

        binding.viewLiberation.setOnClickListener(JalnoRexClickListener(this, 0))
        binding.viewLoft.setOnClickListener(JalnoRexClickListener(this, 1))
        binding.partiShowMore.setOnClickListener(JalnoRexClickListener(this, 2))
        binding.editParticipants.setOnClickListener(JalnoRexClickListener(this, 3))
        binding.myBirds.setOnClickListener(JalnoRexClickListener(this, 4))
        binding.myPhotos.setOnClickListener(JalnoRexClickListener(this, 5))
    }

    companion object {
        const val REQUEST_CODE = 0
        const val classInit = 0
        // Read as a static by app.race.RadioCheckListener.
        const val DEFAULT_INT = 0
        // Read (and discarded) as a static by app.club.ui.DialogClickHandler.
        const val defaultState = 0
    }

    /**
     * Returns with no change while racers are null. The header counts every racer, but the list
     * shows at most ten after sorting. For example, 14 racers give "Participants-14", ten rows,
     * and a visible show-more button.
     */
    // Used by app.jalnorex.JalnoRexObserver (Java) when it rebuilds the racer list.
    fun refresh() = updateParticipants()
    fun getRacerActionHandler(): RacerActionHandler = racerActionHandler
    /**
     * Only the field changes. The RecyclerView keeps whatever adapter it was given, and later
     * updateParticipants calls submit to this one.
     */
    fun setAdaptor(racerListAdapter: RacerListAdapter) { adaptor = racerListAdapter }

    fun updateParticipants(){
        val racers = viewModel.racersLiveData.value ?: return
        val participants = racers.values.toMutableList()
        binding.partiHeader.text = "Participants-${participants.size}"
        // An empty racers map shows the no-participants text and submits an empty list.
        binding.noPartiText.visibility = if(participants.size == 0) View.VISIBLE else View.GONE
        // The sort runs over every racer before the cut to ten, so the ten shown are the first ten
        // in comparator order.
        val sortedParticipants = participants.sortedWith(SortComparator(1))
        adaptor.differ.submitList(sortedParticipants.take(10))
        // The map size equals the list size, so exactly 10 racers show all ten rows and hide the
        // button, while 11 show ten and reveal it.
        binding.partiShowMore.visibility = if(racers.size>10) View.VISIBLE else View.GONE
    }

    init {
        // The lazy racer actions view model is created but not kept.
        viewModels<RacerActionsViewModel>()
    }

}
