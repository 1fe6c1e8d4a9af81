/*
 * Keeps a CatalogItemBindingBase with its root row view, giving binding code direct access to the
 * name, stop-time text and time buttons.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CatalogItemBindingBase;


public final class LiberationTimeViewHolder extends RecyclerView.ViewHolder {
    public final CatalogItemBindingBase binding;

    public LiberationTimeViewHolder(CatalogItemBindingBase catalogItemBindingBase) {
        super(catalogItemBindingBase.getRoot());
        this.binding = catalogItemBindingBase;
    }
}
