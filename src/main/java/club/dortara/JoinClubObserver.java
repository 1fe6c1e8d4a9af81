/*
 * Reacts to LiveData emissions for JoinClubFragment. With kind 0 the value is a Boolean: false
 * shows the fragment's progress bar, and true hides it and then filters the club list. Any other
 * kind ignores the emitted value and only re-filters.
 */
package club.dortara;

import android.view.View;
import androidx.lifecycle.Observer;

import com.dranolix.racemanager.mainUI.club.JoinClubFragment;

import app.databinding.ClubListBaseBinding;

/** Observer for JoinClubFragment; kind 0 watches the loaded flag, any other kind the search query. */
public final class JoinClubObserver implements Observer {

    public final int kind;

    public final JoinClubFragment fragment;

    public JoinClubObserver(JoinClubFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 is registered only on a LiveData of Boolean; any other
                // type throws ClassCastException here.
                Boolean bool = (Boolean) obj;
                if (!bool) {
                    ClubListBaseBinding binding = this.fragment.binding;
                    // Filtering runs only after loading has finished.
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    ClubListBaseBinding binding2 = this.fragment.binding;
                    binding2.progressBar.setVisibility(View.GONE);
                    // The bar is hidden before filtering, so filterClubs runs with the loading
                    // indicator already gone.
                    this.fragment.filterClubs();
                }
                return;
            default:
                // The value is discarded, so each emission, such as each new search string,
                // triggers a full filterClubs pass.
                this.fragment.filterClubs();
                return;
        }
    }

}
