/*
 * Binds the profile screen: mapBindings finds 30 views by id, and the constructor casts thirteen
 * of them and hands them to ProfileBaseBinding. The binding has no variables or observed fields,
 * so its only state is dirtyFlags. invalidateAll sets it, and it is cleared when the scheduled
 * rebind reaches executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding3 extends ProfileBaseBinding {
    public long dirtyFlags;

    public ProfileBinding3(@NonNull View view) {
        // 31 slots: slot 0 plus ids 1 through 30. This count must stay above the largest index in
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 31, null, sViewsWithIds));
    }

    private ProfileBinding3(View view, Object[] bindings) {
        // Slots go to the base in its parameter order: button (3), current_name (13), date (9),
        // then five ConstraintLayout sections in the order change_name (10), license (26), pigeons
        // (14), support (22), update (18), then log_out (30), name (4), phno (5), profile_pic (2)
        // and version_name (21). The five sections share a type, so swapping them compiles but
        // wires the wrong rows.
        super(null, view, (ImageButton) bindings[3], (TextView) bindings[13], (TextView) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[18], (Button) bindings[30], (TextView) bindings[4], (TextView) bindings[5], (CircleImageView) bindings[2], (TextView) bindings[21]);
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        // getBinding on this view returns this object through the R.id.dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_card_view, 1);
        sViewsWithIds.put(R.id.profile_pic, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.phno, 5);
        sViewsWithIds.put(R.id.layout_account, 6);
        sViewsWithIds.put(R.id.imageView4, 7);
        sViewsWithIds.put(R.id.textView16, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.layout_change_name, 10);
        sViewsWithIds.put(R.id.imageView10, 11);
        sViewsWithIds.put(R.id.textView22, 12);
        sViewsWithIds.put(R.id.current_name, 13);
        sViewsWithIds.put(R.id.layout_pigeons, 14);
        sViewsWithIds.put(R.id.imageView5, 15);
        sViewsWithIds.put(R.id.textView17, 16);
        sViewsWithIds.put(R.id.lof, 17);
        sViewsWithIds.put(R.id.layout_update, 18);
        sViewsWithIds.put(R.id.imageView6, 19);
        sViewsWithIds.put(R.id.textView18, 20);
        sViewsWithIds.put(R.id.version_name, 21);
        sViewsWithIds.put(R.id.layout_support, 22);
        sViewsWithIds.put(R.id.imageView7, 23);
        sViewsWithIds.put(R.id.textView19, 24);
        sViewsWithIds.put(R.id.textView40, 25);
        sViewsWithIds.put(R.id.layout_license, 26);
        sViewsWithIds.put(R.id.imageView8, 27);
        sViewsWithIds.put(R.id.textView20, 28);
        sViewsWithIds.put(R.id.textView41, 29);
        sViewsWithIds.put(R.id.log_out, 30);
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
        // Returns false for any id, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
