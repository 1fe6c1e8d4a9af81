package adapters;

import app.parcel3.a2_2;

import app.databinding.CatalogItemBindingBase;

/**
 * Holds the catalog item binding so bind code can reach its views directly.
 */
public final class LiberationTimeViewHolder2 extends a2_2 {
   public final CatalogItemBindingBase binding;

   public LiberationTimeViewHolder2(CatalogItemBindingBase binding) {
      super(binding.r);
      this.binding = binding;
   }
}
