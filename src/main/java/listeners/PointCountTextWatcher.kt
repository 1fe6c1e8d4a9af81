package listeners

import android.text.Editable
import android.text.TextWatcher
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment

/**
 * Points-count field of the points table (kind 5 = PointsTableFragment): while auto-fill is on, each
 * edit rebuilds the table from the typed count.
 */
class PointCountTextWatcher(val fragment: PointsTableFragment, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.binding.autoFillSwitch.isChecked && !s.isNullOrEmpty()) fragment.applyPointsInput()
    }
}
