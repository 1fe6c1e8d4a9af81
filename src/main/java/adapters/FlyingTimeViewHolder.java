/*
 * Keeps the flying-time row binding with its root view, so FlyingTimeAdapter can set texts and
 * listeners without repeated view lookups.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseDayEditBinding;

public final class FlyingTimeViewHolder extends RecyclerView.ViewHolder {
    public final BaseDayEditBinding binding;

    public FlyingTimeViewHolder(BaseDayEditBinding baseDayEditBinding) {
        super(baseDayEditBinding.getRoot());
        this.binding = baseDayEditBinding;
    }
}
