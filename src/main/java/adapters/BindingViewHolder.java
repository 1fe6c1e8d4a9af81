package adapters;

import app.databinding.InputFieldBinding;
import app.parcel3.BaseRaceAdapter;

public final class BindingViewHolder extends BaseRaceAdapter {
    public final InputFieldBinding binding;

    public BindingViewHolder(InputFieldBinding root) {
        super(root.r);
        binding = root;
    }
}
