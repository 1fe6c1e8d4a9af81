/*
 * Binds the dashboard layout. The constructor collects 17 id-mapped views plus the root in a
 * single tree walk, passes 13 of them to the parent as typed fields, and registers itself on the
 * root. executeBindings writes no view values, so the rebind cycle only sets and clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DashboardBinding extends DashboardBindingBase {

    /**
     * The ids take slots 1 to 17. mapBindings below is sized 18 so that slot 0 can hold the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
     * 1. executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_name, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.user_status, 3);
        sViewsWithIds.put(R.id.time_layout, 4);
        sViewsWithIds.put(R.id.sync_pending, 5);
        sViewsWithIds.put(R.id.server_time, 6);
        sViewsWithIds.put(R.id.server_date, 7);
        sViewsWithIds.put(R.id.club_card, 8);
        sViewsWithIds.put(R.id.textView32, 9);
        sViewsWithIds.put(R.id.pigeon_card, 10);
        sViewsWithIds.put(R.id.global_race, 11);
        sViewsWithIds.put(R.id.live_race_text, 12);
        sViewsWithIds.put(R.id.textView20, 13);
        sViewsWithIds.put(R.id.view_all, 14);
        sViewsWithIds.put(R.id.race_list_recycle, 15);
        sViewsWithIds.put(R.id.no_activity, 16);
        sViewsWithIds.put(R.id.no_activity_animation, 17);
    }

    public DashboardBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }

    /**
     * The arguments follow the parent's parameter order (clubCard, globalRace, noActivity and so
     * on), which is alphabetical by field name rather than by slot. Keep the casts aligned with
     * that order when the layout changes.
     */
    private DashboardBinding(View root, Object[] bindings) {
        super(null, root
                , (CardView) bindings[8]
                , (CardView) bindings[11]
                , (LinearLayout) bindings[16]
                , (LottieAnimationView) bindings[17]
                , (CardView) bindings[10]
                , (CircleImageView) bindings[2]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[14]);
        TextView appName = (TextView) bindings[1];
        TextView liveRaceText = (TextView) bindings[12];
        TextView textView20 = (TextView) bindings[13];
        TextView textView32 = (TextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        // The cast on the previous line requires a LinearLayout root. The tag lets the binding be
        // retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no view values to write, a binding pass only clears the flag under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Check to see if any of our expressions are true.
            if (dirtyFlags != 0) return true;
        }
        return false;

    }

    /**
     * The flag is set while holding the lock, and the rebind is requested after the lock is
     * released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Reports any variable id as handled, without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No fields are observed, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
