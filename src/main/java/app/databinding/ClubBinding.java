/*
 * Binds the club screen. mapBindings looks up 22 views by id into a slot array, and the private
 * constructor casts each slot to its widget type and passes it to ClubBindingBase, then fills
 * acceptedOptions separately. It declares no variables or observable fields, so a rebind only
 * clears dirtyFlags; invalidateAll sets it to 1 and schedules the rebind that runs
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class ClubBinding extends ClubBindingBase {
    public long dirtyFlags;

    public ClubBinding(@NonNull View view) {
        // 23 slots: index 0 plus ids 1 through 22. mapBindings sizes its array by this count, so
        // it must stay one above the largest index in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private ClubBinding(View view, Object[] bindings) {
        // Arguments follow ClubBindingBase's parameter order, not slot order. Slot 0 goes to
        // optionsScrollView, slot 19 (parti_list_card) to welnoLixCard and slot 10 (view_request)
        // to viewRequest. Each cast must match the widget in the layout, or construction throws
        // ClassCastException.
        super(null, view, (ImageView) bindings[1], (NestedScrollView) bindings[0], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (CardView) bindings[11], (Button) bindings[18], (Button) bindings[16], (Button) bindings[17], (ImageView) bindings[2], (Button) bindings[5], (CardView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[21], (TextView) bindings[20], (CardView) bindings[19], (MaterialButton) bindings[22], (Button) bindings[14], (Button) bindings[13], (Button) bindings[10], (Button) bindings[15]);
        // The base constructor has no parameter for slot 12 (options_scroll_view), so it is stored
        // here after super returns.
        acceptedOptions = (HorizontalScrollView) bindings[12];
        this.dirtyFlags = -1;
        // optionsScrollView holds slot 0, so this clears the plain tag of that view rather than of
        // the options row.
        optionsScrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.club_icon, 1);
        sViewsWithIds.put(R.id.icon_edit, 2);
        sViewsWithIds.put(R.id.club_name, 3);
        sViewsWithIds.put(R.id.club_name_full, 4);
        sViewsWithIds.put(R.id.join_club, 5);
        sViewsWithIds.put(R.id.loft_distance, 6);
        sViewsWithIds.put(R.id.license_info_card, 7);
        sViewsWithIds.put(R.id.club_license_date, 8);
        sViewsWithIds.put(R.id.club_license_available, 9);
        sViewsWithIds.put(R.id.view_request, 10);
        sViewsWithIds.put(R.id.club_options_card, 11);
        sViewsWithIds.put(R.id.options_scroll_view, 12);
        sViewsWithIds.put(R.id.view_loft, 13);
        sViewsWithIds.put(R.id.view_history, 14);
        sViewsWithIds.put(R.id.view_year_result, 15);
        sViewsWithIds.put(R.id.create_race, 16);
        sViewsWithIds.put(R.id.give_license, 17);
        sViewsWithIds.put(R.id.create_license, 18);
        sViewsWithIds.put(R.id.parti_list_card, 19);
        sViewsWithIds.put(R.id.parti_header, 20);
        sViewsWithIds.put(R.id.main_club_recycle, 21);
        sViewsWithIds.put(R.id.show_more_parti, 22);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
