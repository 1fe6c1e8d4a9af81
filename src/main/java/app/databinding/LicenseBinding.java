/*
 * Fills AbstractLicenseBinding's fields from a mapped license layout and tracks pending work in
 * dirtyFlags. The constructor maps the views, clears the root's tag, registers this binding on the
 * root view and calls invalidateAll. invalidateAll sets the flag to 1 and asks for a rebind, and
 * executeBindings then clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

public final class LicenseBinding extends AbstractLicenseBinding {
    /**
     * Example: R.id.lic_button maps to slot 6, and bindings[6] is passed as the licenseButton
     * argument.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.PGB, 1);
        viewIdMap.put(R.id.up_lic_count, 2);
        viewIdMap.put(R.id.tot_user, 3);
        viewIdMap.put(R.id.req_lic, 4);
        viewIdMap.put(R.id.lic_search, 5);
        viewIdMap.put(R.id.lic_button, 6);
        viewIdMap.put(R.id.lic_final_ok, 7);
        viewIdMap.put(R.id.lic_recycle_view, 8);
    }

    public LicenseBinding(View rootView) {
        // Nine slots: mapped slots 1 to 8, plus slot 0 for the ConstraintLayout root.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, viewIdMap));
    }

    // Views are mapped once and handed on here.
    private LicenseBinding(View rootView, Object[] bindings) {
        // Each cast must match the view in that slot. A wrong type throws ClassCastException when
        // the binding is built.
        super(null, rootView, ((ContentLoadingProgressBar)bindings[1]), ((Button)bindings[6]), ((Button)bindings[7]), ((RecyclerView)bindings[8]), ((EditText)bindings[5]), ((TextView)bindings[4]), ((TextView)bindings[3]), ((TextView)bindings[2]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
