/*
 * Handles taps on rows by branching on a kind fixed at construction and casting the stored adapter
 * and item to the types that kind expects. The first public constructor takes the kind from its
 * caller together with a FlyingTimeAdapter and a FlyingTimeDataModel. The second fixes kind 3 with
 * a RaceControlAdapter and a string. Kinds 0 and 1 open the fragment's time picker in mode 1 or 2
 * for admins while the race status is not 4. Kind 2 grows the fragment's flying-time list by one
 * row, and any other kind forwards the tapped string to the adapter's listener.
 */
package adapters

import android.view.View
import android.widget.Toast
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import com.dranolix.racemanager.races.flyingTime.FlyingTimeFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.SharedUtils

// Click listener for flying-time rows (kinds 0-2) and plain string items (kind 3).
class MultiActionClickListener private constructor(
    val kind: Int,
    val target: RecyclerView.Adapter<*>,
    val position: Int,
    val item: Any
) : View.OnClickListener {

    // Kinds 0-2: actions on a flying-time row.
    constructor(adapter: FlyingTimeAdapter, position: Int, model: FlyingTimeDataModel, kind: Int) : this(kind, adapter, position, model)

    // Kind 3: reports (position, item) to the adapter's listener.
    constructor(adapter: RaceControlAdapter, text: String, position: Int) : this(3, adapter, position, text)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as FlyingTimeAdapter
                val model = item as FlyingTimeDataModel
                val fragment = adapter.flyingTimeClickListener.fragment
                // Only admins may change times.
                if (!fragment.sharedViewModel.isAdmin) {
                    Toast.makeText(fragment.requireContext(), "Sorry Only Admin can change Time", Toast.LENGTH_SHORT).show()
                } else if (fragment.sharedViewModel.raceLiveData.value!!.status != 4) {
                    // Row 0 is never edited; tapping it only shows a message dialog.
                    if (position == 0) {
                        SharedUtils.showMessageDialog(fragment, "You can't change Liberation time!!")
                    } else {
                        // Passes the row's position and model, so a tap on row 3 calls
                        // showTimePicker(1, 3, model, fragment).
                        FlyingTimeFragment.showTimePicker(1, position, model, fragment)
                    }
                }
            }
            1 -> {
                val adapter = target as FlyingTimeAdapter
                val model = item as FlyingTimeDataModel
                val fragment = adapter.flyingTimeClickListener.fragment
                if (!fragment.sharedViewModel.isAdmin) {
                    Toast.makeText(fragment.requireContext(), "Sorry Only Admin can change Time", Toast.LENGTH_SHORT).show()
                } else if (fragment.sharedViewModel.raceLiveData.value!!.status != 4) {
                    FlyingTimeFragment.showTimePicker(2, position, model, fragment)
                }
            }
            2 -> {
                // Appends a copy of the last row.
                val adapter = target as FlyingTimeAdapter
                val fragment = adapter.flyingTimeClickListener.fragment
                // toMutableList builds a new list, so the LiveData receives a separate object and
                // the old list stays unchanged.
                val list = fragment.flyingTimeList.value!!.toMutableList()
                // At least one row is required, because on an empty list lastOrNull returns null
                // and the !! throws.
                val last = list.lastOrNull()!!
                // The new row starts with the last row's values, so a list of 3 rows becomes 4.
                list.add(last.copy())
                // maxVisibleIndex is set to the new size (4 in that example) before the list is
                // published, so anything reacting to the new value already sees it.
                fragment.maxVisibleIndex = list.size
                fragment.flyingTimeList.value = list
            }
            else -> {
                // Any kind other than 0-2 lands here, and the adapter's listener must implement
                // ValuePickedListener or the cast throws.
                val adapter = target as RaceControlAdapter
                val text = item as String
                (adapter.listener as ValuePickedListener).onValuePicked(position, text)
            }
        }
    }
}
