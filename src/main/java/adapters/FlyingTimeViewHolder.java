package adapters;

import app.databinding.BaseDayEditBinding;
import app.parcel3.a2_2;

/**
 * Keeps the binding so FlyingTimeAdapter can set a day row's views directly.
 */
public final class FlyingTimeViewHolder extends a2_2 {
    public final BaseDayEditBinding binding;

    public FlyingTimeViewHolder(BaseDayEditBinding baseDayEditBinding) {
        super(baseDayEditBinding.r);
        this.binding = baseDayEditBinding;
    }
}
