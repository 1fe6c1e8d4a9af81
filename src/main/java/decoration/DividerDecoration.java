package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The thin line between the rows of a vertical bird or racer list (BirdsHome, RaceBirds).
 */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
