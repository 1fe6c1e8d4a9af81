package adapters;

import app.databinding.AbstractResultBinding;
import app.parcel3.BaseRaceAdapter;

public final class RaceViewHolder extends BaseRaceAdapter {
    public final AbstractResultBinding binding;

    /**
     * Fixed at 0: RaceListAdapter2 inflates the same row layout for every position.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public RaceViewHolder(AbstractResultBinding root) {
        super(root.r);
        binding = root;
    }

}
