package app.pointstable.ui;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.t0_2;

import java.util.LinkedHashMap;
import java.util.List;

public final class PointsTableViewModel extends t0_2 {
    public final LinkedHashMap entries;
    public List items;
    public final b0_2 pageCount;
    public final b0_2 selectedCatId;

    /**
     * Page count starts at 10 and the selected category id at "A". entries keeps insertion order.
     */
    public PointsTableViewModel() {
        this.entries = new LinkedHashMap();
        this.pageCount = new b0_2(10);
        this.selectedCatId = new b0_2("A");
    }
}
