/*
 * Routes SearchView text events to one of five fragments, picked by type. On each text change,
 * type 0 filters the club list directly, while types 1 to 3 and any other value push the text into
 * the fragment's searchQuery LiveData. On submit, type 0 does nothing more, while the others hide
 * the keyboard. Every branch returns true, so the SearchView treats each event as handled.
 */
package app.club.ui;

import app.core.SharedUtils;

import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import com.dranolix.racemanager.club.ClubWelnoLixFragment;
import com.dranolix.racemanager.races.approval.FendaVelFragment;
import com.dranolix.racemanager.races.federation.result.FedResultFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.result.RaceResultFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Selects both the handling and the cast: the fragment must be the class that matches this
     * value, or a ClassCastException is thrown.
     */
    public final int type;
    public final Fragment fragment;

    public SearchQueryListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        int i2 = this.type;
        Fragment current = this.fragment;

        switch (i2) {
            case 0:
                ClubWelnoLixFragment this$0 = (ClubWelnoLixFragment) current;
                int i = ClubWelnoLixFragment.defaultId;
                // The club list is filtered on every keystroke rather than through a LiveData.
                this$0.filterList(str);
                return true;

            case 1:
                FendaVelFragment fendaVelFragment = (FendaVelFragment) current;
                fendaVelFragment.getSearchQuery().setValue(str);
                return true;

            case 2:
                FedResultFragment federationResultFragment = (FedResultFragment) current;
                federationResultFragment.getSearchQuery().setValue(str);
                return true;

            case 3:
                RaceHomeFragment raceHomeFragment = (RaceHomeFragment) current;
                raceHomeFragment.searchQuery.setValue(str);
                return true;

            default:
                RaceResultFragment raceResultHomeFragment = (RaceResultFragment) current;
                raceResultHomeFragment.getSearchQuery().setValue(str);
                return true;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        switch (this.type) {
            case 0:
                // Type 0 already filters while typing, so submit only consumes the event.
                return true;

            case 1:
                SharedUtils.hideKeyboard((FendaVelFragment) fragment);
                return true;

            case 2:
                SharedUtils.hideKeyboard((FedResultFragment) fragment);
                return true;

            case 3:
                SharedUtils.hideKeyboard((RaceHomeFragment) fragment);
                return true;

            default:
                SharedUtils.hideKeyboard((RaceResultFragment) fragment);
                return true;
        }
    }
}
