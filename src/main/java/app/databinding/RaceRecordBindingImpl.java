/*
 * Locates the record screen's five views by id under a LinearLayout root and passes them to
 * RaceRecordBinding in that class's parameter order, not in slot order. It then tags the root with
 * itself and requests a rebind, which only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranolix.racemanager.R;

public final class RaceRecordBindingImpl extends RaceRecordBinding {


    /**
     * Velocity takes slot 1, time slot 2, distance slot 3, image slot 4 and the button slot 5.
     * Slot 0 is the root, giving six.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.velocity, 1);
        ID_MAP.put(R.id.time_taken, 2);
        ID_MAP.put(R.id.distance, 3);
        ID_MAP.put(R.id.image_view, 4);
        ID_MAP.put(R.id.reapprove, 5);
    }
    /**
     * Starts at -1 so hasPendingBindings returns true until executeBindings writes 0.
     */
    public long dirtyFlags = -1;

    public RaceRecordBindingImpl(View root) {
        this(root, mapBindings(null, root,
                6,
                null,
                ID_MAP));
    }

    private RaceRecordBindingImpl(View root, Object[] bindings) {


        // Traced order: distance (slot 3), image (4), button (5), time (2), velocity (1). This is
        // the reverse of the id order for the three text views.
        super(
                null,
                root,
                (TextView) bindings[3],
                (PhotoView) bindings[4],
                (Button) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value or updating a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
