/*
 * Wraps a BaseUploadItemBinding for one row. ResultAdapter2 creates it and binds the photo, status
 * and detail text into its views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding.BaseUploadItemBinding;

public final class PrideVanViewHolder extends RecyclerView.ViewHolder {
   public final BaseUploadItemBinding binding;

   public PrideVanViewHolder(BaseUploadItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
