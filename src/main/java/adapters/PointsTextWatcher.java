/*
 * Writes each edit of a points field back into the fragment's view model list, at the row the
 * holder currently shows. When a stored value really changes it also turns off auto-fill. Only
 * onTextChanged does work, and the adapter attaches one instance per holder after filling the
 * field.
 */
package adapters;

import java.util.Objects;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranolix.racemanager.races.pointsTable.PointsTableFragment;

import java.util.List;

import app.databinding.PointsBaseBinding;
import app.pointstable.ui.PointsTableFragmentHolder;

public final class PointsTextWatcher implements TextWatcher {

    public final PointTableAdapter adapter;

    public final BindingViewHolder holder;

    public PointsTextWatcher(PointTableAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        PointsTableFragmentHolder pointsTableFragmentHolder = this.adapter.clickListener;
        // The position is read on each change rather than fixed at construction, so it always
        // matches the row the holder currently shows.
        int c = this.holder.getAdapterPosition();
        Integer value = kotlin.text.StringsKt.toIntOrNull(String.valueOf(text));

        PointsTableFragment fragment = pointsTableFragmentHolder.fragment;
        List<Integer> list = fragment.getPointsTableViewModel().items;
        Objects.requireNonNull(list);
        int intValue = ((Number) list.get(c)).intValue();
        // Text that is not an integer, including an empty field, stores 0. Example: clearing a
        // field that held 15 stores 0 and unchecks auto-fill, while typing the value already
        // stored changes nothing.
        if (value == null || intValue != value.intValue()) {
            List<Integer> list2 = fragment.getPointsTableViewModel().items;
            Objects.requireNonNull(list2);
            list2.set(c, value != null ? value.intValue() : 0);
            PointsBaseBinding binding = fragment.binding;
            // A missing fragment binding throws UninitializedPropertyAccessException, after the
            // list has already been updated.
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Manual edits turn off auto-fill
            if (binding.autoFillSwitch.isChecked()) {
                PointsBaseBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.autoFillSwitch.setChecked(false);
            }
        }
    }
}
