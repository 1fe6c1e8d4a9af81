package app.raceresult;

import app.databinding.ProfileBindingBase2;

import app.parcel3.a2_2;

public final class ResultRowHolder
extends a2_2 {
    /**
     * Read by the default branches of both result click listeners.
     */
    public static final int defaultKind = 0;
    public final ProfileBindingBase2 binding;

    public ResultRowHolder(ProfileBindingBase2 profileBindingBase2) {
        super(profileBindingBase2.r);
        this.binding = profileBindingBase2;
    }
}
