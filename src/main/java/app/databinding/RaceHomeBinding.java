/*
 * Binds the race home layout, including one nested layout, to RaceHomeBase. mapBindings walks the
 * view tree using sIncludes and sViewsWithIds and returns 27 slots. Slot 0 is the root, slot 1 is
 * the included layout's binding, and slots 2 to 26 are views with ids. The constructor attaches
 * the included binding as a child of this one. executeBindings, hasPendingBindings and
 * invalidateAll each act on this binding and then pass the same call on to the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dranolix.racemanager.R;

public final class RaceHomeBinding extends RaceHomeBase {

  /**
   * Sized to 27, the same slot count that mapBindings uses.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(27);

  static {
    String[] includeLayouts = new String[1];
    includeLayouts[0] = "item_race_home_info_global";
    // The include sits under the root (index 0). Its binding is stored in slot 1 and inflated from
    // the named layout resource.
    sIncludes.setIncludes(0, includeLayouts, new int[] {1}, new int[] {R.layout.item_race_home_info_global});
  }

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 26 are assigned here in layout order. Slots 0 and 1 are left for the root and the
    // include.
    sViewsWithIds.put(R.id.toolbar_card, 2);
    sViewsWithIds.put(R.id.race_home_toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.toolbar_race_name, 5);
    sViewsWithIds.put(R.id.toolbar_race_club, 6);
    sViewsWithIds.put(R.id.no_photo_text, 7);
    sViewsWithIds.put(R.id.start_race_layout, 8);
    sViewsWithIds.put(R.id.start_race, 9);
    sViewsWithIds.put(R.id.message, 10);
    sViewsWithIds.put(R.id.timer_card, 11);
    sViewsWithIds.put(R.id.time_passed, 12);
    sViewsWithIds.put(R.id.time_text, 13);
    sViewsWithIds.put(R.id.time_end, 14);
    sViewsWithIds.put(R.id.dfl_card, 15);
    sViewsWithIds.put(R.id.dfl, 16);
    sViewsWithIds.put(R.id.dfl_value, 17);
    sViewsWithIds.put(R.id.fastscroller, 18);
    sViewsWithIds.put(R.id.recycle, 19);
    sViewsWithIds.put(R.id.action_layout, 20);
    sViewsWithIds.put(R.id.camera_button, 21);
    sViewsWithIds.put(R.id.view_request, 22);
    sViewsWithIds.put(R.id.view_result, 23);
    sViewsWithIds.put(R.id.publish_race, 24);
    sViewsWithIds.put(R.id.cat_radio_group_view, 25);
    sViewsWithIds.put(R.id.cat_radio_group, 26);
  }

  public long dirtyFlags = -1L;

  public RaceHomeBinding(View view) {
    // 27 = root + include + 25 mapped ids.
    this(view, mapBindings(null, view, 27, sIncludes, sViewsWithIds));
  }

  private RaceHomeBinding(View view, Object[] bindings) {
    // Slots are picked to match the base's alphabetical parameters. For example, cameraButton is
    // slot 21, catRadioGroup slot 26, included slot 1, rootView slot 0 and viewResult slot 23.
    super(null, view, (ImageButton) bindings[21], (RadioGroup) bindings[26],
        (HorizontalScrollView) bindings[25], (TextView) bindings[16], (CardView) bindings[15],
        (TextView) bindings[17], (RecyclerViewFastScroller) bindings[18],
        (ClubRaceBaseBinding) bindings[1], (TextView) bindings[10], (TextView) bindings[7],
        (Button) bindings[24], (ConstraintLayout) bindings[0], (Toolbar) bindings[3],
        (RecyclerView) bindings[19], (Button) bindings[9], (CardView) bindings[8],
        (Chronometer) bindings[14], (Chronometer) bindings[12], (TextView) bindings[13],
        (LinearLayout) bindings[4], (TextView) bindings[5], (Button) bindings[22],
        (Button) bindings[23]);
    // views without a binding field are still type-checked
    ConstraintLayout actionLayout = (ConstraintLayout) bindings[20];
    CardView timerCard = (CardView) bindings[11];
    CardView toolbarCard = (CardView) bindings[2];
    TextView toolbarRaceClub = (TextView) bindings[6];
    // This is the ClubRaceBaseBinding taken from slot 1. setContainedBinding links it to this
    // binding as its parent.
    ViewDataBinding includedBinding = included;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    rootView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // This binding's flag is cleared before the child's pending bindings run.
        dirtyFlags = 0;
    }
    // Runs the included binding's own pass, so one executeBindings call covers both layouts.
    executeBindingsOn(included);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for this binding, even when dirtyFlags is
    // already 0.
    if (included.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Uses 2 where the other bindings use 1. The only test on the value is != 0, so either one
      // marks the binding pending.
      dirtyFlags = 2;
    }
    // The child is invalidated first, so it is dirty before this binding requests its rebind.
    included.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled; none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
