/*
 * Base binding that keeps a category RadioGroup, its HorizontalScrollView and a label TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBindingBase extends ViewDataBinding {
  /**
   * buttons is stored as categoryGroup and textView as categoryLabel; scrollView keeps its name.
   */
  public RadioBindingBase(Object _bindingComponent, View _root,
      @NonNull RadioGroup buttons, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView textView) {
    // 0 observable local fields.
    super(_bindingComponent, _root, 0);
    this.categoryGroup = buttons;
    this.scrollView = scrollView;
    this.categoryLabel = textView;
  }

  @NonNull
  public final RadioGroup categoryGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView categoryLabel;
}
