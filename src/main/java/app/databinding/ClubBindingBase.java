/*
 * Holds the club screen's views for a subclass to fill. The constructor copies 22 arguments into
 * same-named final fields and passes 0 observable fields to ViewDataBinding. acceptedOptions stays
 * null until a subclass assigns it after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ClubBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView clubIcon;

  @NonNull
  public final NestedScrollView optionsScrollView;

  @NonNull
  public final TextView clubLicenseAvailable;

  @NonNull
  public final TextView clubLicenseDate;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubNameFull;

  @NonNull
  public final CardView clubOptionsCard;

  @NonNull
  public final Button createLicense;

  @NonNull
  public final Button createRace;

  @NonNull
  public final Button giveLicense;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final Button joinClub;

  @NonNull
  public final CardView licenseInfoCard;

  @NonNull
  public final TextView loftDistance;

  @NonNull
  public final RecyclerView mainClubRecycle;

  @NonNull
  public final TextView partiHeader;

  @NonNull
  public final CardView welnoLixCard;

  @NonNull
  public final MaterialButton showMoreParti;

  @NonNull
  public final Button viewHistory;

  @NonNull
  public final Button viewLoft;

  @NonNull
  public final Button viewRequest;

  @NonNull
  public final Button viewYearResult;

  /** The options row (options_scroll_view), set by ClubBinding. */
  public HorizontalScrollView acceptedOptions;

  /**
   * Parameters are positional and eight of them are Button. Swapping two Button arguments compiles
   * but wires the wrong view, so callers must keep this exact order.
   */
  public ClubBindingBase(Object _bindingComponent, View _root, ImageView clubIcon,
      NestedScrollView optionsScrollView, TextView clubLicenseAvailable, TextView clubLicenseDate,
      TextView clubName, TextView clubNameFull, CardView clubOptionsCard, Button createLicense,
      Button createRace, Button giveLicense, ImageView iconEdit, Button joinClub,
      CardView licenseInfoCard, TextView loftDistance, RecyclerView mainClubRecycle,
      TextView partiHeader, CardView welnoLixCard, MaterialButton showMoreParti,
      Button viewHistory, Button viewLoft, Button viewRequest, Button viewYearResult) {
    // 0 is the count of observable local fields, so no field listeners are created for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.clubIcon = clubIcon;
    this.optionsScrollView = optionsScrollView;
    this.clubLicenseAvailable = clubLicenseAvailable;
    this.clubLicenseDate = clubLicenseDate;
    this.clubName = clubName;
    this.clubNameFull = clubNameFull;
    this.clubOptionsCard = clubOptionsCard;
    this.createLicense = createLicense;
    this.createRace = createRace;
    this.giveLicense = giveLicense;
    this.iconEdit = iconEdit;
    this.joinClub = joinClub;
    this.licenseInfoCard = licenseInfoCard;
    this.loftDistance = loftDistance;
    this.mainClubRecycle = mainClubRecycle;
    this.partiHeader = partiHeader;
    this.welnoLixCard = welnoLixCard;
    this.showMoreParti = showMoreParti;
    this.viewHistory = viewHistory;
    this.viewLoft = viewLoft;
    this.viewRequest = viewRequest;
    this.viewYearResult = viewYearResult;
  }
}
