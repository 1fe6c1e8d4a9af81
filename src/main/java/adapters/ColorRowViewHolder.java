package adapters;

import app.databinding.InfoCardBindingBase;

import app.parcel3.a2_2;

/**
 * Keeps the info card binding so callers reach its views directly.
 */
public final class ColorRowViewHolder extends a2_2 {
    public final InfoCardBindingBase binding;

    public ColorRowViewHolder(InfoCardBindingBase infoCardBindingBase) {
        super(infoCardBindingBase.r);
        this.binding = infoCardBindingBase;
    }
}
