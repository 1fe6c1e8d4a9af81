/*
 * Holds a reference to a PrideVanFragment and has no behaviour of its own.
 */
package pridevan;

import com.dranolix.racemanager.races.prideVan.PrideVanFragment;

public final class TagPhotoClickListener {
    public final PrideVanFragment fragment;

    public TagPhotoClickListener(PrideVanFragment prideVanFragment) {
        this.fragment = prideVanFragment;
    }
}
