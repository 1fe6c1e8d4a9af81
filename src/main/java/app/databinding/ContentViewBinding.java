/*
 * Holds one extra view, contentView, beside the binding's root, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewBinding extends ViewDataBinding {
    public final View contentView;

    public ContentViewBinding(Object object, View view, View view2) {
        super(object, view, 0);
        this.contentView = view2;
    }
}
