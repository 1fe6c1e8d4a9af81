/*
 * Builds the flying-time dialog from the activity's RaceViewModel and keeps a per-key map of
 * minute ranges plus a day countdown that the click and observer callbacks share through this
 * fragment's public fields. onCreateView loads the view model, copies the flying-time map and
 * seeds defaults when it is empty, then sets the countdown and wires every listener, so no
 * callback may touch these lateinit fields before that. Times move between "HH:MM" text and
 * minutes since midnight through parseTime and formatTime.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider as c_2
import app.race2.RaceViewModel
import app.racemanager.dispatch.CallbackDispatcher
import app.clicks.SwitchClickListener
import app.race.ui2.RaceClickListener
import app.race.TimeSetListener
import app.dispatch2.TimeOffsets
import app.databinding.FlyingTimeBindingBase
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import maps.MapUtils
import strings.StringUtils
import java.util.Calendar
import java.util.TimeZone

class FlyingTimeDialog : DialogFragment() {

    lateinit var viewModelMain: RaceViewModel
    lateinit var binding: FlyingTimeBindingBase
    @JvmField val countdown = MutableLiveData<Int>()
    lateinit var flyingData: MutableMap<Int, FlyingTimeDataModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs an attached activity; without one viewModelMain stays unset and the next line
        // throws.
        activity?.let { viewModelMain = c_2(it).get(RaceViewModel::class.java) }
        // licenseRequired must hold a value, or the !! throws; the flag is handed to every
        // RaceClickListener below.
        val operationMadeByDroneAllowed = viewModelMain.licenseRequired.value!!
        binding =
            DataBindingUtil.inflate(inflater, R.layout.flying_time_layout, container, false);
        flyingData = MapUtils.copyMap(viewModelMain.flyingTimeByMinute)
        if (flyingData.isEmpty()) {
            // A fixed GMT+5:30 calendar makes the minute of day independent of the device zone; a
            // start at 07:15 there gives 7*60+15 = 435, so the FLYING_FLAG entry spans 435 to
            // 1440.
            val ist = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
            ist.setTimeInMillis(viewModelMain.raceLiveData.value!!.racestarttime);
            flyingData[FLYING_FLAG] =
                FlyingTimeDataModel(
                    (ist[Calendar.HOUR_OF_DAY] * 60) + ist[Calendar.MINUTE],
                    24 * 60
                )
            if (!flyingData.containsKey(1)) {
                // Key 1 gets the full day, 0 to 24*60 = 1440 minutes.
                flyingData[1] = FlyingTimeDataModel(0, 1440)
            }
        }
        val racecompleted = viewModelMain.raceLiveData.value!!.racecompleted;
        if (racecompleted) {
            countdown.value = 0;
        } else {
            // Not completed: days since race start, measured at elapsedRealtime plus the stored
            // offset, capped at 10, so 14 shows as 10.
            val c = TimeOffsets.timeDifference(requireContext())
            countdown.value = viewModelMain.daysSinceRaceStart(SystemClock.elapsedRealtime() + c)
            if (countdown.value!!.toInt() > 10) {
                countdown.value = 10;
            }
        }
        // Observing with viewLifecycleOwner drops the observer once this dialog's view is
        // destroyed.
        countdown.observe(viewLifecycleOwner, CallbackDispatcher(this, 18));
        binding.arrowLeft.setOnClickListener(SwitchClickListener(this, 12));
        binding.arrowRight.setOnClickListener(RaceClickListener(0, this, operationMadeByDroneAllowed));
        binding.flyingTimeToText.setOnClickListener(
            RaceClickListener(
                1,
                this,
                operationMadeByDroneAllowed
            )
        );
        binding.rootLayout.setOnClickListener(
            RaceClickListener(
                2,
                this,
                operationMadeByDroneAllowed
            )
        );
        binding.okButton.setOnClickListener(RaceClickListener(3, this, operationMadeByDroneAllowed));
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("STime", "Dialog Destroyed")
    }

    override fun onStop() {
        super.onStop()
        Log.i("STime", "Dialog Stopped")
    }

    /**
     * x == 1 opens the picker at 06:30, any other x at 18:30, both in 12-hour mode; x goes to the
     * listener so it knows which field is being set.
     */
    fun showTimePicker(x: Int) {
        val y = if (x == 1) 6 else 18
        val timeSetListener = TimeSetListener(x, this, 1)
        TimePickerDialog(requireActivity(), timeSetListener, y, 30, false).show()
    }

    /**
     * "07:45" gives 7*60+45 = 465; a part that is not an integer throws NumberFormatException.
     */
    fun parseTime(time: String) = run {
        with(StringUtils.split(time, ":")) {
            get(0).toInt() * 60 + get(1).toInt()
        }
    }

    companion object {
        /**
         * Key in flyingData for the range seeded from the race start minute.
         */
        const val FLYING_FLAG = 0
        /**
         * 465 gives "07:45"; values are not wrapped, so 1440 gives "24:00".
         */
        fun formatTime(mins: Int): String {
            val hours = "%02d".format(mins / 60)
            val minute = "%02d".format(mins % 60)
            return "$hours:$minute"
        }
    }
}
