package adapters;

import app.parcel3.a2_2;

import app.databinding.AbstractTwoTextBinding;

/**
 * Holds the two-text binding so bind code can reach its views directly.
 */
public final class ItemViewHolder extends a2_2 {
   public final AbstractTwoTextBinding binding;

   public ItemViewHolder(AbstractTwoTextBinding binding) {
      super(binding.r);
      this.binding = binding;
   }
}
