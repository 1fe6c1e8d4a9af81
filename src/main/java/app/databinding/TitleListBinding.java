/*
 * Holds a RecyclerView and a title text of a titled list. A subclass passes both views to the
 * constructor, which keeps them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public TitleListBinding(Object bindingComponent, View root,
            RecyclerView recycleView,
            AppCompatTextView title
            ) {
        super(bindingComponent, root, 0);
        this.recycleView = recycleView;
        this.title = title;
    }

    public final RecyclerView recycleView;
    public final AppCompatTextView title;
    
}
