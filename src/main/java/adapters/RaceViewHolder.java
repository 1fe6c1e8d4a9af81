/*
 * Holds the AbstractResultBinding of one race row. RaceListAdapter2 creates it and reads binding
 * to fill the row's views; viewType is fixed at 0.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractResultBinding;

public final class RaceViewHolder extends RecyclerView.ViewHolder {
    public final AbstractResultBinding binding;

    public static final int viewType;

    static {
        viewType = 0;
    }

    public RaceViewHolder(AbstractResultBinding root) {
        super(root.getRoot());
        binding = root;
    }

}
