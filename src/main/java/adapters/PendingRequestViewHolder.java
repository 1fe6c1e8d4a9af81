package adapters;

import app.databinding.ProfileApprovalBindingBase;

import app.parcel3.a2_2;

/**
 * Row holder for a pending request. It keeps the binding so click handlers reach its views.
 */
public final class PendingRequestViewHolder extends a2_2 {
    public final ProfileApprovalBindingBase binding;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PendingRequestViewHolder(ProfileApprovalBindingBase profileApprovalBindingBase) {
        super(profileApprovalBindingBase.r);
        this.binding = profileApprovalBindingBase;
    }
}
