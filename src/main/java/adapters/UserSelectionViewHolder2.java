/*
 * Wraps a SelectableUserItemBinding for one row. RaceControlAdapter creates it in mode 1 and fills
 * its image, name and checkbox.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.databinding.SelectableUserItemBinding;

public final class UserSelectionViewHolder2 extends RecyclerView.ViewHolder {
   public final SelectableUserItemBinding binding;

   public UserSelectionViewHolder2(SelectableUserItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
