/*
 * Abstract binding for the club list layout that holds a loading progress bar and a club recycler,
 * with a static inflate that builds the binding for fragment_join_club.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dranolix.racemanager.R;

public abstract class ClubListBaseBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView clubRecycleView;

  static {
    ZERO = 0;
  }

  public ClubListBaseBinding(Object _bindingComponent, View _root,
      ContentLoadingProgressBar progressBar, RecyclerView clubRecycleView) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.clubRecycleView = clubRecycleView;
  }

  public static ClubListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates through the default data-binding component; the new view is attached to root only
    // when attachToRoot is true.
    return inflateInternal(inflater, R.layout.fragment_join_club, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
