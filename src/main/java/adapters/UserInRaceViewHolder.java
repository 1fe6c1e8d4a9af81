/*
 * Holds one inflated participant row: the binding's root becomes the item view, and the binding is
 * kept so AdminListAdapter can set the row's text, image and visibility.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ParticipantBinding;


public final class UserInRaceViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ParticipantBinding binding;

    public UserInRaceViewHolder(ParticipantBinding participantBinding) {
        super(participantBinding.getRoot());
        this.binding = participantBinding;
    }
}
