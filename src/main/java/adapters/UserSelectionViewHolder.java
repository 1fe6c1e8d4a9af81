/*
 * Keeps the binding of one selectable user row, so the adapter and MemberClickListener reach its
 * check box, image and name directly.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectableUserItemBinding;

public final class UserSelectionViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final SelectableUserItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public UserSelectionViewHolder(SelectableUserItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
