/*
 * Concrete binding for a layout with club name inputs, a back image, an image button with its
 * round preview and a create button, all passed to ProfileEditBinding. The views are mapped once
 * from the tree and the root is tagged with this binding. invalidateAll then schedules a rebind
 * that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClubCreateBindingImpl extends ProfileEditBinding {


    public long mDirtyFlags = -1L;

    /**
     * Ids textView7, textView3, textView2 and textView4 take slots 1, 3, 5 and 7 but are not
     * passed on, so only mapBindings sees them.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.textView7, 1);
        viewIdMap.put(R.id.back_pressed, 2);
        viewIdMap.put(R.id.textView3, 3);
        viewIdMap.put(R.id.club_name, 4);
        viewIdMap.put(R.id.textView2, 5);
        viewIdMap.put(R.id.club_name_long, 6);
        viewIdMap.put(R.id.textView4, 7);
        viewIdMap.put(R.id.login_image, 8);
        viewIdMap.put(R.id.login_image_round, 9);
        viewIdMap.put(R.id.create_club, 10);
    }

    public ClubCreateBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ClubCreateBindingImpl(View root, Object[] bindings) {
        super((Object) null, root, (ImageView) bindings[2], (EditText) bindings[4], (EditText) bindings[6], (Button) bindings[10], (Button) bindings[8], (CircleImageView) bindings[9]);
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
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
        // Returns true for every variable id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
