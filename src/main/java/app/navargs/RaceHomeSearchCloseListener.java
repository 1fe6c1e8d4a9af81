/*
 * When the SearchView closes, clears the fragment's searchQuery to an empty string and returns
 * true, which tells SearchView to skip its default close handling.
 */
package app.navargs;

import android.widget.SearchView;

import com.dranolix.racemanager.races.home.RaceHomeFragment;

public final class RaceHomeSearchCloseListener implements SearchView.OnCloseListener {
    public final RaceHomeFragment fragment;

    public RaceHomeSearchCloseListener(RaceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClose() {
        this.fragment.searchQuery.setValue("");
        return true;
    }
}
