/*
 * Holds three text views, a zoomable PhotoView and a button of a record screen. The static inflate
 * builds the binding from R.layout.fragment_race_image_full_screen. The constructor stores each
 * view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class RaceRecordBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    public RaceRecordBinding(Object bindingComponent, View root,
            TextView distanceText,
            PhotoView imageView,
            Button reapproveButton,
            TextView timeTakenText,
            TextView velocityText
            ) {
        // A local field count of zero means the base class tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.distanceText = distanceText;
        this.imageView = imageView;
        this.reapproveButton = reapproveButton;
        this.timeTakenText = timeTakenText;
        this.velocityText = velocityText;
    }

    public final TextView distanceText;
    public final PhotoView imageView;
    public final Button reapproveButton;
    public final TextView timeTakenText;
    public final TextView velocityText;
    

    public static RaceRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component instead of the default component used by other
        // inflate methods here. With attachToRoot true, the view is added to root.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_race_image_full_screen, root, attachToRoot, null);
    }
}
