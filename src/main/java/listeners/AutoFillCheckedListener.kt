package listeners

import android.widget.CompoundButton
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment

/**
 * Auto-fill switch of the points table (kind 2 = PointsTableFragment): switching it on rebuilds the
 * table from the count in the points field.
 */
class AutoFillCheckedListener(val fragment: PointsTableFragment, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) fragment.applyPointsInput()
    }
}
