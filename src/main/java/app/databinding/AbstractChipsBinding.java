/*
 * Holds the result detail screen's views as public final fields. A subclass constructor fills them
 * once, passing each mapped view in a fixed parameter order. Three fields are second names for
 * views that are already held, so both names always point at the same object. tagDetail wraps the
 * included form binding. The static inflate method builds the whole binding from the
 * fragment_result_detail layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class AbstractChipsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ContentLoadingProgressBar progressBar;
    public final Button addButton;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScroll;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ImageButton imageButton;
    public final BirdFormBaseBinding toolbarSection;
    public final BaseRaceResultBinding progressOverlaySection;
    // The names app.resultdetail.ResultDetailClickListener uses: the bird card it opens and closes, the
    // bird chip row shown with it, the result image and the bird form's fields.
    public final ConstraintLayout tagPanel;
    public final HorizontalScrollView tagPanelActions;
    public final ImageView image;
    public final BaseBirdsAddBinding.EditForm tagDetail;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractChipsBinding(Object object, View view, ContentLoadingProgressBar contentLoadingProgressBar, Button button, ChipGroup chipGroup, HorizontalScrollView horizontalScrollView, ConstraintLayout constraintLayout, ImageView imageView, ImageButton imageButton, BirdFormBaseBinding birdFormBaseBinding, BaseRaceResultBinding baseRaceResultBinding) {
        // The third argument is the number of observable local fields that ViewDataBinding tracks
        // for this binding. It is 2 here, while AbstractDetailBinding and the other abstract
        // bindings beside it pass 0.
        super(object, view, 2);
        this.progressBar = contentLoadingProgressBar;
        this.addButton = button;
        this.chipGroup = chipGroup;
        this.chipScroll = horizontalScrollView;
        this.contentLayout = constraintLayout;
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.toolbarSection = birdFormBaseBinding;
        this.progressOverlaySection = baseRaceResultBinding;
        // tagPanel, tagPanelActions and image reuse the constructor arguments already stored in
        // contentLayout, chipScroll and imageView. A change made through one name is seen through
        // the other.
        this.tagPanel = constraintLayout;
        this.tagPanelActions = horizontalScrollView;
        this.image = imageView;
        // A null form binding leaves tagDetail null instead of building a wrapper, so callers must
        // check it before use.
        this.tagDetail = birdFormBaseBinding == null ? null : new BaseBirdsAddBinding.EditForm(birdFormBaseBinding);
    }

    /**
     * Inflates fragment_result_detail through the default binding component. attachToRoot keeps
     * its LayoutInflater meaning of adding the new view to root.
     */
    public static AbstractChipsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_result_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
