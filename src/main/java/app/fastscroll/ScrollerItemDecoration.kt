package app.fastscroll

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class ScrollerItemDecoration(private val owner: LazyScrollerSupplier) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = RecyclerView.J(view)?.c() ?: -1
        
        // The view's position is -1 when J() returns null. The offset only applies when the
        // position equals the adapter's last position (itemCount minus one).
        if (position == parent.adapter?.itemCount?.minus(1)) {
            val layoutManager = RecyclerViewFastScroller.d(owner.scroller).layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.N0()
            if (firstPosition != -1) {
                val firstView = parent.F(firstPosition)
                // If N0() gives -1 or no view is found there, the bottom offset is 0 or left as
                // set.
                val firstViewHeight = firstView?.itemView?.height ?: 0
                outRect.bottom = firstViewHeight
            }
        }
    }
}
