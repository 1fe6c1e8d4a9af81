/*
 * Each observer reaches the fragment's views through the data binding attached to its root view.
 * It does nothing while the fragment has no view or no binding.
 */
package globalrace

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import adapters.RaceListAdapter2
import app.databinding.RaceHistoryBindingBase
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.mainUI.globalRace.MainGlobalRaceListFragment

/**
 * Observers of GlobalRaceViewModel for MainGlobalRaceListFragment: 0 loading (progress bar),
 * 1 the race list (adapter, "no race" text), 2 refreshing.
 */
class GlobalRaceObserver(val fragment: MainGlobalRaceListFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val root = fragment.view ?: return
        val binding = DataBindingUtil.getBinding<RaceHistoryBindingBase>(root) ?: return
        when (kind) {
            // Only a true value shows the bar; false or null hides it.
            0 -> binding.PGB.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> {
                // A null value counts as no races and shows the empty text. Elements that are not
                // races are dropped, and the list is copied before it goes to the adapter's
                // differ.
                val races = (value as List<*>?)?.filterIsInstance<RaceModelNew>() ?: emptyList()
                binding.noRace.visibility = if (races.isEmpty()) View.VISIBLE else View.GONE
                (binding.mainHistoryRecycle.adapter as? RaceListAdapter2)?.differ?.submitList(ArrayList(races))
            }
            else -> if (value == true) binding.PGB.visibility = View.VISIBLE
        }
    }
}
