package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

/**
 * Slot 1 is the no-results text and slot 2 is the list. Both are passed on, so the base class
 * holds every mapped view.
 */
public final class PointsBinding extends PointsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.no_result_for_points, 1);
        sViewsWithIds.put(R.ViewIds.points_recycle, 2);
    }

    public PointsBinding(View root) {
        // 3 covers slot 0 plus the two mapped slots.
        this(root, androidx.databinding.e_2.t0(root, 3, null, sViewsWithIds));
    }

    private PointsBinding(View root, Object[] bindings) {
        // The two slots hold different view types, so swapping them fails with ClassCastException
        // instead of binding the wrong view.
        super(null, root
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        r0();
    }

    @Override
    public final void m0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean p0() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    @Override
    public final void r0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        u0();

    }
}
