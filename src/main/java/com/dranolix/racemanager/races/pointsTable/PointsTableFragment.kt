/*
 * Lets the user view a points table for a race and its categories, and lets an admin edit it.
 * onCreateView inflates the binding, and onActivityCreated then fills the view model: items is the
 * list on screen, entries holds one list per category key, and selectedCatId picks which entry
 * refreshPoints loads. storePointsForCategory writes items back into entries only in mode 2. Every
 * change to items is followed by updatePointsAdapter, which rebuilds the recycler.
 */
package com.dranolix.racemanager.races.pointsTable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import listeners.PointCountTextWatcher as x2_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import adapters.PointTableAdapter
import app.clicks.SwitchClickListener
import app.databinding.PointsBaseBinding
import listeners.AutoFillCheckedListener
import app.pointstable.ui.PointsTableCheckedListener
import app.pointstable.ui.PointsTableFragmentArgs
import app.pointstable.ui.PointsTableFragmentHolder
import app.pointstable.ui.PointsTableViewModel
import rf.RaceViewModel

class PointsTableFragment : Fragment() {
    companion object {
        /** Read (and discarded) as a static by app.pointstable.ui.PointsTableCheckedListener. */
        const val DEFAULT_VALUE = 0
    }


    val pointsTableViewModel: PointsTableViewModel by viewModels()
    lateinit var binding: PointsBaseBinding
    val raceViewModel: RaceViewModel by activityViewModels()
    /**
     * Mode 2 is the only mode in which items is saved per category. Mode 1 hides the category
     * scroller.
     */
    var pointsMode = 1
    var isSingleCategory: Boolean = false
    private val pointClickListener = PointsTableFragmentHolder(this)

