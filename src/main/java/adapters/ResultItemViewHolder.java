/*
 * Wraps an ItemBindingBase as the holder for result rows and keeps the typed binding that
 * ResultItemClickListener reads.
 */
package adapters;

import app.databinding.ItemBindingBase;

public final class ResultItemViewHolder extends ResultBindings {
    public final ItemBindingBase binding;

    public ResultItemViewHolder(ItemBindingBase itemBindingBase) {
        super(itemBindingBase);
        this.binding = itemBindingBase;
    }
}
