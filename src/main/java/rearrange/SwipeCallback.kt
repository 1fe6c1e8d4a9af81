package rearrange

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.races.federation.rearrange.AddFedRaceReArrangeFragment
import java.util.Collections

/**
 * Drag to reorder this race's categories (self_race_recycle) so that each lines up with the other
 * race's category beside it; the order is kept in the fragment's view model (cats).
 */
class SwipeCallback(private val fragment: AddFedRaceReArrangeFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        val cats = fragment.viewModel.cats
        if (from < 0 || to < 0 || from >= cats.size || to >= cats.size) return false
        Collections.swap(cats, from, to)
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
