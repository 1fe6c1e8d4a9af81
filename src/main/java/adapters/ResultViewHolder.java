/*
 * Holds one result card's BaseRaceResultBinding so ResultAdapter can fill its views on each bind.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseRaceResultBinding;


public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final BaseRaceResultBinding binding;
    /**
     * Fixed at 0 in the static block; onCreateViewHolder reads it.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public ResultViewHolder(BaseRaceResultBinding baseRaceResultBinding) {
        super(baseRaceResultBinding.getRoot());
        this.binding = baseRaceResultBinding;
    }
}
