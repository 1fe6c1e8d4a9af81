/*
 * Wraps a catalog item binding, handing its root view to RecyclerView and keeping the binding so
 * adapters can reach the bound views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CatalogItemBindingBase;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final CatalogItemBindingBase binding;

    public BindingViewHolder2(CatalogItemBindingBase catalogItemBindingBase) {
        super(catalogItemBindingBase.getRoot());
        this.binding = catalogItemBindingBase;
    }
}
