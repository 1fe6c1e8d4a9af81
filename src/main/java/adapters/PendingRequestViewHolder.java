/*
 * Row holder that keeps a pending request's ProfileApprovalBindingBase so click and image
 * listeners can reach its views.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileApprovalBindingBase;


public final class PendingRequestViewHolder extends RecyclerView.ViewHolder {
    public final ProfileApprovalBindingBase binding;
    /**
     * Constant 0, assigned in the static initialiser.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PendingRequestViewHolder(ProfileApprovalBindingBase profileApprovalBindingBase) {
        super(profileApprovalBindingBase.getRoot());
        this.binding = profileApprovalBindingBase;
    }
}
