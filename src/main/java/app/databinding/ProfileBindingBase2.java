/*
 * Holds the eight views of the result_others row. Each view is stored twice, under a generic field
 * name and under a descriptive one, and both names refer to the same object. Two static inflate
 * methods inflate the row: one uses the default binding component, and the other takes a component
 * from the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBindingBase2 extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public ProfileBindingBase2(Object _bindingComponent, View _root, ImageView profileIcon, TextView nameText, ConstraintLayout profileLayout, TextView detailText1, TextView detailText2, CircleImageView circleImage, TextView detailText3, TextView detailText4) {
        super(_bindingComponent, _root, 0);
        this.profileIcon = profileIcon;
        this.nameText = nameText;
        this.profileLayout = profileLayout;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.circleImage = circleImage;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        // The alias pairs are profileImage and circleImage, username and detailText3, velocity and
        // detailText4, totalTime and detailText2, distance and nameText, position and detailText1,
        // birdIcon and profileIcon, and container and profileLayout. Setting text through either
        // name changes the same view.
        this.profileImage = circleImage;
        this.username = detailText3;
        this.velocity = detailText4;
        this.totalTime = detailText2;
        this.distance = nameText;
        this.position = detailText1;
        this.birdIcon = profileIcon;
        this.container = profileLayout;
    }

    public final ImageView profileIcon;
    public final TextView nameText;
    public final ConstraintLayout profileLayout;
    public final TextView detailText1;
    public final TextView detailText2;
    public final CircleImageView circleImage;
    public final TextView detailText3;
    public final TextView detailText4;
    // The row's views (layout result_others) under the names ResultOthersAdapter uses.
    public final CircleImageView profileImage;
    public final TextView username, velocity, totalTime, distance, position;
    public final ImageView birdIcon;
    public final ConstraintLayout container;

    /**
     * Inflates result_others and returns its binding, using the default binding component.
     */
    public static ProfileBindingBase2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.result_others, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The same inflation as the method above, but with a binding component supplied by the caller
     * in place of the default.
     */
    @Deprecated
    public static ProfileBindingBase2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.result_others, root, attachToRoot, component);
    }
}
