/*
 * Holds the views of the request_info layout as final public fields and offers a static inflate
 * factory for that layout. The constructor copies each of the twenty-three view arguments into the
 * field of the same name, so any subclass must supply every view in parameter order, and no field
 * changes afterward. Zero local fields go to ViewDataBinding, so nothing here is observed; callers
 * drive these views directly, such as filling the chip groups or showing the progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileApprovalBindingBase extends ViewDataBinding {

    /**
     * Final and set to 0 by the static initializer, so it is a fixed constant.
     */
    public static final int DEFAULT_VALUE;

    /**
     * ContentLoadingProgressBar delays showing itself and, once shown, stays up a minimum time, so
     * very short loads do not make it flash.
     */
    public final ContentLoadingProgressBar PGB;

    public final MaterialButton buttonAcceptApp;

    public final TextView headApp;

    public final ChipGroup imageActionGroupApproval1;

    public final HorizontalScrollView imageActionScrollViewApproval1;

    public final TextView imageApproval;

    public final ImageButton imageApprovalRejectAll;

    public final MaterialButton imageApprovalSelectAllButton;

    public final ConstraintLayout imageConstraintLayoutApproval;

    public final TextInputEditText imageEditTextApproval;

    public final Button imageInputBtnApproval;

    public final ChipGroup imageInputGroupApproval;

    public final HorizontalScrollView imageInputScrollViewApproval;

    /**
     * PhotoView is an ImageView that adds pinch and double-tap zoom.
     */
    public final PhotoView imageViewApprovalLarge;

    public final TextView infoApp;

    public final ImageButton shareApproval;

    public final TextView textApproval;

    public final TextView textApprovalH;

    public final TextView textApprovalHn;

    /**
     * CircleImageView draws its image clipped to a circle.
     */
    public final CircleImageView textImage;

    public final TextView textImageName;

    public final MaterialButton variantAcceptButtonApp;

    public final TextView variantAcceptTextApp;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are in ASCII order of the field names, which puts uppercase PGB first; several
     * share a type, such as the three MaterialButtons, so a swapped pair still compiles.
     */
    public ProfileApprovalBindingBase(Object _bindingComponent, View _root,
            ContentLoadingProgressBar PGB, MaterialButton buttonAcceptApp, TextView headApp,
            ChipGroup imageActionGroupApproval1, HorizontalScrollView imageActionScrollViewApproval1,
            TextView imageApproval, ImageButton imageApprovalRejectAll,
            MaterialButton imageApprovalSelectAllButton,
            ConstraintLayout imageConstraintLayoutApproval, TextInputEditText imageEditTextApproval,
            Button imageInputBtnApproval, ChipGroup imageInputGroupApproval,
            HorizontalScrollView imageInputScrollViewApproval, PhotoView imageViewApprovalLarge,
            TextView infoApp, ImageButton shareApproval, TextView textApproval,
            TextView textApprovalH, TextView textApprovalHn, CircleImageView textImage,
            TextView textImageName, MaterialButton variantAcceptButtonApp,
            TextView variantAcceptTextApp) {
        super(_bindingComponent, _root, 0);
        this.PGB = PGB;
        this.buttonAcceptApp = buttonAcceptApp;
        this.headApp = headApp;
        this.imageActionGroupApproval1 = imageActionGroupApproval1;
        this.imageActionScrollViewApproval1 = imageActionScrollViewApproval1;
        this.imageApproval = imageApproval;
        this.imageApprovalRejectAll = imageApprovalRejectAll;
        this.imageApprovalSelectAllButton = imageApprovalSelectAllButton;
        this.imageConstraintLayoutApproval = imageConstraintLayoutApproval;
        this.imageEditTextApproval = imageEditTextApproval;
        this.imageInputBtnApproval = imageInputBtnApproval;
        this.imageInputGroupApproval = imageInputGroupApproval;
        this.imageInputScrollViewApproval = imageInputScrollViewApproval;
        this.imageViewApprovalLarge = imageViewApprovalLarge;
        this.infoApp = infoApp;
        this.shareApproval = shareApproval;
        this.textApproval = textApproval;
        this.textApprovalH = textApprovalH;
        this.textApprovalHn = textApprovalHn;
        this.textImage = textImage;
        this.textImageName = textImageName;
        this.variantAcceptButtonApp = variantAcceptButtonApp;
        this.variantAcceptTextApp = variantAcceptTextApp;
    }

    /**
     * Inflates request_info with the default binding component; when attachToRoot is true the new
     * view is added to root, as with LayoutInflater, and the result is returned as this base type.
     */
    public static ProfileApprovalBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.request_info, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
