/*
 * Resolves nineteen slots of a podium layout under a ConstraintLayout root. For each of three
 * places there is a layout, a circular picture, a velocity text and a name text; there are also
 * animation views and title texts. Twelve views plus the root go to ProfileBase. The binding then
 * stores itself on the root and schedules a rebind, whose executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolix.racemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PodiumResultBindingImpl extends ProfileBase {


    /**
     * Eighteen ids fill slots 1 to 18, and the root fills slot 0, matching the count of nineteen
     * passed to mapBindings. For each place the ids run layout, then badge or number, then
     * picture, velocity and name. For example, the second place uses slots 9, 10, 11, 12 and 13.
     */
    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.firework, 1);
        ID_MAP.put(R.id.title_text, 2);
        ID_MAP.put(R.id.result_content, 3);
        ID_MAP.put(R.id.first_layout, 4);
        ID_MAP.put(R.id.gold_crown, 5);
        ID_MAP.put(R.id.profile_pic_first, 6);
        ID_MAP.put(R.id.velocity_first, 7);
        ID_MAP.put(R.id.name_first, 8);
        ID_MAP.put(R.id.second_layout, 9);
        ID_MAP.put(R.id.second_number, 10);
        ID_MAP.put(R.id.profile_pic_second, 11);
        ID_MAP.put(R.id.velocity_second, 12);
        ID_MAP.put(R.id.name_second, 13);
        ID_MAP.put(R.id.third_layout, 14);
        ID_MAP.put(R.id.third_number, 15);
        ID_MAP.put(R.id.profile_pic_third, 16);
        ID_MAP.put(R.id.velocity_third, 17);
        ID_MAP.put(R.id.name_third, 18);
    }
    /**
     * Nonzero means a rebind is pending. The value is -1 at creation and 1 after the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public PodiumResultBindingImpl(View root) {
        this(root, mapBindings(null, root, 19, null, ID_MAP));
    }

    private PodiumResultBindingImpl(View root, Object[] bindings) {
        // ProfileBase expects a fixed order, so the slots do not run in sequence. The first-place
        // layout comes first, then the three names (slots 8, 13, 18), the three pictures (6, 11,
        // 16), the second- and third-place layouts (9, 14), the root (0) and the three velocity
        // texts (7, 12, 17).
        super(
                null,
                root,
                (ConstraintLayout) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[13],
                (TextView) bindings[18],
                (CircleImageView) bindings[6],
                (CircleImageView) bindings[11],
                (CircleImageView) bindings[16],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[17]);

        // These local casts cover every slot. A layout whose view at one of these ids has a
        // different type throws ClassCastException here, during construction.
        LottieAnimationView mboundView1 = (LottieAnimationView) bindings[1];
        ConstraintLayout mboundView4 = (ConstraintLayout) bindings[4];
        LottieAnimationView mboundView5 = (LottieAnimationView) bindings[5];
        TextView mboundView8 = (TextView) bindings[8];
        TextView mboundView13 = (TextView) bindings[13];
        TextView mboundView18 = (TextView) bindings[18];
        CircleImageView mboundView6 = (CircleImageView) bindings[6];
        CircleImageView mboundView11 = (CircleImageView) bindings[11];
        CircleImageView mboundView16 = (CircleImageView) bindings[16];
        ConstraintLayout mboundView3 = (ConstraintLayout) bindings[3];
        ConstraintLayout mboundView9 = (ConstraintLayout) bindings[9];
        TextView mboundView10 = (TextView) bindings[10];
        ConstraintLayout mboundView14 = (ConstraintLayout) bindings[14];
        TextView mboundView15 = (TextView) bindings[15];
        TextView mboundView2 = (TextView) bindings[2];
        ConstraintLayout podiumResult = (ConstraintLayout) bindings[0];
        // The root was found through its binding tag, and that tag is cleared here once it is
        // resolved.
        podiumResult.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the root holds this binding, so the queued rebind sees a fully built
        // instance.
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
        // Reports any variable as not belonging to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
