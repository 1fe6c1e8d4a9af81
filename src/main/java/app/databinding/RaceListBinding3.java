/*
 * Binds the race list screen: mapBindings fills a 7-slot array from the six ids below, the
 * constructor passes five of them to RaceListBindingBase in its alphabetical parameter order, and
 * only a dirty flag is kept. invalidateAll sets the flag and asks for a rebind; executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

/**
 *<p>
 *It represent the list of races
 *</p>
 */
public final class RaceListBinding3
        extends RaceListBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.loading_layout, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.no_race_text, 3);
    sViewsWithIds.put(R.id.view_race_list, 4);
    sViewsWithIds.put(R.id.live_fed_race, 5);
    sViewsWithIds.put(R.id.points_recycle, 6);
  }

  public RaceListBinding3(View root
        ) {
    // 7 is one more than the largest slot, 6 (points_recycle); mapBindings is the inherited static
    // helper.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private RaceListBinding3(View root, Object[] bindings) {
    // First comes slot 5 (live_fed_race), then slots 3, 6, 2 and 4; slot 1, the loading layout, is
    // not passed.
    super(null, root
      , (TextView) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[6]
      , (ProgressBar) bindings[2], (Button) bindings[4]);
    // the loading layout has no field but is still type checked
    LinearLayout loadingLayout = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as used, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
