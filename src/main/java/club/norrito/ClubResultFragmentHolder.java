/*
 * Keeps one reference to a ClubOverAllResultFragment, fixed at construction, for code that needs
 * to reach that fragment.
 */
package club.norrito;

import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment;

public final class ClubResultFragmentHolder {
    public final ClubOverAllResultFragment fragment;

    public ClubResultFragmentHolder(ClubOverAllResultFragment fragment) {
        this.fragment = fragment;
    }
}
