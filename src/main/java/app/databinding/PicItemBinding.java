/*
 * Holds an image view, a name text and a reject button of a picture item. The one-argument inflate
 * builds the binding from R.layout.item_dialog_pic_show_for_reject without a parent view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PicItemBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public PicItemBinding(Object bindingComponent, View root,
            ImageView image,
            TextView nameText,
            MaterialButton rejectButton
            ) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.nameText = nameText;
        this.rejectButton = rejectButton;
    }

    public final ImageView image;
    public final TextView nameText;
    public final MaterialButton rejectButton;

    public static PicItemBinding inflate(android.view.LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the view comes back detached and
        // gets no layout params from a parent. The caller must add it somewhere.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.item_dialog_pic_show_for_reject, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
