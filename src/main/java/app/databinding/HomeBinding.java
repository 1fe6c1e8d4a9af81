/*
 * Binds an inflated layout rooted at a NestedScrollView to the view fields of
 * ProfileCardBaseBinding. mapBindings fills a 20-slot array using VIEW_IDS, and the private
 * constructor hands fourteen of those views to the superclass. The binding holds no variables or
 * observables. mDirtyFlags, guarded by synchronized(this), records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeBinding extends ProfileCardBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1, 3, 15, 17 and 18 are collected but not handed to the superclass constructor, so
        // only the other fourteen views become fields.
        VIEW_IDS.put(R.id.home_layout, 1);
        VIEW_IDS.put(R.id.welcomeMessage, 2);
        VIEW_IDS.put(R.id.cardView, 3);
        VIEW_IDS.put(R.id.display_name, 4);
        VIEW_IDS.put(R.id.display_profilePic, 5);
        VIEW_IDS.put(R.id.display_phno, 6);
        VIEW_IDS.put(R.id.user_status, 7);
        VIEW_IDS.put(R.id.my_birds, 8);
        VIEW_IDS.put(R.id.cardView2, 9);
        VIEW_IDS.put(R.id.sync_pending, 10);
        VIEW_IDS.put(R.id.server_time, 11);
        VIEW_IDS.put(R.id.server_date, 12);
        VIEW_IDS.put(R.id.create_race, 13);
        VIEW_IDS.put(R.id.join_race, 14);
        VIEW_IDS.put(R.id.text1, 15);
        VIEW_IDS.put(R.id.image_no_active, 16);
        VIEW_IDS.put(R.id.imageView9, 17);
        VIEW_IDS.put(R.id.textView8, 18);
        VIEW_IDS.put(R.id.main_home_recycle, 19);
    }

    public long mDirtyFlags = -1L;

    public HomeBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS, with the root at 0.
    private HomeBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[9], (Button) bindings[13], (TextView) bindings[4],
                (TextView) bindings[6], (CircleImageView) bindings[5], (LinearLayout) bindings[16],
                (Button) bindings[14], (RecyclerView) bindings[19], (TextView) bindings[8], (TextView) bindings[12],
                (TextView) bindings[11], (TextView) bindings[10], (ImageView) bindings[7], (TextView) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding key. invalidateAll then
        // sets the dirty flag to 1 and requests a rebind, which clears the flag again.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Unlike the other bindings in this package, this returns false, reporting every variable as
     * not accepted. Nothing is stored either way.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
