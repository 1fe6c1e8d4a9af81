/*
 * Concrete binding for a day-edit card whose root is a CardView. It maps five views into a
 * six-slot array, passes them to BaseDayEditBinding and schedules a rebind at once. The binding
 * holds no data of its own, so the rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.racemanager.R;

public final class DayEditBindingImpl extends BaseDayEditBinding {


    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.day_text, 1);
        viewIdMap.put(R.id.date, 2);
        viewIdMap.put(R.id.from_time, 3);
        viewIdMap.put(R.id.to_time, 4);
        viewIdMap.put(R.id.add_new, 5);
    }

    public DayEditBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private DayEditBindingImpl(View root, Object[] bindings) {
        // The base takes views in the order addNew, date, dayText, fromTime, toTime rather than in
        // slot order, so slot 5 goes first and slot 2 comes before slot 1.
        super((Object) null, root, (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4]);
        CardView rootView = (CardView) bindings[0];
        // Clears the layout's marker tag on the root, freeing the view's tag for other use.
        rootView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
