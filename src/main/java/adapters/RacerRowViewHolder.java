package adapters;

import app.databinding.BaseClubCardBinding;
import app.parcel3.BaseRaceAdapter;

/**
 * Holder over a BaseClubCardBinding; viewType is fixed at 0, since one layout is used.
 */
public final class RacerRowViewHolder extends BaseRaceAdapter {
    public final BaseClubCardBinding binding;

    public static final int viewType;

    static {
        viewType = 0;
    }

    public RacerRowViewHolder(BaseClubCardBinding root) {
        super(root.r);
        binding = root;
    }
}
