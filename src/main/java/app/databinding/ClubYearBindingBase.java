package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 *<p>
 *It contains a club year card with the club year text.
 *</p>
 */
public abstract class ClubYearBindingBase
        extends ViewDataBinding {
  public static final int DEFAULT_VARIABLE_ID = 0;

  // views declaration
  public final TextView clubYear;
  public final CardView yearCard;

  /**
   * clubYear comes before yearCard. ClubYearBinding passes slot 2 and then slot 1 to match.
   */
  public ClubYearBindingBase(Object bindingComponent, View root
      , TextView clubYear, CardView yearCard) {
    // Passes 0 as the local field count.
    super(bindingComponent, root, 0);

    // store views ref.
    this.clubYear = clubYear;
    this.yearCard = yearCard;
  }
}
