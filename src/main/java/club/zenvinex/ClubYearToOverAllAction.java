/*
 * Describes one navigation action from the club year list to the overall result screen, with the
 * chosen year as its only argument. equals and hashCode depend on the year alone, so two actions
 * for the same year are interchangeable.
 */
package club.zenvinex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.work.StringFormatter;
import com.dranolix.racemanager.R;

public final class ClubYearToOverAllAction implements NavDirections {
    public final int year;

    public ClubYearToOverAllAction(int year) {
        super();

        this.year = year;
    }

    @Override
    public final Bundle getArguments() {

        Bundle result = new Bundle();
        // Builds a fresh Bundle on each call and stores the year under the key "year".
        result.putInt("year", this.year);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_clubYearListFragment_to_clubOverAllResultFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ClubYearToOverAllAction)) {
            return false;
        } else {
            ClubYearToOverAllAction that = (ClubYearToOverAllAction)o;
            return this.year == that.year;
        }
    }

    @Override
    public final int hashCode() {
        // The year itself serves as the hash, so actions that are equal (same year) always hash
        // equally, as equals requires.
        return this.year;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("ActionClubYearListFragmentToClubOverAllResultFragment(year="),this.year,")");
    }
}
