package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Row divider of the race points list (RaceOverallPointsFragment): a vertical-list divider.
 */
public final class PointsDecoration extends DividerItemDecoration {
    public PointsDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
