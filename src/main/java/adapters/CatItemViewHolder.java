/*
 * Wraps an ItemBaseBinding as a row holder, handing it to ResultBindings and keeping a typed
 * reference for bind code.
 */
package adapters;

import app.databinding.ItemBaseBinding;

public final class CatItemViewHolder extends ResultBindings {
    public static final int viewType = 0;
    public final ItemBaseBinding binding;

    public CatItemViewHolder(ItemBaseBinding itemBaseBinding) {
        super(itemBaseBinding);
        this.binding = itemBaseBinding;
    }
}
