package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavBaseBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNavigation;

  public final RadioGroup radioGroup;

  /** The category bar and the bottom navigation, hidden on the race screen's inner pages (RaceInfoObserver). */
  public View primaryView;

  public View secondaryView;

  /**
   * Both views are final and set once. The 0 passed to ViewDataBinding means no observable local
   * fields.
   */
  public NavBaseBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, 0);
    this.bottomNavigation = bottomNavigation;
    this.radioGroup = radioGroup;
  }
}
