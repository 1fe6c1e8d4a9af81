/*
 * Click handler selected by an id. Id 0 only reads CatItemViewHolder.viewType into a local
 * variable, and every other id returns without acting.
 */
package adapters;

import android.view.View;


public final class PlaceholderClickListener implements View.OnClickListener {
    public final int id;

    public PlaceholderClickListener(int id) {
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (this.id) {
            case 0:
                int i = CatItemViewHolder.viewType;
                break;
            case 1:

                break;
            default:

                break;
        }
    }
}
