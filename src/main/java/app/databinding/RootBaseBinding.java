/*
 * Abstract binding base exposing one ConstraintLayout as rootLayout. Subclasses pass it in along
 * with the root view, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public RootBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
