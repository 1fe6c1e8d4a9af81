package adapters;

import app.parcel3.a2_2;

import app.databinding.BaseUploadItemBinding;

/**
 * Holds the tag gallery item binding so bind code can reach its views.
 */
public final class PrideVanViewHolder extends a2_2 {
   public final BaseUploadItemBinding binding;

   public PrideVanViewHolder(BaseUploadItemBinding binding) {
      super(binding.r);
      this.binding = binding;
   }
}
