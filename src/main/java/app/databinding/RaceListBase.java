/*
 * Holds the race list screen's views as final fields, filled once by a subclass constructor. Five
 * of them are also stored under second names. Each alias field is assigned the same reference as
 * its original, so both names reach one widget.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class RaceListBase extends ViewDataBinding {

  public final ContentLoadingProgressBar PGB;

  public final ConstraintLayout cl;

  public final TextView dateOfBirthText;

  public final ConstraintLayout itemLayoutRace;

  public final TextView noRaceText;

  public final RecyclerView raceListView;

  public final MaterialButton registerRaceList;

  // race_main_fragment's views under the names RaceMainObserver and ParticipantsUpdater use: the
  // progress bar, the participants heading, the velocity box (consLayout) and its text, the show-more button.
  public final ContentLoadingProgressBar progressBar;
  public final TextView emptyText, velocityText;
  public final ConstraintLayout velocityFab;
  public final MaterialButton actionButton;

  /**
   * The arguments must come in alphabetical field order. The alias fields take no parameters of
   * their own and are derived from these ones.
   */
  public RaceListBase(Object object, View view,
      ContentLoadingProgressBar PGB, ConstraintLayout cl, TextView dateOfBirthText,
      ConstraintLayout itemLayoutRace, TextView noRaceText, RecyclerView raceListView,
      MaterialButton registerRaceList) {
    // Zero observed local fields.
    super(object, view, 0);
    this.PGB = PGB;
    this.cl = cl;
    this.dateOfBirthText = dateOfBirthText;
    this.itemLayoutRace = itemLayoutRace;
    this.noRaceText = noRaceText;
    this.raceListView = raceListView;
    this.registerRaceList = registerRaceList;
    // The aliases copy references rather than views: progressBar is PGB, emptyText is noRaceText,
    // velocityFab is cl, velocityText is dateOfBirthText and actionButton is registerRaceList.
    this.progressBar = PGB;
    this.emptyText = noRaceText;
    this.velocityFab = cl;
    this.velocityText = dateOfBirthText;
    this.actionButton = registerRaceList;
  }
}