    /**
     * Counts down from listItems to 1, e.g. 3 gives [3, 2, 1]. Zero or a negative count gives [0],
     * so the result is never empty.
     */
    fun createPointList(listItems: Int): ArrayList<Int> {
        return ArrayList<Int>().apply {
            var i = listItems
            while (i > 0) {
                add(i)
                i--
            }
            if (isEmpty()) {
                add(0, 0)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment was opened without arguments.
        val pointsTableFragmentArgs = arguments?.let { PointsTableFragmentArgs.fromBundle(it) }!!
        isSingleCategory = pointsTableFragmentArgs.fromReport

        // Seeds items only when the view model has none yet, so a recreated view keeps the list
        // already in the view model.
        if (pointsTableViewModel.items == null) {
            if (raceViewModel.raceLiveData.value!!.pointTable == null) {
                // With no race table, a missing points value falls back to 10 and a countdown is
                // generated, e.g. points 5 gives [5, 4, 3, 2, 1].
                pointsTableViewModel.pageCount.value = raceViewModel.raceLiveData.value!!.points ?: 10
                pointsTableViewModel.items = createPointList(pointsTableViewModel.pageCount.value!!)
            } else {
                pointsTableViewModel.items = ArrayList<Int>().apply {
                    addAll(raceViewModel.raceLiveData.value!!.pointTable!!)
                }
                pointsTableViewModel.pageCount.value = raceViewModel.raceLiveData.value!!.points ?: 10
                // A stored table need not be a countdown, so auto fill starts off.
                binding.autoFillSwitch.isChecked = false
            }
            //update points text
            binding.pointText.setText(pointsTableViewModel.pageCount.value.toString())
        }

        // A category without its own table gets the same items list object, not a copy. A category
        // with a table gets that table.
        raceViewModel.raceLiveData.value!!.let { race ->
            race.cat.forEach { (t, _) ->
                val catModel = race.cat[t]!!
                if (catModel.pointTable == null) {
                    pointsTableViewModel.entries[t] = pointsTableViewModel.items!!
                } else {
                    pointsTableViewModel.entries[t] = (raceViewModel.raceLiveData.value!!.cat[t]!!.pointTable!!)
                }
            }
        }

        // The category radio group is hidden when opened from a report or when the race has only
        // one category.
        binding.catRadioGroup.visibility = if (isSingleCategory || raceViewModel.raceLiveData.value!!.cat.size == 1) View.GONE else View.VISIBLE

        pointsMode = if (raceViewModel.catLiveData.value!!.pointTable == null) 1 else 2

        //Check point mode
        if (raceViewModel.catLiveData.value!!.pointTable != null && isSingleCategory) {
            pointsTableViewModel.items = ArrayList<Int>().apply {
                addAll(raceViewModel.catLiveData.value!!.pointTable!!)
            }
        }

        // Update category visibility
        updateCategoryVisibility()


        // Show all category in the radio group
        val idsFromRef: LinkedHashMap<Any, Int> = LinkedHashMap()
        // Adds one radio button per category with a generated id. idsFromRef maps each idRef to
        // that id so the selected category can be checked below.
        raceViewModel.raceLiveData.value!!.cat.forEach { data ->
            val radioButton = RadioButton(requireContext()).apply {
                val checked = raceViewModel.catLiveData.value!! == data.value
                id = View.generateViewId()
                text = data.value.name
                hint = data.value.idRef
                isChecked = checked
                binding.radioGroup.addView(this)
            }
            idsFromRef.put(data.value.idRef, radioButton.id)
        }
        // Throws if selectedCatId is null or matches no category idRef.
        binding.radioGroup.check(idsFromRef[pointsTableViewModel.selectedCatId.value!!]!!)

        // These listeners are attached after the initial check, so that check does not reach them.
        binding.radioGroup.setOnCheckedChangeListener(PointsTableCheckedListener(this, 0))
        binding.catRadioGroup.setOnCheckedChangeListener(PointsTableCheckedListener(this, 1))

        // If the selected cat has point table then set radio table as checked
        // otherwise set radio category checked
        if (raceViewModel.catLiveData.value!!.pointTable != null && !isSingleCategory) {
            binding.radioTable.isChecked = true
        } else {
            binding.radioCategory.isChecked = true
        }

        updatePointsAdapter()
        binding.autoFillSwitch.setOnCheckedChangeListener(AutoFillCheckedListener(this, 2))
        binding.pointText.addTextChangedListener(x2_2(this, 5))
        // Only admins see the submit button, the auto fill switch and the points count field.
        binding.submitButton.visibility = if (raceViewModel.isAdmin) View.VISIBLE else View.INVISIBLE
        binding.submitButton.setOnClickListener(SwitchClickListener(this, 20))

        if (!raceViewModel.isAdmin) {
            binding.autoFillSwitch.visibility = View.GONE
            binding.pointText.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun refreshPoints() {

        // Loads a copy of the selected category's entry, so edits to items leave entries unchanged
        // until storePointsForCategory.
        pointsTableViewModel.items = ArrayList<Int>().apply { addAll(pointsTableViewModel.entries[pointsTableViewModel.selectedCatId.value!!]!!) }

        // Auto fill applies when the points count down by one and end at 1
        var isSequential = true
        var lastValue = 1
        // Trace: [3, 2, 1] stays sequential and ends with lastValue 1, so auto fill turns on and
        // pointText shows 3. [3, 1] breaks at the second step. [5, 4] is sequential but ends at 4,
        // so it is not auto.
        pointsTableViewModel.items!!.forEachIndexed { index, value ->
            if (index == 0 || lastValue - value == 1) {
                lastValue = value
            } else {
                isSequential = false
            }
        }
        val isChangeToAuto = isSequential && lastValue == 1
        if (isChangeToAuto) {
            binding.pointText.setText(pointsTableViewModel.items!!.max().toString())
        }
        updatePointsAdapter()
        binding.autoFillSwitch.isChecked = isChangeToAuto
    }

    fun updateCategoryVisibility() {
        //check point mode
        if (binding.radioCategory.isChecked || isSingleCategory || raceViewModel.raceLiveData.value!!.cat.size == 1) {
            // Mode 1 applies whenever the category option is chosen or there is no choice of
            // category.
            pointsMode = 1
            binding.catScrollView.visibility = View.GONE
        } else {
            pointsMode = 2
            binding.catScrollView.visibility = View.VISIBLE
        }
    }

    fun storePointsForCategory() {
        // In mode 1 nothing is written, so the per-category lists keep their earlier values.
        if (pointsMode == 2) {
            pointsTableViewModel.entries[pointsTableViewModel.selectedCatId.value!!] = ArrayList<Int>().apply {
                addAll(pointsTableViewModel.items!!)
            }
        }
    }

    fun applyPointsInput() {
        // e.g. "4" makes items [4, 3, 2, 1]. Empty or non-numeric text leaves items unchanged and
        // resets the field to 10.
        val pageCount = binding.pointText.text.toString().toIntOrNull()
        if (pageCount != null) {
            pointsTableViewModel.items = createPointList(pageCount)
            updatePointsAdapter()
        } else {
            binding.pointText.setText("10")
        }
    }

    fun updatePointsAdapter() {
        // Pairs each value with its position, e.g. [3, 2, 1] becomes (0, 3), (1, 2), (2, 1). A new
        // adapter is created on every call.
        val pointList = pointsTableViewModel.items!!.withIndex().map {
            Pair(it.index , it.value)
        }
        binding.pointsRecycleView.adapter = PointTableAdapter(pointList, pointClickListener, raceViewModel.isAdmin)

    }

}
