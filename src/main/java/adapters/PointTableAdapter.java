/*
 * Shows one editable points field per finishing position of a points table, with hints such as
 * "1st position point". Items are pairs of a zero-based position and its points. The field text
 * and later edits go through the fragment's view model list at the same index, kept in step by one
 * PointsTextWatcher per holder. The buttons sit on the last row only, and editing is on or off for
 * the adapter's whole life.
 */
package adapters;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.clicks.SwitchClickListener;
import app.databinding.InputFieldBinding;
import app.pointstable.ui.PointsTableFragmentHolder;
import app.ui.listeners.DispatchingClickListener;
import app.work.StringFormatter;

public final class PointTableAdapter extends RecyclerView.Adapter {

    public final PointsTableFragmentHolder clickListener;

    public final boolean enabled;

    public final List items;

    /**
     * One watcher per holder, so a recycled holder drops its old watcher before rebinding instead
     * of stacking several on one EditText.
     */
    private final Map<BindingViewHolder, PointsTextWatcher> watchers = new HashMap<>();

    public PointTableAdapter(ArrayList items, PointsTableFragmentHolder clickListener, boolean z) {
        super();
        Objects.requireNonNull(clickListener, "clickListener");
        this.items = items;
        this.clickListener = clickListener;
        this.enabled = z;
    }

    /** Takes any list of (position, points) pairs; it is copied into an ArrayList. */
    public PointTableAdapter(List items, PointsTableFragmentHolder clickListener, boolean z) {
        this(new ArrayList(items), clickListener, z);
    }

    @Override
    public final int getItemCount() { return this.items.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int startVisibility = 0;
        int endVisibility = 0;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        kotlin.Pair pair = (kotlin.Pair) this.items.get(position);
        InputFieldBinding inputFieldBinding = bindingViewHolder.binding;
        inputFieldBinding.inputEditText.setEnabled(this.enabled);
        // Example: pair first 0 gives 1 and "1st", and 10 gives 11, i4 11 and "11th". Likewise 21
        // gives 22 and "22nd", while 111 gives 112, i4 12 and "112th".
        int intValue = ((Number) pair.getFirst()).intValue() + 1;
        int i4 = intValue % 100;
        // Ordinal suffix: 11th-13th, otherwise by last digit
        String suffix = 11 <= i4 && i4 < 14 ? "th" : intValue % 10 == 1 ? "st" : intValue % 10 == 2 ? "nd" : intValue % 10 == 3 ? "rd" : "th";
        inputFieldBinding.inputLayout.setHint(StringFormatter.concat(intValue + suffix, " position point"));
        // The old watcher is removed before setText and the new one added after it, so filling the
        // field during bind never writes back to the view model or flips the auto-fill switch.
        PointsTextWatcher oldWatcher = this.watchers.remove(bindingViewHolder);
        if (oldWatcher != null) {
            inputFieldBinding.inputEditText.removeTextChangedListener(oldWatcher);
        }
        // The field shows the value held now, which an earlier edit may have changed since the pairs were made.
        List<Integer> current = this.clickListener.fragment.getPointsTableViewModel().items;
        // The view model list must hold at least as many entries as items, or get(position)
        // throws.
        Objects.requireNonNull(current);
        inputFieldBinding.inputEditText.setText(String.valueOf(current.get(position)));
        PointsTextWatcher watcher = new PointsTextWatcher(this, bindingViewHolder);
        this.watchers.put(bindingViewHolder, watcher);
        inputFieldBinding.inputEditText.addTextChangedListener(watcher);
        // Add/remove buttons are only shown on the last row while editing is enabled
        if (((Number) pair.getFirst()).intValue() + 1 != this.items.size() || !this.enabled) {
            // INVISIBLE buttons keep their space and every row has the same
            // layout.
            endVisibility = 4;
        }
        // Example with five items and editing on: only the pair with first 4 gives 5 equal to size
        // and keeps both buttons VISIBLE (0).
        View view = inputFieldBinding.buttonEnd;
        view.setVisibility(endVisibility);
        if (((Number) pair.getFirst()).intValue() + 1 != this.items.size() || !this.enabled) {
            startVisibility = 4;
        }
        View view2 = inputFieldBinding.buttonStart;
        view2.setVisibility(startVisibility);
        // The end button's dispatcher gets this row's pair, while the start button's listener gets
        // only the adapter.
        view.setOnClickListener(new DispatchingClickListener(8, this, pair));
        view2.setOnClickListener(new SwitchClickListener(this, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        InputFieldBinding binding = (InputFieldBinding) DataBindingUtil.inflate(inflater, com.dranolix.racemanager.R.layout.item_point_table, parent, false);
        Objects.requireNonNull(binding, "inflate(\n            Lay…          false\n        )");
        return new BindingViewHolder(binding);
    }
}
