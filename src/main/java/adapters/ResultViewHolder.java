package adapters;

import app.databinding.BaseRaceResultBinding;

import app.parcel3.a2_2;

/**
 * Holds one race result row's binding. VIEW_TYPE is always 0.
 */
public final class ResultViewHolder extends a2_2 {
    public final BaseRaceResultBinding binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public ResultViewHolder(BaseRaceResultBinding baseRaceResultBinding) {
        super(baseRaceResultBinding.r);
        this.binding = baseRaceResultBinding;
    }
}
