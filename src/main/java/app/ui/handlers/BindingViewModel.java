package app.ui.handlers;

import app.databinding.CardBindingBase;

import app.parcel3.BaseRaceAdapter;

/**
 * Keeps the card binding and passes its root view to the base adapter.
 */
public final class BindingViewModel extends BaseRaceAdapter {
    public final CardBindingBase binding;
    public static final int INITIAL_FLAGS = 0;

    public BindingViewModel(CardBindingBase binding) {
        super(binding.root);
        this.binding = binding;
    }
}
