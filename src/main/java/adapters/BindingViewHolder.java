/*
 * Row holder that hands the inflated InputFieldBinding's root view to RecyclerView and keeps the
 * binding so binding code can reach the row's views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InputFieldBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final InputFieldBinding binding;

    public BindingViewHolder(InputFieldBinding root) {
        super(root.getRoot());
        binding = root;
    }
}
