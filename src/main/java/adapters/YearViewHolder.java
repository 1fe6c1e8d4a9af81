/*
 * Keeps the binding of one club year row, whose year text and card the adapter fills.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClubYearBindingBase;

public final class YearViewHolder extends RecyclerView.ViewHolder {

    public final ClubYearBindingBase binding;

    public YearViewHolder(ClubYearBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
