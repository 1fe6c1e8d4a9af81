package app.ui.handlers;

import app.databinding.CardBindingBase;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that keeps the card binding and passes its root view to RecyclerView.ViewHolder.
 */
public final class BindingViewModel extends RecyclerView.ViewHolder {
    public final CardBindingBase binding;
    public static final int INITIAL_FLAGS = 0;

    public BindingViewModel(CardBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
