/*
 * ViewHolder for one result row that keeps the row's ProfileBindingBase2 and uses its root as the
 * item view.
 */
package app.raceresult;

import app.databinding.ProfileBindingBase2;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultRowHolder
extends RecyclerView.ViewHolder {
    /**
     * Read into a local by the default branches of both click listeners.
     */
    public static final int defaultKind = 0;
    public final ProfileBindingBase2 binding;

    public ResultRowHolder(ProfileBindingBase2 profileBindingBase2) {
        super(profileBindingBase2.getRoot());
        this.binding = profileBindingBase2;
    }
}
