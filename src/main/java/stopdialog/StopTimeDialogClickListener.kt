package stopdialog

import android.app.DatePickerDialog
import android.os.Build
import android.view.View
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew
import com.dranolix.racemanager.races.stopTime.ratio
import com.dranolix.racemanager.races.stopTime.stopFlyingHour
import com.dranolix.racemanager.races.stopTime.stopFlyingMin
import com.dranolix.racemanager.races.stopTime.stopFlyingSec
import java.util.Calendar

/**
 * Buttons of the stop-time screen. Kind 0 (save) writes the stop model of the chosen type to
 * Races/<id>/Info/cat/<cat>/stopModel: 1 the picked date and time (stopTime, epoch ms), 2 the
 * flying time in ms from the hour/min/sec fields, 3 the ratio; then closes the screen. Kind 2
 * (date) picks the stop date, keeping the time of day.
 */
class StopTimeDialogClickListener(private val fragment: StopTimeDialogNew, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cal = fragment.actualCalender
        when (kind) {
            2 -> DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
                cal.set(year, month, day)
                fragment.updateTimeDisplay(cal.timeInMillis)
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
            else -> {
                val binding = fragment.binding
                val model = when (fragment.stopType) {
                    2 -> {
                        val h = binding.stopFlyingHour.text.toString().toLongOrNull() ?: 0L
                        val m = binding.stopFlyingMin.text.toString().toLongOrNull() ?: 0L
                        val s = binding.stopFlyingSec.text.toString().toLongOrNull() ?: 0L
                        RaceStopTimeModel(type = 2, flyingTime = (h * 3600 + m * 60 + s) * 1000)
                    }
                    3 -> {
                        val ratio = binding.ratio.text.toString().toDoubleOrNull()
                        if (ratio == null) {
                            binding.ratio.error = "Empty"
                            return
                        }
                        RaceStopTimeModel(type = 3, ratio = ratio)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        val hour = if (Build.VERSION.SDK_INT >= 23) binding.timePicker.hour else binding.timePicker.currentHour
                        @Suppress("DEPRECATION")
                        val minute = if (Build.VERSION.SDK_INT >= 23) binding.timePicker.minute else binding.timePicker.currentMinute
                        cal.set(Calendar.HOUR_OF_DAY, hour)
                        cal.set(Calendar.MINUTE, minute)
                        cal.set(Calendar.SECOND, 0)
                        cal.set(Calendar.MILLISECOND, 0)
                        RaceStopTimeModel(type = 1, stopTime = cal.timeInMillis)
                    }
                }
                fragment.stopDbRef?.setValue(model)
                fragment.finishUpdate()
            }
        }
    }
}
