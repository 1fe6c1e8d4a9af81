/*
 * Abstract holder for a selectable user row: a CheckBox, a circular user image, a name text view
 * and the ConstraintLayout root. The constructor stores them in final fields and tracks no
 * observable state.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SelectableUserItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int UI_STATE_DEFAULT = 0;

    public final CheckBox checkbox;
    public final CircleImageView userImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView userName;

    public SelectableUserItemBinding(Object bindingComponent, View root,
                                                CheckBox checkbox, CircleImageView userImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView userName) {
        super( bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.userImage = userImage;
        this.rootLayout = rootLayout;
        this.userName = userName;
    }
}
