/*
 * Wraps one RaceResultPhotosFragment and is passed along when result rows are created.
 */
package app.race.ui2;

public final class ResultFragmentHolder {
    public final RaceResultPhotosFragment fragment;

    public ResultFragmentHolder(RaceResultPhotosFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
