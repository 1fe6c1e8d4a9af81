package adapters;

import app.databinding.SelectableUserItemBinding;
import app.parcel3.a2_2;

/**
 * Keeps the row binding so binding code reaches its views directly. VIEW_TYPE is always 0.
 */
public final class UserSelectionViewHolder extends a2_2 {

    public static final int VIEW_TYPE;

    public final SelectableUserItemBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public UserSelectionViewHolder(SelectableUserItemBinding binding) {
        super(binding.r);
        this.binding = binding;
    }
}
