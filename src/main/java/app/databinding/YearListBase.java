/*
 * Holds the RecyclerView of a year list layout as a final field, set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class YearListBase extends ViewDataBinding {

  public static final int layoutId = 0;

  public final RecyclerView recycleViewYearList;

  public YearListBase(Object object, View view, RecyclerView recycleViewYearList) {
    // Zero observed local fields, so no listeners are registered.
    super(object, view, 0);
    this.recycleViewYearList = recycleViewYearList;
  }
}
