/*
 * Forwards SearchView input to a fragment's search-query LiveData: JoinClubFragment for kind 0,
 * MainClub for any other kind. Each change in the text is pushed as it is typed. Submitting
 * collapses the menu item, clears the box and resets the query to an empty string, so observers of
 * that LiveData see each change.
 */
package club.dortara;

import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.dranolix.racemanager.mainUI.club.JoinClubFragment;
import com.dranolix.racemanager.mainUI.club.MainClub;

/** Forwards search input to JoinClubFragment (kind 0) or MainClub (any other kind). */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final int kind;

    /**
     * Collapsed on submit; it must be the menu item hosting searchView.
     */
    public final MenuItem menuItem;

    public final SearchView searchView;

    public final Fragment fragment;

    public SearchQueryListener(MenuItem menuItem, SearchView searchView, Fragment fragment, int i) {
        this.kind = i;
        this.menuItem = menuItem;
        this.searchView = searchView;
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        switch (this.kind) {
            case 0:
                ((JoinClubFragment) this.fragment).getSearchQuery().setValue(str);
                return true;
            default:
                ((MainClub) this.fragment).getSearchQuery().setValue(str);
                return true;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        switch (this.kind) {
            case 0:
                this.menuItem.collapseActionView();
                this.searchView.setQuery("", false);
                ((JoinClubFragment) this.fragment).getSearchQuery().setValue("");
                return true;
            default:
                this.menuItem.collapseActionView();
                this.searchView.setQuery("", false);
                ((MainClub) this.fragment).getSearchQuery().setValue("");
                return true;
        }
    }

}
