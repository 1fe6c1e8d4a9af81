/*
 * Base binding for a participant row that stores text views for distance, time, num and velocity,
 * a circular user image and the row's ConstraintLayout as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ParticipantBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView distance;
    public final ConstraintLayout rootLayout;
    public final TextView time;
    public final TextView num;
    public final CircleImageView userImage;
    public final TextView velocity;

    /**
     * Four parameters share the TextView type, so only their position tells distance, time, num
     * and velocity apart.
     */
    public ParticipantBinding(Object _bindingComponent, View _root
        , TextView distance, ConstraintLayout rootLayout, TextView time
        , TextView num, CircleImageView userImage, TextView velocity) {
        super(_bindingComponent, _root, 0);
        this.distance = distance;
        this.rootLayout = rootLayout;
        this.time = time;
        this.num = num;
        this.userImage = userImage;
        this.velocity = velocity;
    }

}
