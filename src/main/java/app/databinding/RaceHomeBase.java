package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

/**
 * Holds the race home screen's views and its included sub-binding as final fields, filled once by
 * a subclass after mapping. Several views are also stored under a second field name, so the same
 * widget can be reached either way. The superclass gets a local field count of 1, unlike the other
 * bases here, which pass 0.
 */
public abstract class RaceHomeBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public final ImageButton cameraButton;

  public final RadioGroup catRadioGroup;

  public final HorizontalScrollView catRadioGroupView;

  public final TextView dfl;

  public final CardView dflCard;

  public final TextView dflValue;

  public final RecyclerViewFastScroller fastscroller;

  /**
   * The binding of an included layout rather than a plain view. The subclass passes it and drives
   * it along with this binding.
   */
  public final ClubRaceBaseBinding included;

  public final TextView message;

  public final TextView noPhotoText;

  public final Button publishRace;

  public final ConstraintLayout rootView;

  public final Toolbar raceHomeToolbar;

  public final RecyclerView recycle;

  public final Button startRace;

  public final CardView startRaceLayout;

  public final Chronometer timeEnd;

  public final Chronometer timePassed;

  public final TextView timeText;

  public final LinearLayout toolbarLayout;

  public final TextView toolbarRaceName;

  public final Button viewRequest;

  public final Button viewResult;

  /** The same views under the names the app/navargs listeners (RaceHomeObserver) use. */
  public final Button viewRequestButton, startButton, publishButton;
  public final TextView messageText;
  public final ClubRaceBaseBinding includedBinding;

  /**
   * Parameters follow alphabetical field order. The subclass maps each one from a specific slot of
   * its bindings array.
   */
  public RaceHomeBase(Object object, View view, ImageButton cameraButton,
      RadioGroup catRadioGroup, HorizontalScrollView catRadioGroupView, TextView dfl,
      CardView dflCard, TextView dflValue, RecyclerViewFastScroller fastscroller,
      ClubRaceBaseBinding included, TextView message, TextView noPhotoText, Button publishRace,
      ConstraintLayout rootView, Toolbar raceHomeToolbar, RecyclerView recycle, Button startRace,
      CardView startRaceLayout, Chronometer timeEnd, Chronometer timePassed, TextView timeText,
      LinearLayout toolbarLayout, TextView toolbarRaceName, Button viewRequest,
      Button viewResult) {
    // One observed local field is declared here, where the other bases in this package declare
    // zero.
    super(object, view, 1);
    this.cameraButton = cameraButton;
    this.catRadioGroup = catRadioGroup;
    this.catRadioGroupView = catRadioGroupView;
    this.dfl = dfl;
    this.dflCard = dflCard;
    this.dflValue = dflValue;
    this.fastscroller = fastscroller;
    this.included = included;
    this.message = message;
    this.noPhotoText = noPhotoText;
    this.publishRace = publishRace;
    this.rootView = rootView;
    this.raceHomeToolbar = raceHomeToolbar;
    this.recycle = recycle;
    this.startRace = startRace;
    this.startRaceLayout = startRaceLayout;
    this.timeEnd = timeEnd;
    this.timePassed = timePassed;
    this.timeText = timeText;
    this.toolbarLayout = toolbarLayout;
    this.toolbarRaceName = toolbarRaceName;
    this.viewRequest = viewRequest;
    this.viewResult = viewResult;
    // Each alias is assigned from the constructor argument itself, so it is never a separate view.
    this.viewRequestButton = viewRequest;
    this.startButton = startRace;
    this.publishButton = publishRace;
    this.messageText = message;
    this.includedBinding = included;
  }
}
