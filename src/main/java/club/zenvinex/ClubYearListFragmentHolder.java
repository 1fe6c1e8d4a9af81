/*
 * Wraps one ClubYearListFragment in a holder whose only state is a public final reference to it.
 */
package club.zenvinex;

import com.dranolix.racemanager.club.yearResult.ClubYearListFragment;

public final class ClubYearListFragmentHolder {
    public ClubYearListFragmentHolder(ClubYearListFragment fragment) {
        this.fragment = fragment;
    }

    public final ClubYearListFragment fragment;
}
