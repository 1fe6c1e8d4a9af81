/*
 * Abstract binding for one upload row, holding an image, detail and status texts, a no-upload
 * placeholder and the row's root layout. The constructor only stores the views and declares no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUploadItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView imageDetail;

    public final LinearLayout noUpload;

    /**
     * Exposed so the subclass can clear the root's tag after construction.
     */
    public final ConstraintLayout rootLayout;

    public final TextView status;

    public BaseUploadItemBinding(Object _bindingComponent, View _root, ImageView image, TextView imageDetail, LinearLayout noUpload, ConstraintLayout rootLayout, TextView status) {
        super(_bindingComponent, _root, 0);

        this.image = image;
        this.imageDetail = imageDetail;
        this.noUpload = noUpload;
        this.rootLayout = rootLayout;
        this.status = status;
    }

    public static final int DEFAULT_FLAGS = 0;
}
