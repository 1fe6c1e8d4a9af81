/*
 * Holds a CatalogItemBindingBase and passes its root view to RecyclerView.ViewHolder, so an
 * adapter can fill the bound views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding.CatalogItemBindingBase;

public final class LiberationTimeViewHolder2 extends RecyclerView.ViewHolder {
   public final CatalogItemBindingBase binding;

   public LiberationTimeViewHolder2(CatalogItemBindingBase binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
