package adapters;

import app.databinding.CheckItemBase;

import app.parcel3.a2_2;

/**
 * Keeps the check item binding for direct access to its views.
 */
public final class RowViewHolder extends a2_2 {
    public final CheckItemBase binding;

    public RowViewHolder(CheckItemBase checkItemBase) {
        super(checkItemBase.r);
        this.binding = checkItemBase;
    }
}
