/*
 * Binds one result list item. Nine ids map to slots, eight of the found views are cast and passed
 * to ItemBaseBinding, and the root LinearLayout has its tag cleared. Rebinding only toggles
 * dirtyFlags, because nothing is bound or observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class ResultItemBinding extends ItemBaseBinding {
    public long dirtyFlags;

    public ResultItemBinding(@NonNull View view) {
        // 10 slots: slot 0 plus ids 1 through 9.
        this(view, mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private ResultItemBinding(View view, Object[] bindings) {
        // Base order: category (3), image (5), image_link (9), name (1), no_upload (6),
        // result_status (2), time (7), velocity (8). no_upload is cast to LinearLayout and
        // result_status to ImageView, so the layout must declare them as those types or
        // construction throws ClassCastException.
        super(null, view, (TextView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[9], (TextView) bindings[1], (LinearLayout) bindings[6], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.result_status, 2);
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.cardView4, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.no_upload, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.velocity, 8);
        sViewsWithIds.put(R.id.image_link, 9);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
