/*
 * Holds final references to the views of a bird-detail layout so screen code can reach them
 * without lookups. A subclass finds each view and hands it to the constructor, which stores it
 * once, and no field is reassigned later. Several views are stored under two field names, and both
 * names hold the same object. The base class is told there are no observable fields, so no data
 * change here triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;

public abstract class BirdDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Matches the zero passed to the ViewDataBinding constructor: this binding watches no
     * observable fields.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ImageButton arrowLeft;
    public final ImageButton arrowRight;
    public final TextView birdInfo;
    public final ChipGroup catChipGroup;
    public final HorizontalScrollView catChipGroupScroll;
    public final TextView distance;
    public final Button enterBirdDetails;
    public final PhotoView image;
    public final TextView imageNumber;
    public final LinearLayout multiImage;
    public final TextView noData;
    public final Button reapprove;
    public final LinearLayout requestLayout;
    public final TextView status;
    public final TextView timeTaken;
    public final TextView uploadStatus;
    public final Button uploadStatusButton;
    public final TextView velocity;
    // Names the Java screen helpers (MyRequestObserver) use for the views above.
    public final TextView noDataText, imageNumberText, statusText, uploadStatusText, birdInfoText, timeTakenText, velocityText, distanceText;
    /**
     * Alias for reapprove, assigned the same Button in the constructor.
     */
    public final Button reapproveButton;
    /**
     * Alias for image; both name the same PhotoView.
     */
    public final PhotoView resultImage;

    /**
     * Callers must pass views in this parameter order. Many parameters share the TextView type, so
     * swapping two of them would still compile but fill the wrong fields.
     */
    public BirdDetailBinding(Object _bindingComponent, View _root
        , ImageButton arrowLeft, ImageButton arrowRight, TextView birdInfo, ChipGroup catChipGroup
        , HorizontalScrollView catChipGroupScroll, TextView distance, Button enterBirdDetails
        , PhotoView image, TextView imageNumber, LinearLayout multiImage, TextView noData
        , Button reapprove, LinearLayout requestLayout, TextView status, TextView timeTaken
        , TextView uploadStatus, Button uploadStatusButton, TextView velocity) {
        super(_bindingComponent, _root, 0);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.birdInfo = birdInfo;
        this.catChipGroup = catChipGroup;
        this.catChipGroupScroll = catChipGroupScroll;
        this.distance = distance;
        this.enterBirdDetails = enterBirdDetails;
        this.image = image;
        this.imageNumber = imageNumber;
        this.multiImage = multiImage;
        this.noData = noData;
        this.reapprove = reapprove;
        this.requestLayout = requestLayout;
        this.status = status;
        this.timeTaken = timeTaken;
        this.uploadStatus = uploadStatus;
        this.uploadStatusButton = uploadStatusButton;
        this.velocity = velocity;
        // Each alias gets the very same view as its primary field, so text set through statusText
        // shows up on status, and the reverse.
        this.noDataText = noData;
        this.imageNumberText = imageNumber;
        this.statusText = status;
        this.uploadStatusText = uploadStatus;
        this.birdInfoText = birdInfo;
        this.timeTakenText = timeTaken;
        this.velocityText = velocity;
        this.distanceText = distance;
        this.reapproveButton = reapprove;
        this.resultImage = image;
    }

}
