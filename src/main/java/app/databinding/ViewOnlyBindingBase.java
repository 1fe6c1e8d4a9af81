/*
 * A minimal binding parent that passes the component and root up with zero observed fields and
 * declares no view fields.
 */
package app.databinding;

import android.view.View;

public abstract class ViewOnlyBindingBase extends androidx.databinding.ViewDataBinding {
    public ViewOnlyBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
