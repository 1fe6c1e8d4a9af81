/*
 * Holds final references to the views of a club race row: an icon, club, full club, location and
 * race name text views, and the enclosing ConstraintLayout. Subclasses locate these views and pass
 * them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ClubRaceBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView clubIcon;
    public final TextView clubName;
    public final TextView clubNameFull;
    public final TextView locationName;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView raceName;

    public ClubRaceBaseBinding(Object bindingComponent, View root,
                                                ImageView clubIcon, TextView clubName, TextView clubNameFull, TextView locationName, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView raceName) {
        // Passing 0 as the local field count means this binding observes no fields.
        super( bindingComponent, root, 0);
        this.clubIcon = clubIcon;
        this.clubName = clubName;
        this.clubNameFull = clubNameFull;
        this.locationName = locationName;
        this.rootLayout = rootLayout;
        this.raceName = raceName;
    }
}
