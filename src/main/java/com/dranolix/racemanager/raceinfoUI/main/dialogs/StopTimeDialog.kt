/*
 * Edits a race's stop rule, one of three kinds picked by stopType. onCreateView only inflates the
 * binding; onActivityCreated then reads the navigation arguments, builds the racer list, picks the
 * Firebase stopdata node for the whole race or for one category, and fills the form through
 * applyStopType. Listeners get this fragment and reach its state through the getters and ref.
 * applyRatio rebuilds the racer list from the entered ratio, and updateDateTimeDisplay shows a
 * chosen instant in Asia/Kolkata. finishWithToast pops the fragment off the navigation stack.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import adapters.RacerListAdapter
import app.support.CallbackHub
import app.ui.support.DispatchCallback
import app.race.ui2.StopTimeDialogArgs
import app.race.ui2.StopTimeDialogClickListener
import app.race.ui2.StopTimeMinuteClampWatcher
import app.race.ui2.StopTimeTimeChangeListener
import navargs.StopTimeArgsParser
import app.dispatch2.TimeOffsets
import app.support2.FirebaseDatabaseHolder
import com.google.firebase.database.DatabaseReference as DatabaseNode
import app.databinding.AddSessionBindingBase
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.SPreference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import androidx.navigation.fragment.NavHostFragment as o_2

class StopTimeDialog : Fragment() {

    private lateinit var binding: AddSessionBindingBase
    private lateinit var args: StopTimeDialogArgs
    private lateinit var actualCalender: Calendar
    private lateinit var stopDataRef: DatabaseNode
    /**
     * Stays 1, a fixed stop time, when the arguments carry no stopModel.
     */
    @JvmField var stopType = 1
    /**
     * The same hub goes to every RacerListAdapter this fragment builds, including each one rebuilt
     * in applyRatio.
     */
    private val selectionState = CallbackHub()
    private lateinit var adaptor: RacerListAdapter
    /** stopDataRef under the name the Java click listeners use; set with it in onActivityCreated. */
    @JvmField var ref: DatabaseNode? = null

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Arguments are required; without them the !! throws.
        val args: StopTimeDialogArgs? = arguments?.let { StopTimeArgsParser.fromBundle(it) }
        this.args = args!!
        actualCalender = Calendar.getInstance()
        // The first adapter has ratio 0 and no list; a list is only submitted once applyRatio
        // succeeds.
        adaptor = RacerListAdapter(selectionState, true, this.args.raceData, .0, 4)
        binding.itemRecycle.adapter = adaptor
        if (this.args.stopModel != null) {
            stopType = this.args.stopModel!!.type
        }
        // An empty selectedCat gives Races/<id>/Info/stopdata; otherwise the node is
        // Races/<id>/Info/catdata/<cat>/stopdata.
        stopDataRef = if (this.args.selectedCat.isEmpty()) {
            FirebaseDatabaseHolder.database.getReference(
                "Races/" + this.args.raceData.id + "/Info/stopdata"
            )
        } else {

            FirebaseDatabaseHolder.database.getReference(
                "Races/" + this.args.raceData.id + "/Info/catdata/" + this.args.selectedCat + "/stopdata"
            )
        }
        ref = stopDataRef
        // Runs after args, adapter and actualCalender are set, which it reads, and before the
        // listeners are attached, so its chip check and text fills do not trigger the chip
        // callback or the clamp watchers.
        applyStopType()
        binding.tagChipGroup.setOnCheckedChangeListener(DispatchCallback(this, 25));
        binding.titleInput.setOnClickListener(StopTimeDialogClickListener(this, 2))
        binding.timePicker.setOnTimeChangedListener(StopTimeTimeChangeListener(0, this))
        binding.chipOne.setOnClickListener(StopTimeDialogClickListener(this, 3))
        binding.chipTwo.setOnClickListener(StopTimeDialogClickListener(this, 4))
        binding.stopFlyingMin.addTextChangedListener(StopTimeMinuteClampWatcher(this, 0))
        binding.stopFlyingSec.addTextChangedListener(StopTimeMinuteClampWatcher(this, 1))
        binding.clearButton.setOnClickListener(StopTimeDialogClickListener(this, 1))
        binding.saveButton.setOnClickListener(StopTimeDialogClickListener(this, 0))
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            AddSessionBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the same calendar as getActualCalendar.
     */
    fun getActualCalender() = actualCalender

    fun getActualCalendar() = actualCalender

    /** Called by the save listener once the stop model is written. */
    fun onStopTimeSaved() = finishWithToast()

    fun getArgs() = args

    fun getBinding() = binding

    fun finishWithToast() {
        Toast.makeText(requireContext(), "Time Updated", Toast.LENGTH_SHORT).show()
        o_2.findNavController(this).popBackStack();
    }

    fun applyStopType() {
        // 1: fixed stop time, 2: flying duration, 3: ratio
        when (stopType) {
            3 -> {
                binding.tagChipGroup.check(binding.chipFive.id)
                binding.timeLayout.visibility = View.INVISIBLE
                binding.dateLayout.visibility = View.INVISIBLE
                binding.sessionLayout.visibility = View.VISIBLE
                // The ratio is pre-filled only when the saved model is itself a ratio rule.
                if (args.stopModel != null && args.stopModel!!.type == 3) {
                    binding.ratio.setText(args.stopModel!!.ratio.toString())
                    applyRatio()
                }
            }

            2 -> {
                binding.tagChipGroup.check(binding.chipFour.id)
                binding.timeLayout.visibility = View.INVISIBLE
                binding.dateLayout.visibility = View.VISIBLE
                binding.sessionLayout.visibility = View.INVISIBLE
                val flyingTimeInMillis: Long
                if (args.stopModel != null) {
                    flyingTimeInMillis = args.stopModel!!.flyingTime
                } else {
                    binding.chipOne.isChecked = true
                    // The default is 2*60*60*1000*10 = 72,000,000 ms, which the lines below show
                    // as 20 h 0 min 0 s.
                    flyingTimeInMillis = 2 * 60 * 60 * 1000 * 10L
                }
                // For 5,430,000 ms: 5430 s gives 90 minutes, shown as 1 h 30 min, and 5430 % 60
                // gives 30 s.
                val mins = flyingTimeInMillis / 1000 / 60
                val endHours = mins / 60
                val endMinures = mins % 60
                binding.stopFlyingHour.setText(endHours.toString())
                binding.stopFlyingMin.setText(endMinures.toString())
                binding.stopFlyingSec.setText((flyingTimeInMillis / 1000 % 60).toString())
            }

            1 -> {
                binding.tagChipGroup.check(binding.chipThree.id)
                binding.timeLayout.visibility = View.VISIBLE
                binding.dateLayout.visibility = View.INVISIBLE
                binding.sessionLayout.visibility = View.INVISIBLE
                val time: Long
                if (args.stopModel != null) {
                    // A saved stopTime of 0 counts as unset and falls back to the same
                    // offset-plus-elapsedRealtime instant used for a new rule.
                    time = if (args.stopModel!!.stopTime == 0L)
                        SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
                    else
                        args.stopModel!!.stopTime
                } else {
                    binding.chipOne.isChecked = true
                    time = SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
                }

                actualCalender.timeInMillis = time
                // Only actualCalender drops the milliseconds; the display below gets the unrounded
                // time.
                actualCalender[Calendar.MILLISECOND] = 0
                updateDateTimeDisplay(time)
            }
        }
    }

    fun applyRatio() {
        // Empty text sets an "Empty" error and leaves the adapter as it was.
        if (binding.ratio.text.isEmpty()) {
            binding.ratio.error = "Empty"
        } else {
            // Non-empty text that isn't a number, such as ".", is flagged and nothing changes.
            val ratio = binding.ratio.text.toString().toDoubleOrNull() ?: run {
                binding.ratio.error = "Invalid"
                return
            }
            // Each successful call replaces the adapter, and so the shown list, with one built for
            // the new ratio.
            adaptor = RacerListAdapter(selectionState, true, args.raceData, ratio, 4)
            binding.itemRecycle.adapter = adaptor
            // Only participants with profileaccepted set are listed; when participants is null,
            // null is submitted.
            val list = args.participants?.let { participants ->
                participants.filter { it.profileaccepted } as ArrayList<RacerModel>
            }
            adaptor.differ.submitList(list)
        }
    }

    fun updateDateTimeDisplay(time: Long) {
        val formater = SimpleDateFormat("dd-MM-yyy")
        binding.titleInput.setText(
            TimeOffsets.formatInZone(
                "Asia/Kolkata",
                formater,
                time,
                "formater.format(calender.timeInMillis)"
            )
        )
        val calender =
            Calendar.getInstance()
        calender.timeInMillis = time
        // Changing the zone after setting the millis keeps the instant, so the hour and minute
        // read in Kolkata time; 06:00 UTC gives 11:30.
        calender.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val hours = calender[Calendar.HOUR_OF_DAY]
        val minute = calender[Calendar.MINUTE]
        // API 23 and later set the picker through hour and minute; older versions use currentHour
        // and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour = hours
            binding.timePicker.minute = minute
        } else {
            binding.timePicker.currentHour = hours
            binding.timePicker.currentMinute = minute
        }
    }
}
