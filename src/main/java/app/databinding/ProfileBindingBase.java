/*
 * Holds the seventeen views of the profile layout as final public fields, each copied once from
 * the constructor argument of the same name. ProfileBinding supplies them from the views it
 * locates; the constructor passes zero observable fields to ViewDataBinding, so no field here is
 * watched for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {

    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_VALUE;

    public final MaterialButton accept;

    public final TextView birdDetail;

    public final ChipGroup catAddChipGroupApproval1;

    public final HorizontalScrollView catAddScrollViewApproval1;

    public final TextView catColorApproval;

    public final ConstraintLayout innerTagConsLayout;

    public final TextInputEditText innerTagMan;

    public final Button innerTagManAdd;

    public final ChipGroup innerTagManChipGroup;

    public final HorizontalScrollView innerTagManChipScrollView;

    /**
     * PhotoView is an ImageView with built-in pinch and double-tap zoom.
     */
    public final PhotoView loftImage;

    public final TextView phno;

    /**
     * CircleImageView shows its image cropped to a circle.
     */
    public final CircleImageView profileImage;

    public final TextView profileName;

    public final MaterialButton reject;

    public final TextView tagInfo;

    public final TextView uploadError;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters run in ASCII order of the field names; a caller that swaps two views of the same
     * type, such as accept and reject, still compiles but stores each view under the other's name.
     */
    public ProfileBindingBase(Object _bindingComponent, View _root, MaterialButton accept,
            TextView birdDetail, ChipGroup catAddChipGroupApproval1,
            HorizontalScrollView catAddScrollViewApproval1, TextView catColorApproval,
            ConstraintLayout innerTagConsLayout, TextInputEditText innerTagMan,
            Button innerTagManAdd, ChipGroup innerTagManChipGroup,
            HorizontalScrollView innerTagManChipScrollView, PhotoView loftImage, TextView phno,
            CircleImageView profileImage, TextView profileName, MaterialButton reject,
            TextView tagInfo, TextView uploadError) {
        // Zero local fields means no observable is tracked, matching ProfileBinding, whose
        // onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.accept = accept;
        this.birdDetail = birdDetail;
        this.catAddChipGroupApproval1 = catAddChipGroupApproval1;
        this.catAddScrollViewApproval1 = catAddScrollViewApproval1;
        this.catColorApproval = catColorApproval;
        this.innerTagConsLayout = innerTagConsLayout;
        this.innerTagMan = innerTagMan;
        this.innerTagManAdd = innerTagManAdd;
        this.innerTagManChipGroup = innerTagManChipGroup;
        this.innerTagManChipScrollView = innerTagManChipScrollView;
        this.loftImage = loftImage;
        this.phno = phno;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.reject = reject;
        this.tagInfo = tagInfo;
        this.uploadError = uploadError;
    }
}
