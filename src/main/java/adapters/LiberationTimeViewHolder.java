package adapters;

import app.databinding.CatalogItemBindingBase;

import app.parcel3.a2_2;

/**
 * Keeps the catalog item binding for direct access to its views.
 */
public final class LiberationTimeViewHolder extends a2_2 {
    public final CatalogItemBindingBase binding;

    public LiberationTimeViewHolder(CatalogItemBindingBase catalogItemBindingBase) {
        super(catalogItemBindingBase.r);
        this.binding = catalogItemBindingBase;
    }
}
