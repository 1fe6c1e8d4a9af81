/*
 * Click listener for one racer row. It forwards the row's RacerModelSmall to the
 * RacerClickListener method chosen by kind, which is fixed at construction.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import com.dranolix.racemanager.datamodel.RacerModelSmall;


public final class RacerClickHandler implements View.OnClickListener {

    public final int kind;
    public final RacerClickListener clickListener;
    public final RacerModelSmall item;

    public RacerClickHandler(RacerClickListener clickListener, RacerModelSmall item, int kind){
        this.kind = kind;
        this.clickListener = clickListener;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        // Kind 0 calls onRacerSelected with uid, username and the item, and kind 1 calls
        // onRacerChosen with only uid and username. Any other kind calls onRacerOptions.
        // RacerListAdapter uses 0 for detailed rows, 1 for plain rows and 2 for the time view.
        switch (kind) {
            case 0:
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                clickListener.onRacerSelected(item.getUid(), item.getUsername(), item);
                break;

            case 1:
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                clickListener.onRacerChosen(item.getUid(), item.getUsername());
                break;

            default:
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                clickListener.onRacerOptions(item);
                break;
        }
    }

}
