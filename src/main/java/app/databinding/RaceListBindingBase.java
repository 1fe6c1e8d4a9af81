/*
 * Holds the race list views as final fields set once by the constructor, and offers inflate, which
 * builds a binding for the fragment_club_over_all_result layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 *<p>
 *It represent the list of race view.
 *</p>
 */
public abstract class RaceListBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextView liveFedRace;
  public final TextView noRaceText;
  public final RecyclerView pointsRecycle;
  public final ProgressBar progressBar;
  public final Button viewRaceList;

  public RaceListBindingBase(Object bindingComponent, View root
      , TextView liveFedRace, TextView noRaceText, RecyclerView pointsRecycle
      , ProgressBar progressBar, Button viewRaceList) {
    // 0 means no observable fields are tracked.
    super(bindingComponent, root, 0);

    // store views ref.
    this.liveFedRace = liveFedRace;
    this.noRaceText = noRaceText;
    this.pointsRecycle = pointsRecycle;
    this.progressBar = progressBar;
    this.viewRaceList = viewRaceList;
  }

  /**
   * Delegates to inflateInternal with no binding component; if attachToRoot is true the new view
   * is added to root. The result is cast to this type, so a layout whose binding is another class
   * throws ClassCastException.
   */
  public static RaceListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_club_over_all_result, root, attachToRoot, null);
  }
}
