/*
 * Holds a category row's ColorItemBinding: the name, colour swatch and action buttons that
 * CategoryAdapter fills for kind 0.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColorItemBinding;


public final class TagColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorItemBinding binding;

    public TagColorViewHolder(ColorItemBinding colorItemBinding) {
        super(colorItemBinding.getRoot());
        this.binding = colorItemBinding;
    }
}
