package adapters;

import app.databinding.CardBindingBase;

import app.parcel3.a2_2;

public final class BirdItemViewHolder extends a2_2 {
    public static final int viewType = 0;
    public final CardBindingBase binding;

    /**
     * Stores the binding so bind code reaches card views directly.
     */
    public BirdItemViewHolder(CardBindingBase cardBindingBase) {
        super(cardBindingBase.r);
        this.binding = cardBindingBase;
    }
}
