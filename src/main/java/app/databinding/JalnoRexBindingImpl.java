/*
 * Resolves eleven view slots of a FrameLayout-rooted screen, among them a progress bar, an
 * animation view, a RecyclerView and a button. It passes seven views to RaceListBase and then
 * registers itself on the root. The constructor also clears the binding tags on the two views
 * found by tag rather than by id. Rebinding only sets and resets one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dranolix.racemanager.R;

public final class JalnoRexBindingImpl extends RaceListBase {


    /**
     * Ids start at slot 2 because mapBindings fills slot 0 with the FrameLayout root and slot 1
     * with a ConstraintLayout located by its binding tag. That gives eleven slots in all.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.inc, 2);
        ID_MAP.put(R.id.tick_anim, 3);
        ID_MAP.put(R.id.PGB, 4);
        ID_MAP.put(R.id.parti_header, 5);
        ID_MAP.put(R.id.race_info_detailed_recycle, 6);
        ID_MAP.put(R.id.show_more_parti, 7);
        ID_MAP.put(R.id.consLayout, 8);
        ID_MAP.put(R.id.textView9, 9);
        ID_MAP.put(R.id.distInfo, 10);
    }
    /**
     * Nonzero marks a pending rebind. The constructor's invalidateAll changes -1 to 1.
     */
    public long dirtyFlags = -1;

    public JalnoRexBindingImpl(View root) {
        this(root, mapBindings(null, root, 11, null, ID_MAP));
    }

    private JalnoRexBindingImpl(View root, Object[] bindings) {
        // The argument order is fixed by RaceListBase: the progress bar from slot 4, a layout from
        // slot 8, a text view from slot 10, the tagged layout from slot 1, then slots 5, 6 and 7
        // for the header text, RecyclerView and button.
        super(
                null,
                root,
                (ContentLoadingProgressBar) bindings[4],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (MaterialButton) bindings[7]);

        ContentLoadingProgressBar PGB = (ContentLoadingProgressBar) bindings[4];
        ConstraintLayout consLayout = (ConstraintLayout) bindings[8];
        TextView distInfo = (TextView) bindings[10];
        // Slot 2 is cast only to View, so any view type there passes this line.
        View inc = (View) bindings[2];
        ConstraintLayout mboundView1 = (ConstraintLayout) bindings[1];
        TextView participantHeader = (TextView) bindings[5];
        RecyclerView raceInfoDetailedRecycle = (RecyclerView) bindings[6];
        MaterialButton showMoreParti = (MaterialButton) bindings[7];
        TextView textView9 = (TextView) bindings[9];
        LottieAnimationView tickAnim = (LottieAnimationView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        this.itemLayoutRace.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the root holds this binding, so the scheduled rebind targets a fully
        // built instance.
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
        // Any variable id is reported as not used by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
