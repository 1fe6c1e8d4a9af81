/*
 * Wraps a single PointsTableFragment reference in a final field so it can be passed around as one
 * object.
 */
package app.pointstable.ui;

import com.dranolix.racemanager.races.pointsTable.PointsTableFragment;

public final class PointsTableFragmentHolder {

    public final PointsTableFragment fragment;

    public PointsTableFragmentHolder( PointsTableFragment fragment) {
        this.fragment = fragment;
    }
}
