/*
 * Holds a detail screen's views as public final fields. These include a title and header row, two
 * progress bars, a chip filter row, a list area with a RecyclerView and empty text, a footer, and
 * a bottom area with a submit button. A subclass constructor passes each view once, in the
 * parameter order below, and the fields never change afterward. No observable local fields are
 * declared, so the binding keeps no data state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ContentLoadingProgressBar progressOne;
    public final ContentLoadingProgressBar progressTwo;
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final TextView headerText;
    public final ConstraintLayout filterLayout;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScroll;
    public final ConstraintLayout listLayout;
    public final TextView countText;
    public final TextView dateText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final RecyclerView itemList;
    public final TextView emptyText;
    public final TextView subtitleText;
    public final Button submitButton;
    public final ConstraintLayout bottomLayout;

    /**
     * Parameters of the same type are matched by position only. The eight TextViews go, in order,
     * to titleText, headerText, countText, dateText, nameText, footerText, emptyText and
     * subtitleText. The five ConstraintLayouts go to contentLayout, filterLayout, listLayout,
     * footerLayout and bottomLayout. Swapping two of them still compiles but binds the wrong view.
     */
    public AbstractDetailBinding(Object object, View view, TextView textView, ContentLoadingProgressBar contentLoadingProgressBar, ContentLoadingProgressBar contentLoadingProgressBar2, MaterialButton materialButton, ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton2, TextView textView2, ConstraintLayout constraintLayout2, ChipGroup chipGroup, HorizontalScrollView horizontalScrollView, ConstraintLayout constraintLayout3, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, ConstraintLayout constraintLayout4, TextView textView6, RecyclerView recyclerView, TextView textView7, TextView textView8, Button button, ConstraintLayout constraintLayout5) {
        // Zero tells ViewDataBinding there are no observable local fields to listen to.
        super(object, view, 0);
        this.titleText = textView;
        // The first progress bar parameter feeds progressOne and the second feeds progressTwo. The
        // two ImageButtons follow the same first-then-second order into backButton and menuButton.
        this.progressOne = contentLoadingProgressBar;
        this.progressTwo = contentLoadingProgressBar2;
        this.actionButton = materialButton;
        this.contentLayout = constraintLayout;
        this.backButton = imageButton;
        this.menuButton = imageButton2;
        this.headerText = textView2;
        this.filterLayout = constraintLayout2;
        this.chipGroup = chipGroup;
        this.chipScroll = horizontalScrollView;
        this.listLayout = constraintLayout3;
        this.countText = textView3;
        this.dateText = textView4;
        this.avatarImage = imageView;
        this.nameText = textView5;
        this.footerLayout = constraintLayout4;
        this.footerText = textView6;
        this.itemList = recyclerView;
        this.emptyText = textView7;
        this.subtitleText = textView8;
        this.submitButton = button;
        this.bottomLayout = constraintLayout5;
    }
}
