/*
 * Holds the 26 views of the main race page as final fields: the category radio group and its
 * scroller, the loft, bird, photo and liberation buttons, the race detail texts, and the
 * participants header, list and show-more button. The constructor stores each argument once; a
 * subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 *<p>
 *It represents a main race page.
 * It contains the race details and the race participants.
 *</p>
 */
public abstract class RaceOptionsBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextView admins;
  public final RadioGroup catRadioGroup;
  public final HorizontalScrollView catRadioGroupView;
  public final TextView clubName;
  public final TextView conveyor;
  public final TextView dfl;
  /**
   * An ImageButton, while the other action views here are Buttons.
   */
  public final ImageButton editParticipants;
  public final TextView libDate;
  public final TextView libTime;
  public final Button myBirds;
  public final Button myPhotos;
  public final TextView noPartiText;
  public final TextView partiHeader;
  public final RecyclerView partiRecycleView;
  public final Button partiShowMore;
  /**
   * RaceOptionsBinding fills this from the race_cat view, so the name differs from the id.
   */
  public final TextView raceCategory;
  public final TextView raceId;
  public final TextView raceIdText;
  public final TextView raceLocation;
  public final TextView raceName;
  /**
   * RaceOptionsBinding fills this from the race_parti_card view.
   */
  public final CardView raceParticipantsCard;
  public final TextView racePoint;
  /**
   * In RaceOptionsBinding this is slot 0, the view whose tag it clears.
   */
  public final NestedScrollView rootScrollView;
  public final TextView singleDevice;
  public final Button viewLiberation;
  public final Button viewLoft;

  /**
   * Parameters follow the field names in alphabetical order; a view added here needs its argument
   * inserted at the matching position in every subclass call, and same-typed neighbours swapped by
   * mistake still compile.
   */
  public RaceOptionsBindingBase(Object bindingComponent, View root
      , TextView admins, RadioGroup catRadioGroup, HorizontalScrollView catRadioGroupView, TextView clubName, TextView conveyor
      , TextView dfl, ImageButton editParticipants, TextView libDate, TextView libTime, Button myBirds
      , Button myPhotos, TextView noPartiText, TextView partiHeader, RecyclerView partiRecycleView, Button partiShowMore
      , TextView raceCategory, TextView raceId, TextView raceIdText, TextView raceLocation, TextView raceName
      , CardView raceParticipantsCard, TextView racePoint, NestedScrollView rootScrollView, TextView singleDevice, Button viewLiberation
      , Button viewLoft) {
    // The 0 means no observable fields are tracked, so no field change triggers a rebind.
    super(bindingComponent, root, 0);

    // store views ref.
    this.admins = admins;
    this.catRadioGroup = catRadioGroup;
    this.catRadioGroupView = catRadioGroupView;
    this.clubName = clubName;
    this.conveyor = conveyor;
    this.dfl = dfl;
    this.editParticipants = editParticipants;
    this.libDate = libDate;
    this.libTime = libTime;
    this.myBirds = myBirds;
    this.myPhotos = myPhotos;
    this.noPartiText = noPartiText;
    this.partiHeader = partiHeader;
    this.partiRecycleView = partiRecycleView;
    this.partiShowMore = partiShowMore;
    this.raceCategory = raceCategory;
    this.raceId = raceId;
    this.raceIdText = raceIdText;
    this.raceLocation = raceLocation;
    this.raceName = raceName;
    this.raceParticipantsCard = raceParticipantsCard;
    this.racePoint = racePoint;
    this.rootScrollView = rootScrollView;
    this.singleDevice = singleDevice;
    this.viewLiberation = viewLiberation;
    this.viewLoft = viewLoft;
  }
}
