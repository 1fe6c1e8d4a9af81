/*
 * Binds the main race page, with its category picker, option buttons, race details card and
 * participants card. mapBindings fills a 29-slot array from the id table below; the private
 * constructor casts 26 slots into RaceOptionsBindingBase fields and type checks three more. After
 * that only a dirty flag is kept: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.racemanager.R;

/**
 *<p>
 *It's represent main race page.
 * It's have the race details and participants information.
 *</p>
 */
public final class RaceOptionsBinding
        extends RaceOptionsBindingBase {
  /**
   * Maps 28 view ids to slots 1 to 28; mapBindings puts the view found with each id into its slot.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.cat_radio_group_view, 1);
    sViewsWithIds.put(R.id.cat_radio_group, 2);
    sViewsWithIds.put(R.id.race_options_card, 3);
    sViewsWithIds.put(R.id.options_scroll_view, 4);
    sViewsWithIds.put(R.id.view_loft, 5);
    sViewsWithIds.put(R.id.my_birds, 6);
    sViewsWithIds.put(R.id.view_liberation, 7);
    sViewsWithIds.put(R.id.my_photos, 8);
    sViewsWithIds.put(R.id.race_info_card, 9);
    sViewsWithIds.put(R.id.race_id_text, 10);
    sViewsWithIds.put(R.id.race_name, 11);
    sViewsWithIds.put(R.id.race_id, 12);
    sViewsWithIds.put(R.id.race_location, 13);
    sViewsWithIds.put(R.id.race_cat, 14);
    sViewsWithIds.put(R.id.club_name, 15);
    sViewsWithIds.put(R.id.lib_date, 16);
    sViewsWithIds.put(R.id.lib_time, 17);
    sViewsWithIds.put(R.id.dfl, 18);
    sViewsWithIds.put(R.id.race_point, 19);
    sViewsWithIds.put(R.id.single_device, 20);
    sViewsWithIds.put(R.id.conveyor, 21);
    sViewsWithIds.put(R.id.admins, 22);
    sViewsWithIds.put(R.id.race_parti_card, 23);
    sViewsWithIds.put(R.id.parti_header, 24);
    sViewsWithIds.put(R.id.edit_participants, 25);
    sViewsWithIds.put(R.id.no_parti_text, 26);
    sViewsWithIds.put(R.id.parti_recycle_view, 27);
    sViewsWithIds.put(R.id.parti_show_more, 28);
  }

  public RaceOptionsBinding(View root) {
    // 29 is one more than the largest slot, 28 (parti_show_more); a new id at slot 29 would need
    // 30.
    this(root, mapBindings(null, root, 29, null, sViewsWithIds));
  }

  private RaceOptionsBinding(View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical parameter order: admins is slot 22,
    // raceCategory takes slot 14 (race_cat), raceParticipantsCard slot 23 and rootScrollView slot
    // 0. Slots 3, 4 and 9 are not passed.
    super(null, root
      , (TextView) bindings[22], (RadioGroup) bindings[2], (HorizontalScrollView) bindings[1]
      , (TextView) bindings[15], (TextView) bindings[21], (TextView) bindings[18], (ImageButton) bindings[25]
      , (TextView) bindings[16], (TextView) bindings[17], (Button) bindings[6], (Button) bindings[8]
      , (TextView) bindings[26], (TextView) bindings[24], (RecyclerView) bindings[27], (Button) bindings[28]
      , (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[13]
      , (TextView) bindings[11], (CardView) bindings[23], (TextView) bindings[19], (NestedScrollView) bindings[0]
      , (TextView) bindings[20], (Button) bindings[7], (Button) bindings[5]);
    // these views have no field but are still type checked
    HorizontalScrollView optionsScrollView = (HorizontalScrollView) bindings[4];
    CardView raceInfoCard = (CardView) bindings[9];
    CardView raceOptionsCard = (CardView) bindings[3];

    // rootScrollView holds slot 0, so this clears the tag on that view.
    this.rootScrollView.setTag(null);
    // Stores this binding on the root under the dataBinding key so the binding can be looked up
    // from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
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
