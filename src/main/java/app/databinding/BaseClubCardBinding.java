/*
 * Keeps the four views of a club card (an icon, a card container, and the club's full and short
 * names) as public final fields that a subclass's constructor sets once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseClubCardBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  public final android.widget.ImageView clubIcon;
  public final androidx.cardview.widget.CardView cardView;
  public final android.widget.TextView clubNameFull;
  public final android.widget.TextView clubNameShort;

  public BaseClubCardBinding(Object bindingComponent, View root, android.widget.ImageView clubIcon, androidx.cardview.widget.CardView cardView, android.widget.TextView clubNameFull, android.widget.TextView clubNameShort) {
    // Passing zero registers no observable fields, so nothing on a card is watched for changes.
    super(bindingComponent,root,0);
    this.clubIcon = clubIcon;
    this.cardView = cardView;
    this.clubNameFull = clubNameFull;
    this.clubNameShort = clubNameShort;
  }
}
