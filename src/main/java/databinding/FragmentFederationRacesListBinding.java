/*
 * Wraps a data binding of the federation race list layout. inflate() has DataBindingUtil build the
 * RaceListBaseBinding, and the private constructor copies its views into final fields once, so
 * callers reach them without going through the base binding. getRoot() returns the base binding's
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RaceListBaseBinding;

import com.dranolix.racemanager.R;

/**
 * The federation race list's views (layout fragment_federation_races_list, bound by
 * app.databinding.RaceListBinding2) under the names FederationRacesListFragment and
 * CallbackDispatcher kind 25 use: add_race is addButton, no_race_text is statusText.
 */
public final class FragmentFederationRacesListBinding {
    public final RaceListBaseBinding base;
    public final RecyclerView recycleView;
    public final Button addButton;
    public final ProgressBar progressBar;
    public final TextView statusText;

    private FragmentFederationRacesListBinding(RaceListBaseBinding base) {
        this.base = base;
        this.recycleView = base.recycleView;
        this.addButton = base.addRace;
        this.progressBar = base.progressBar;
        this.statusText = base.noRaceText;
    }

    public View getRoot() {
        return base.getRoot();
    }

    public static FragmentFederationRacesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through, so with true the inflated root is already
        // added to parent when the wrapper is built.
        RaceListBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_federation_races_list, parent, attachToParent);
        return new FragmentFederationRacesListBinding(binding);
    }
}
