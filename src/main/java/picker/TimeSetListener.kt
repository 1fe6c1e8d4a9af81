package picker

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment

/**
 * Flying time picker of one row: which 1 sets the window's start, anything else its end, in
 * minutes of the day (e.g. 18:30 gives 1110). row is the row's index; the list is re-posted so
 * the table redraws and the windows are saved (Info/flyingTime).
 */
class TimeSetListener(
    private val which: Int,
    private val row: Int,
    private val model: FlyingTimeDataModel,
    private val fragment: FlyingTimeFragment
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val minutes = hourOfDay * 60 + minute
        if (which == 1) model.start = minutes else model.end = minutes
        fragment.flyingTimeList.value = fragment.flyingTimeList.value
        // The race's windows are saved at once and the results' flying times recomputed.
        fragment.sharedViewModel.updateFlyingTime(fragment.flyingTimeList.value)
    }
}
