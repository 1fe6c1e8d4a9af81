package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dranolix.racemanager.R;

/**
 * Has no named child views: only the LinearLayout in slot 0, hence an array size of 1 and no id
 * map.
 */
public final class SimpleLinearBinding extends BindingBase {

    public long dirtyFlags = -1L;

    public SimpleLinearBinding(View root) {
        // null stands in for the id map because there are no slots beyond 0 to fill.
        this(root, androidx.databinding.e_2.t0(root, 1, null, null));
    }

    private SimpleLinearBinding(View root, Object[] bindings) {
        super(null, root);
        ((LinearLayout) bindings[0]).setTag(null);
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
