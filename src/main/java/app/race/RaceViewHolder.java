/*
 * Row holder for the race list that keeps the data binding, so the adapter reaches row views
 * through typed fields instead of view lookups.
 */
package app.race;

import app.databinding.ItemDetailBindingBase;
import androidx.recyclerview.widget.RecyclerView;

public final class RaceViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ItemDetailBindingBase binding;


    public RaceViewHolder(ItemDetailBindingBase itemDetailBinding) {
        super(itemDetailBinding.getRoot());
        this.binding = itemDetailBinding;
    }
}
