/*
 * Binds a race list item layout to ItemDetailBindingBase. mapBindings returns eleven slots: the
 * root card at 0 and ten ids at 1 to 10. Nine text views and the root card go to the base. The
 * image view at slot 1 is only cast. The constructor then registers this binding on the view and
 * requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.racemanager.R;

public final class RaceItemBinding extends ItemDetailBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot order: imageView 1, date 2, day 3, month 4, race_name 5, club_name 6, race_id 7,
    // race_location 8, live 9, admin 10.
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.day, 3);
    sViewsWithIds.put(R.id.month, 4);
    sViewsWithIds.put(R.id.race_name, 5);
    sViewsWithIds.put(R.id.club_name, 6);
    sViewsWithIds.put(R.id.race_id, 7);
    sViewsWithIds.put(R.id.race_location, 8);
    sViewsWithIds.put(R.id.live, 9);
    sViewsWithIds.put(R.id.admin, 10);
  }

  public long dirtyFlags = -1L;

  public RaceItemBinding(View view) {
    // 11 slots: the root plus ten ids.
    this(view, mapBindings(null, view, 11, null, sViewsWithIds));
  }

  private RaceItemBinding(View view, Object[] bindings) {
    // The arguments run by slot as 10, 6, 2, 3, 9, 4, 7, then the root card (slot 0), then 8 and
    // 5. For example, the first argument is the admin view and the last is race_name.
    super(null, view, (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[7],
        (CardView) bindings[0], (TextView) bindings[8], (TextView) bindings[5]);
    // views without a binding field are still type-checked
    ImageView imageView = (ImageView) bindings[1];
    // cardView is the root from slot 0, and its tag is cleared after mapping.
    cardView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1, so hasPendingBindings is true until the scheduled pass runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only the flag is reset.
      dirtyFlags = 0;
    }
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
      // Any non-zero value means pending.
      dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
