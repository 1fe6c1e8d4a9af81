package adapters;

import app.parcel3.a2_2;

import app.databinding.SelectableUserItemBinding;

/**
 * Holds the selectable user binding so bind code can reach its views.
 */
public final class UserSelectionViewHolder2 extends a2_2 {
   public final SelectableUserItemBinding binding;

   public UserSelectionViewHolder2(SelectableUserItemBinding binding) {
      super(binding.r);
      this.binding = binding;
   }
}
