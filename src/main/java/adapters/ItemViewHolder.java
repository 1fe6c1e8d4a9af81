/*
 * Holds an AbstractTwoTextBinding and passes its root view to RecyclerView.ViewHolder, so an
 * adapter can reach the bound views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding.AbstractTwoTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final AbstractTwoTextBinding binding;

   public ItemViewHolder(AbstractTwoTextBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
