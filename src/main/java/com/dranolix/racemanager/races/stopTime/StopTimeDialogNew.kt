/*
 * Edits how a category's race stops: by a set clock time (type 1), a flying time (type 2) or a
 * ratio (type 3). onActivityCreated reads the navigation arguments, sets up the calendar and racer
 * list, points stopDbRef at the category's stopModel node, draws the current type and wires the
 * input listeners. Radio changes set stopType and redraw through updateStopTypeViews, which fills
 * the matching layout from args.stopModel or from defaults. The today and tomorrow buttons write
 * actualCalender directly, and finishUpdate shows a toast and navigates back.
 */
package com.dranolix.racemanager.races.stopTime

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.SPreference

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import app.race.ui2.StopTimeTimeChangeListener
import app.race.nav.StopTimeDialogArgs
import com.google.firebase.database.DatabaseReference as DatabaseNode
import app.race.nav.StopTimeClickListener as StopTimeDialogClickListener
import app.race.nav.StopTimeTextWatcher
import navargs.ArgsParser
import app.databinding.AddSessionBindingBase
import adapters.RacerListAdapter
import rf.RaceViewModel
import helpers.AdapterHost
import navigation.NavigationHelper
import app.dispatch2.TimeOffsets
import android.os.Build.VERSION

class StopTimeDialogNew : Fragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: AddSessionBindingBase
    /**
     * applyRatio replaces this adapter each time a ratio is applied, so don't keep a long-lived
     * reference to it.
     */
    lateinit var adaptor: RacerListAdapter

    val viewModel by activityViewModels<RaceViewModel>()
    val adapterHost = AdapterHost()

    lateinit var args: StopTimeDialogArgs
    /**
     * Set in onActivityCreated to Info/cat/<category idRef>/stopModel under the view model's
     * dbRef; null before that.
     */
    @JvmField var stopDbRef: DatabaseNode? = null
    /**
     * Must be initialised before updateStopTypeViews or either day button runs, because both write
     * to it.
     */
    lateinit var actualCalender: Calendar
    // app.race.ui2 StopTimeDateSetListener/StopTimeTimeChangeListener call getCalendar().
    val calendar: Calendar get() = actualCalender

    // 1: stop at a set time, 2: flying time, 3: ratio
    @JvmField var stopType = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater ,R.layout.fragment_stop_time_dialog, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Requires an arguments bundle, or the !! throws; args must be set first because
        // updateStopTypeViews and applyRatio read it.
        args = arguments?.let { ArgsParser.fromBundle(it) }!!
        // Fixed +5:30 zone, the same offset as the Asia/Kolkata zone that updateTimeDisplay uses
        // for hours and minutes.
        actualCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        // Starts with ratio 0.0 and no submitted list, so racers appear only after applyRatio
        // builds a new adapter.
        adaptor = RacerListAdapter(adapterHost ,args.race , 0.0)
        binding.racerList.adapter = adaptor

        // A stored stop model picks the starting type; otherwise stopType keeps its default of 1.
        if(args.stopModel!=null){
            stopType = args.stopModel!!.type
        }
        stopDbRef = viewModel.dbRef.child("Info").child("cat")
            .child(args.category.idRef).child("stopModel")

        updateStopTypeViews()

        // Ids other than the three options are ignored and leave stopType unchanged.
        binding.stopTypeGroup.setOnCheckedChangeListener { _, i ->
            when(i){
                binding.stopByTimeOption.id->{

                    stopType = 1
                    updateStopTypeViews()
                }
                binding.stopByFlyingOption.id->{
                    stopType = 2
                    updateStopTypeViews()
                }
                binding.stopByRatioOption.id->{
                    stopType = 3
                    updateStopTypeViews()
                }
            }
        }

        binding.dateText.setOnClickListener(StopTimeDialogClickListener(this, 2))
        binding.timePicker.setOnTimeChangedListener(StopTimeTimeChangeListener(1,this))
        binding.todayOption.setOnClickListener {
            // The sum of getTD() and elapsed realtime is used as the current epoch millis;
            // milliseconds are zeroed so the calendar holds a whole second.
            val startTime = SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
            actualCalender.timeInMillis = startTime
            actualCalender.set(Calendar.MILLISECOND , 0)
            updateTimeDisplay(startTime)
        }

        binding.tomorrowOption.setOnClickListener {
            // Same as today plus 86400000 ms, one day; for example, a current value of 1000
            // becomes 86401000.
            val startTime = SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime() + 86400000
            actualCalender.timeInMillis = startTime
            actualCalender.set(Calendar.MILLISECOND , 0)
            updateTimeDisplay(startTime)
        }
        // The minute and second fields get watchers built with 0 and 1; the hour field has none.
        binding.stopFlyingMin.addTextChangedListener(StopTimeTextWatcher(this,0))
        binding.stopFlyingSec.addTextChangedListener(StopTimeTextWatcher(this,1))

        binding.applyRatioButton.setOnClickListener {
            applyRatio()
        }
        binding.saveButton.setOnClickListener(StopTimeDialogClickListener(this, 0))

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Needs an attached context for the toast, then calls popBack on the controller that
     * NavigationHelper finds for this fragment.
     */
    fun finishUpdate(){
        Toast.makeText(requireContext(),"Time Updated",Toast.LENGTH_SHORT).show()
        NavigationHelper.findController(this).popBack()
    }
    /**
     * Checks the radio option for stopType, shows only its layout and fills its inputs. The other
     * layouts are INVISIBLE, so they still take up space. Values other than 1 to 3 change nothing.
     */
    fun updateStopTypeViews(){
        when(stopType){
            1->{
                binding.stopTypeGroup.check(binding.stopByTimeOption.id)
                binding.stopByTimeLayout.visibility = View.VISIBLE
                binding.stopByFlyingLayout.visibility = View.INVISIBLE
                binding.stopByRatioLayout.visibility = View.INVISIBLE
                // Uses the stored stopTime when a model exists and its stopTime is non-zero,
                // otherwise the current time. Every switch back to type 1 recomputes this and
                // replaces any edits. Today is pre-checked only when there is no stored model.
                val startTime = if(args.stopModel!=null) {
                    if(args.stopModel!!.stopTime!=0L) {
                        args.stopModel!!.stopTime
                    } else {
                        SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
                    }
                } else {
                    binding.todayOption.isChecked=true
                    SPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
                }
                actualCalender.timeInMillis = startTime
                actualCalender.set(Calendar.MILLISECOND, 0)
                updateTimeDisplay(startTime)

            }
            2->{
                binding.stopTypeGroup.check(binding.stopByFlyingOption.id)
                binding.stopByTimeLayout.visibility = View.INVISIBLE
                binding.stopByFlyingLayout.visibility = View.VISIBLE
                binding.stopByRatioLayout.visibility = View.INVISIBLE
                // With a stored model its flyingTime is used as is; without one the default
                // 72000000 ms applies.
                val fT = if(args.stopModel!=null) {
                    args.stopModel!!.flyingTime
                } else {
                    binding.todayOption.isChecked=true
                    72000000L
                }
                // Splits millis into hours, minutes and seconds: 72000000 gives 72000 s, 1200 min
                // and 20 h, shown as 20, 0 and 0. Hours are not wrapped, so 90000000 shows 25.
                val seconds = fT/1000
                val minutes = seconds/60
                val hours = minutes/60
                binding.stopFlyingHour.setText("$hours")
                binding.stopFlyingMin.setText("${minutes%60}")
                binding.stopFlyingSec.setText("${seconds%60}")

            }
            3->{
                binding.stopTypeGroup.check(binding.stopByRatioOption.id)
                binding.stopByTimeLayout.visibility = View.INVISIBLE
                binding.stopByFlyingLayout.visibility = View.INVISIBLE
                binding.stopByRatioLayout.visibility = View.VISIBLE
                // The ratio is filled in and applied only when the stored model is itself type 3;
                // otherwise the field keeps its current text.
                if(args.stopModel!=null
                    && args.stopModel!!.type==3){
                    binding.ratio.setText("${args.stopModel!!.ratio}",)
                    applyRatio()

                }
            }
        }
    }

    /**
     * Validates the ratio field, then builds a fresh RacerListAdapter with that ratio. Empty text
     * sets the error Empty and non-numeric text sets Invalid; in both cases the shown list stays
     * as it was.
     */
    fun applyRatio(){
        if(binding.ratio.text.isEmpty()){
            binding.ratio.error = "Empty"
            return
        }
        val ratio = binding.ratio.text.toString().toDoubleOrNull() ?: run {
            binding.ratio.error = "Invalid"
            return
        }

        adaptor = RacerListAdapter(adapterHost,args.race,ratio)
        binding.racerList.adapter = adaptor
        // Submits a copy of args.racers; a null racers list submits null, which the differ treats
        // as an empty list.
        adaptor.differ.submitList(args.racers?.toList())

    }

    /**
     * Writes the date text through TimeOffsets.formatDate, then sets the time picker to st's hour
     * and minute in Asia/Kolkata. It does not read actualCalender, so callers pass the same value
     * they stored there.
     */
    fun updateTimeDisplay(st: Long) {
        binding.dateText.setText(TimeOffsets.formatDate("Asia/Kolkata",SimpleDateFormat("dd-MM-yyy") ,st, "formater.format(calender.timeInMillis)"))
        val calender = Calendar.getInstance()
        calender.timeInMillis = st
        calender.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val hours = calender.get(Calendar.HOUR_OF_DAY)
        val minutes = calender.get(Calendar.MINUTE)
        // TimePicker's hour and minute properties exist from API 23; older devices use currentHour
        // and currentMinute.
        if (VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour = hours
            binding.timePicker.minute = minutes
        } else {
            binding.timePicker.currentHour = hours
            binding.timePicker.currentMinute = minutes
        }
    }

}
