/*
 * Abstract binding for a list screen with loading states, holding a RecyclerView, a progress bar,
 * an empty text, a message text and a retry button. Besides storing the views, it offers a static
 * inflate that builds a binding straight from a layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final ProgressBar progressBar;

    public final MaterialButton retryButton;

    public final RecyclerView listView;

    public final TextView messageText;

    public BaseProgressBinding(Object _bindingComponent, View _root, TextView emptyText, ProgressBar progressBar, MaterialButton retryButton, RecyclerView listView, TextView messageText) {
        super(_bindingComponent, _root, 0);

        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.listView = listView;
        this.messageText = messageText;
    }

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Inflates the fragment_tag_gallery layout with the default binding component. When
     * attachToRoot is false, root only supplies layout parameters and the view is not added to it.
     */
    public static BaseProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_tag_gallery, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
