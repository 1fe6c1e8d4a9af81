/*
 * Abstract binding holding the views of a three-place leader panel: a layout and a round image for
 * each of gold, silver and bronze, name, speed, time and distance texts numbered 1 to 3, and the
 * outer root layout. The constructor only stores each view in a final field and declares no
 * observable local fields, so the binding reacts to no data changes itself. The subclass that maps
 * the views decides which numbered texts go with which medal layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseFirstThreeLeaderBinding extends ViewDataBinding {

    public final ConstraintLayout bronzeLayout;

    public final ConstraintLayout rootLayout;

    public final TextView distance1;

    public final TextView distance2;

    public final TextView distance3;

    public final ConstraintLayout goldLayout;

    public final CircleImageView bronzeImage;

    public final CircleImageView goldImage;

    public final CircleImageView silverImage;

    public final TextView name1;

    public final TextView name2;

    public final TextView name3;

    public final ConstraintLayout silverLayout;

    public final TextView speed1;

    public final TextView speed2;

    public final TextView speed3;

    public final TextView time1;

    public final TextView time2;

    public final TextView time3;

    /**
     * Many parameters share a type, so a swapped pair such as distance1 and distance2 still
     * compiles. The subclass's super call must follow this exact order, or data shows in the wrong
     * place.
     */
    public BaseFirstThreeLeaderBinding(Object _bindingComponent, View _root, ConstraintLayout bronzeLayout, ConstraintLayout rootLayout, TextView distance1, TextView distance2, TextView distance3, ConstraintLayout goldLayout, CircleImageView bronzeImage, CircleImageView goldImage, CircleImageView silverImage, TextView name1, TextView name2, TextView name3, ConstraintLayout silverLayout, TextView speed1, TextView speed2, TextView speed3, TextView time1, TextView time2, TextView time3) {
        super(_bindingComponent, _root, 0);

        this.bronzeLayout = bronzeLayout;
        this.rootLayout = rootLayout;
        this.distance1 = distance1;
        this.distance2 = distance2;
        this.distance3 = distance3;
        this.goldLayout = goldLayout;
        this.bronzeImage = bronzeImage;
        this.goldImage = goldImage;
        this.silverImage = silverImage;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.silverLayout = silverLayout;
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
    }
}
