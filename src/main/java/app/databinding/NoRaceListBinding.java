/*
 * Holds the three views of a list screen: an empty-state text, a RecyclerView and a floating
 * action button. A subclass finds the views and passes them to the constructor, which stores them
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class NoRaceListBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public NoRaceListBinding(Object bindingComponent, View root,
            TextView noRaceText,
            RecyclerView recycleView,
            FloatingActionButton submit
            ) {
        // With zero local fields, the base class registers no observers for this binding.
        super(bindingComponent, root, 0);
        this.noRaceText = noRaceText;
        this.recycleView = recycleView;
        this.submit = submit;
    }

    public final TextView noRaceText;
    public final RecyclerView recycleView;
    public final FloatingActionButton submit;
    
}
