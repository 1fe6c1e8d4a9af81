/*
 * Base binding that holds the photo layout's button and image view and offers a static factory
 * that inflates that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LibPhotoBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button libOk;

    public final ImageView libPhoto;

    static {
        DEFAULT_VALUE = 0;
    }

    public LibPhotoBindingBase(Object _bindingComponent, View _root, Button libOk,
            ImageView libPhoto) {
        super(_bindingComponent, _root, 0);
        this.libOk = libOk;
        this.libPhoto = libPhoto;
    }

    /**
     * Inflates fragment_race_main_liberation_photo through the default binding component;
     * attachToRoot follows LayoutInflater, adding the view to root when true.
     */
    public static LibPhotoBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_main_liberation_photo, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
