/*
 * Computes a racer's velocity from a trap time entered as a date plus hour, minute and second
 * fields. onCreateView reads the racer from VelocityFragmentArgs. onActivityCreated builds one
 * radio button per race category and wires the category LiveData, the trap date, the point text
 * and the three edit texts to listener objects; it exposes raceViewModel, selectedDate and
 * recalculate for them. calculate checks the input step by step against the category's start and
 * stop times, then shows the flying time, velocity and distance, or shows a message through
 * setErrorMessage.
 */
package com.dranolix.racemanager.races.velocityCalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.clicks.SwitchClickListener
import app.databinding.ScoreEntryBaseBinding
import formatting.formatVelocity
import app.race.RadioCheckListener
import rf.RaceViewModel
import app.velocity.ui.VelocityFragmentArgs
import app.velocity.ui.VelocityObserver
import app.velocity.ui.VelocityTextWatcher
import com.dranolix.racemanager.datamodel.RacerModelSmall

class RaceVelocityCalculatorFragment : Fragment() {
    private val viewModel : RaceViewModel by activityViewModels()
    // app.race.RadioCheckListener reads it under this name.
    val raceViewModel: RaceViewModel get() = viewModel
    lateinit var binding: ScoreEntryBaseBinding
    private lateinit var userModel : RacerModelSmall

    /**
     * Maps each category's idRef to the generated view id of its radio button, in the order the
     * buttons were added.
     */
    private val radioButtonIds = LinkedHashMap<String, Int>()
    /**
     * Trap date in milliseconds, null until chosen; calculate adds the entered time of day to it.
     */
    private val trapDate = MutableLiveData<Long?>(null)
    // The trap date and the recalculation under the names app/velocity/ui's listeners use.
    @JvmField val selectedDate = trapDate
    fun recalculate() = calculate()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, com.dranolix.racemanager.R.layout.fragment_race_velocity_calculator, container, false)
        val safeArgs = arguments?.let { VelocityFragmentArgs.fromBundle(it) }
        // Throws if the arguments are missing, since safeArgs is then null.
        userModel =safeArgs!!.parti

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val raceData = viewModel.raceLiveData.value!!

        // With a single category there is nothing to choose, so no buttons are created and the
        // selector stays hidden.
        if (raceData.cat.size == 1) {
            binding.scrollView.visibility = View.GONE
        } else {
            binding.scrollView.visibility  = View.VISIBLE
            for (item in raceData.cat) {
                val radioButton = RadioButton(requireContext())
                val cat = viewModel.catLiveData.value!!
                val isChecked = cat == item.value

                radioButton.id = View.generateViewId()
                radioButton.text = item.value.name
                // The hint carries the category's idRef on the button itself.
                radioButton.hint = item.value.idRef
                radioButton.isChecked = isChecked
                binding.radioGroup.addView(radioButton)
                radioButtonIds[item.value.idRef] = radioButton.id
            }
        }

        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 6))

        binding.subtitleView.text = userModel.username

        viewModel.catLiveData.observe(viewLifecycleOwner, VelocityObserver(this, 0))

        trapDate.observe(viewLifecycleOwner, VelocityObserver(this, 1))

        binding.pointText.setOnClickListener(SwitchClickListener(this, 24))

        binding.firstEditText.addTextChangedListener(VelocityTextWatcher(this, 0))
        binding.secondEditText.addTextChangedListener(VelocityTextWatcher(this, 1))
        binding.thirdEditText.addTextChangedListener(VelocityTextWatcher(this, 2))

    }

    fun calculate() {

        val hour = trapDate.value
        if (hour == null) { binding.pointText.setText("Press Here and Set Trap Date")
            setErrorMessage("Set Date and time")
            return}

        val hours = binding.firstEditText.text.toString().toIntOrNull()
        val minute = binding.secondEditText.text.toString().toIntOrNull()
        val seconds = binding.thirdEditText.text.toString().toIntOrNull()

        if (hours == null || minute == null || seconds == null) {
            setErrorMessage("Enter Hour,minute,second")
            return}


        // Hours can reach 24 only as 24:00:00; the next two lines reset a non-zero minute or
        // second field to 0 and stop without a result.
        if (hours > 24 || minute > 60 || seconds>60) {
            setErrorMessage("Enter Hour minute seconds properly")
            return
        }

        if (hours == 24 && minute != 0) { binding.secondEditText.setText("0") ; return }
        if (hours == 24 && seconds != 0) { binding.thirdEditText.setText("0") ; return }

        // Example: 7, 30 and 15 give 27015 seconds, so realTime is the trap date plus 27,015,000
        // ms.
        val time = hours * 3600 + minute * 60 + seconds
        val realTime = hour + (time * 1000)

        val userCat = viewModel.catLiveData.value!!
        val raceLib = userCat.raceStartTime

        // A status of 1, or no recorded start time, is treated as a race that has not yet started.
        if (userCat.status == 1 || raceLib == null) { setErrorMessage("First start the race to calculate the velocity"); return}

        if (realTime < raceLib) {setErrorMessage("Trap Time is before than race liberation time"); return}

        val raceStop = userCat.raceCompleteTime
        if (raceStop != null && realTime > raceStop) {setErrorMessage("Trap Time is after race stop Time"); return}

        val score = viewModel.raceLiveData.value!!

        val distanceMeters = viewModel.distanceMeters(
                userModel.loftlocationlat,
                userModel.loftlocationlon,
                score.libLat,
                score.libLon
        )

        // The returned value is treated as milliseconds; dividing by 1000 gives whole seconds,
        // truncated.
        val flyingTimeSeconds = viewModel.getFlyingMinutesBetween(raceLib,realTime,null)/1000L

        // Meters divided by whole flying seconds.
        val velocity = (distanceMeters) / flyingTimeSeconds
        // Example: 5025 seconds gives 1, 23 and 45, shown as 01H:23M:45S.
        val hour1 = flyingTimeSeconds / 3600
        val minute1 = (flyingTimeSeconds % 3600) / 60
        val second1= (flyingTimeSeconds % 60)

        binding.firstLabel.text = String.format("%02dH:%02dM:%02dS",hour1,minute1,second1)
        val velocityUnit = viewModel.raceLiveData.value!!.velocityUnit
        binding.secondLabel.text  = velocity.formatVelocity(velocityUnit,8)
        // Example: 12345.6 meters shows as 12.346 Kms.
        binding.titleView.text = "${String.format("%.3f",distanceMeters/1000)} Kms"
        setErrorMessage(null)
    }

    /**
     * Passing null shows the result layout and hides the message label; passing any text shows
     * that label and hides the results, so only one of them is visible at a time.
     */
    fun setErrorMessage(msg:String?) {
        when(msg) {
            null ->{
                binding.thirdLabel.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            }
            else ->{
                binding.thirdLabel.visibility = View.VISIBLE
                binding.thirdLabel.text = msg
                binding.rootLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        const val NO_FLAG = 0
        // Read as a static by app.race.RadioCheckListener.
        const val DEFAULT_INT = 0
        // Read as a static by app.velocity.ui's listeners.
        const val classInit = 0
    }
}
