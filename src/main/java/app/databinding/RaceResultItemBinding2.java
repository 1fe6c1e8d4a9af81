/*
 * Maps a race result item's views into thirteen slots, nine of which go to AbstractResultBinding;
 * the other four (slots 2, 5, 9 and 11) are only cast. The card at slot 0 is the root. The data
 * binding state is one dirty flag, and variables are accepted without being stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class RaceResultItemBinding2 extends AbstractResultBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_border, 1);
        sViewsWithIds.put(R.id.calender_image, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.day, 4);
        sViewsWithIds.put(R.id.status_name, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.race_name, 7);
        sViewsWithIds.put(R.id.club_name, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.month, 10);
        sViewsWithIds.put(R.id.location_name, 11);
        sViewsWithIds.put(R.id.location, 12);
    }

    public long mDirtyFlags = -1L;

    public RaceResultItemBinding2(View view) {
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private RaceResultItemBinding2(View root, Object[] bindings) {
        // Argument order follows the superclass: card_border (slot 1) comes first as a
        // LinearLayout, then club name, date, day, location, month, the root CardView, race name
        // and status. If a layout view's type does not match its cast, a ClassCastException is
        // thrown here, at construction.
        super(null, root,
            (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (CardView) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
        );
        // These casts only check the view types.
        ImageView calendarImage = (ImageView) bindings[2];
        TextView lineView = (TextView) bindings[9];
        TextView locationNameView = (TextView) bindings[11];
        TextView statusNameView = (TextView) bindings[5];
        // cardView is the superclass's field; its plain tag is cleared, while the keyed binding
        // tag is set separately.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so bound variables never change these views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
