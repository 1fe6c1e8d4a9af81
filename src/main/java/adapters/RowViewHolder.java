/*
 * Wraps a CheckItemBase binding, keeping it with the row's root view so a bind can reach its
 * views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBase;


public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final CheckItemBase binding;

    public RowViewHolder(CheckItemBase checkItemBase) {
        super(checkItemBase.getRoot());
        this.binding = checkItemBase;
    }
}
