/*
 * Gives direct typed access to the five views of a colour list item: a subclass finds the views
 * and passes them to the only constructor, which stores each one in a final field for callers to
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ColorItemBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public ColorItemBinding(Object bindingComponent, View root,
            TextView catName,
            CardView colorCard,
            ImageButton deleteButton,
            CardView container,
            Button setColorButton
            ) {
        // Passing zero tells the binding base class that this binding observes no fields, so no
        // change listeners are ever registered.
        super(bindingComponent, root, 0);
        this.catName = catName;
        this.colorCard = colorCard;
        this.deleteButton = deleteButton;
        this.container = container;
        this.setColorButton = setColorButton;
    }

    public final TextView catName;
    public final CardView colorCard;
    public final ImageButton deleteButton;
    public final CardView container;
    public final Button setColorButton;
    
}
