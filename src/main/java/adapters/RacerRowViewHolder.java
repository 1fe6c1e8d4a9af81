/*
 * Holds one row's BaseClubCardBinding, handing its root view to RecyclerView and keeping the
 * binding for view access; viewType is fixed at 0.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseClubCardBinding;

public final class RacerRowViewHolder extends RecyclerView.ViewHolder {
    public final BaseClubCardBinding binding;

    public static final int viewType;

    static {
        viewType = 0;
    }

    public RacerRowViewHolder(BaseClubCardBinding root) {
        super(root.getRoot());
        binding = root;
    }
}
