package adapters;

import app.databinding.ParticipantBinding;

import app.parcel3.a2_2;

public final class UserInRaceViewHolder extends a2_2 {
    public static final int viewType = 0;
    public final ParticipantBinding binding;

    /**
     * Wraps a ParticipantBinding; AdminListAdapter casts its holders to this type.
     */
    public UserInRaceViewHolder(ParticipantBinding participantBinding) {
        super(participantBinding.r);
        this.binding = participantBinding;
    }
}
