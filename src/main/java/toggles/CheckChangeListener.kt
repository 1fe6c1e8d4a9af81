package toggles

import android.view.View
import android.widget.CompoundButton
import com.dranolix.racemanager.races.federation.rearrange.AddFedRaceReArrangeFragment

/**
 * The combine-categories switch of the federation re-arrange screen: combined races show no
 * category matching lists; otherwise both lists are shown for reordering.
 */
class CheckChangeListener(private val fragment: AddFedRaceReArrangeFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val visibility = if (isChecked) View.GONE else View.VISIBLE
        fragment.binding.fromRaceRecycle.visibility = visibility
        fragment.binding.selfRaceRecycle.visibility = visibility
    }
}
