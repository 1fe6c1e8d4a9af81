/*
 * Abstract holder for a race list screen: an add button, a progress bar, a RecyclerView and a text
 * view. The static inflate method creates the binding from the fragment_federation_races_list
 * layout, and subclasses supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class RaceListBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int UI_STATE_DEFAULT = 0;

    public final Button addRace;
    public final TextView noRaceText;
    public final ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public RaceListBaseBinding(Object bindingComponent, View root,
                                                Button addRace, TextView noRaceText, ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recycleView) {
        super( bindingComponent, root, 0);
        this.addRace = addRace;
        this.noRaceText = noRaceText;
        this.progressBar = progressBar;
        this.recycleView = recycleView;
    }

    public static RaceListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is passed as the binding component, and the
        // returned binding is cast to this type.
        return inflateInternal(inflater, com.dranolix.racemanager.R.layout.fragment_federation_races_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
