package adapters;

import app.databinding.ColorItemBinding;

import app.parcel3.a2_2;

/**
 * Holds a category row binding used by CategoryAdapter kind 0.
 */
public final class TagColorViewHolder extends a2_2 {
    public final ColorItemBinding binding;

    public TagColorViewHolder(ColorItemBinding colorItemBinding) {
        super(colorItemBinding.r);
        this.binding = colorItemBinding;
    }
}
