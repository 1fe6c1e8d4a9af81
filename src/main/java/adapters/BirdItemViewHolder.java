/*
 * Holds a CardBindingBase for one bird card row, passing its root view to RecyclerView and keeping
 * the binding so bind code can reach the card's views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBindingBase;


public final class BirdItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final CardBindingBase binding;

    public BirdItemViewHolder(CardBindingBase cardBindingBase) {
        super(cardBindingBase.getRoot());
        this.binding = cardBindingBase;
    }
}
