/*
 * Holds the views of a race result card: the calendar image, card border, date, day and month,
 * status, a line layout, location, the race's round icon, the race name and the club name. The
 * subclass supplies each view once, in the constructor's parameter order, and the fields never
 * change after that.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRaceResultBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  public final android.widget.ImageView calendarImage;
  public final androidx.cardview.widget.CardView cardBorder;
  public final android.widget.TextView date;
  public final android.widget.TextView day;
  public final android.widget.TextView status;
  public final androidx.constraintlayout.widget.ConstraintLayout line;
  public final android.widget.TextView locationName;
  public final android.widget.TextView month;
  public final de.hdodenhof.circleimageview.CircleImageView raceIcon;
  public final android.widget.TextView raceName;
  public final android.widget.TextView clubName;

  public BaseRaceResultBinding(Object bindingComponent, View root, android.widget.ImageView calendarImage, androidx.cardview.widget.CardView cardBorder, android.widget.TextView date, android.widget.TextView day, android.widget.TextView status, androidx.constraintlayout.widget.ConstraintLayout line, android.widget.TextView locationName, android.widget.TextView month, de.hdodenhof.circleimageview.CircleImageView raceIcon, android.widget.TextView raceName, android.widget.TextView clubName) {
    // Passing zero registers no observable fields, so this binding has no field changes to react
    // to.
    super(bindingComponent,root,0);
    this.calendarImage = calendarImage;
    this.cardBorder = cardBorder;
    this.date = date;
    this.day = day;
    this.status = status;
    this.line = line;
    this.locationName = locationName;
    this.month = month;
    this.raceIcon = raceIcon;
    this.raceName = raceName;
    this.clubName = clubName;
  }
}
