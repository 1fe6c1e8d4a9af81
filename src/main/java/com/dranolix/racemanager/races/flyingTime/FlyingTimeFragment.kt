package com.dranolix.racemanager.races.flyingTime

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import base.BaseFragment
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import app.databinding.RecycleViewBaseBinding
import observers.FragmentObserver
import listeners.FlyingTimeClickListener as PickerListener
import picker.TimeSetListener
import app.dispatch2.TimeOffsets
import rf.RaceViewModel
import java.util.Calendar
import java.util.TimeZone

class FlyingTimeFragment : BaseFragment() {
    lateinit var binding: RecycleViewBaseBinding
    val sharedViewModel: RaceViewModel by activityViewModels()
    val flyingTimeList = MutableLiveData<List<FlyingTimeDataModel?>>()
    var maxVisibleIndex: Int? = null
    /** A list position to restore once, when the next flying-time list arrives (CallbackDispatcher kind 26). */
    var scrollPosition: Int? = null
    val pickerListener = PickerListener(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val race = sharedViewModel.raceLiveData.value!!
        var l = race.flyingTime.toMutableList()
        // The race day at the offset current time sets how many rows are shown.
        maxVisibleIndex = (sharedViewModel
            .getRaceDay(SystemClock.elapsedRealtime() + TimeOffsets.offset(requireContext())))
        // After day 10 the index is capped at the last row when there are more than 10 rows, else
        // at 10.
        if (maxVisibleIndex!! > 10) maxVisibleIndex =
            if (l.size > 10) l.size - 1 else 10
        // Races with status 3 or above show only the first row.
        if (race.status >= 3) maxVisibleIndex = 0

        // 1440 is 24 × 60, so each default row covers the whole day in minutes.
        if (l.isEmpty()) {
            l.add(FlyingTimeDataModel(0, 1440))
            l.add(FlyingTimeDataModel(0, 1440))
        }
        // Row 0 must be non-null because padding copies each row from the one before it.
        if (l[0] == null)
            l[0] = (FlyingTimeDataModel(0, 1440))
        // pad the list up to max, copying the previous row into missing or null rows
        val max = maxOf(maxVisibleIndex!!, l.size - 1)
        (0..max).forEach { pos ->
            if (l.size - 1 < pos)
                // The added row is a copy of the previous one, e.g. two rows and max 4 make rows
                // 2 to 4 repeat row 1, and each row's times are edited on their own.
                l.add(pos, l[pos - 1]!!.copy())
            if (l[pos] == null)
                l[pos] = (l[pos - 1]!!.copy())
        }
        // once the category has started, the first row starts at the race start time
        val cat = sharedViewModel.catLiveData.value!!
        if (cat.status > 1)
            l[0]!!.apply {
                // The start time uses a fixed GMT+5:30 zone rather than the device zone, e.g.
                // 07:15 gives start 435.
                val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
                cal.timeInMillis = cat.raceStartTime!!
                start = cal[Calendar.HOUR_OF_DAY] * 60 + cal[Calendar.MINUTE]
            }
        flyingTimeList.value = l.toList()
        flyingTimeList.observe(viewLifecycleOwner, FragmentObserver(this, 26))
    }

    /**
     * Overridden without calling super, so BaseFragment's onViewCreated is not run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecycleViewBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * opens a time picker preset to 6:30 when [itemAdapterPosition] is 1, else to 18:30
         */
        fun showTimePicker(
            itemAdapterPosition: Int,
            newValue: Int,
            li: FlyingTimeDataModel,
            this_: FlyingTimeFragment,
        ) {
            val s = if (itemAdapterPosition == 1) 6 else 18
            val listener = TimeSetListener(itemAdapterPosition, newValue, li, this_)
            // The picker opens at minute 30 in 12-hour mode.
            val mTimePicker = TimePickerDialog(
                this_.requireActivity(),
                listener, s, 30, false)
            mTimePicker.show()
        }
    }
}
