/*
 * Abstract ViewDataBinding base that passes its root view up with zero observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {

    public BindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
