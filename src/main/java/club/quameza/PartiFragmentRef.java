/*
 * Wraps one PartiSpecificPointsFragment in a final field that the constructor sets once and
 * nothing reassigns.
 */
package club.quameza;

import com.dranolix.racemanager.club.partiSpecific.PartiSpecificPointsFragment;

public final class PartiFragmentRef {

    public final PartiSpecificPointsFragment fragment;

    public PartiFragmentRef(PartiSpecificPointsFragment partiSpecificPointsFragment) {
        fragment = partiSpecificPointsFragment;
    }

}
