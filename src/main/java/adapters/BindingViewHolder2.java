package adapters;

import app.databinding.CatalogItemBindingBase;
import app.parcel3.a2_2;

/**
 * Keeps the binding so an adapter can set the catalog item's views directly.
 */
public final class BindingViewHolder2 extends a2_2 {
    public final CatalogItemBindingBase binding;

    public BindingViewHolder2(CatalogItemBindingBase catalogItemBindingBase) {
        super(catalogItemBindingBase.r);
        this.binding = catalogItemBindingBase;
    }
}
