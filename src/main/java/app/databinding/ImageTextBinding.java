/*
 * Binds a layout that exposes no view fields and passes only the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
    
}
