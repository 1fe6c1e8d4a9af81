/*
 * Keeps an InfoCardBindingBase with the row view it inflated, so binding code can reach the card's
 * views directly.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InfoCardBindingBase;


public final class ColorRowViewHolder extends RecyclerView.ViewHolder {
    public final InfoCardBindingBase binding;

    public ColorRowViewHolder(InfoCardBindingBase infoCardBindingBase) {
        super(infoCardBindingBase.getRoot());
        this.binding = infoCardBindingBase;
    }
}
