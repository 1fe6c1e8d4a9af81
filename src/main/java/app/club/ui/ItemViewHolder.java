/*
 * Keeps a SelectableUserItemBinding and hands its root view to the BaseRaceAdapter superclass
 * constructor.
 */
package app.club.ui;

import app.databinding.SelectableUserItemBinding;
import app.parcel3.BaseRaceAdapter;

public final class ItemViewHolder extends BaseRaceAdapter {

    public final SelectableUserItemBinding binding;

    public ItemViewHolder(SelectableUserItemBinding selectableUserItemBinding) {
        super(selectableUserItemBinding.root);
        this.binding = selectableUserItemBinding;
    }
}
