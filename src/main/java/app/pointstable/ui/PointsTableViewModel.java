/*
 * Holds points table state in a ViewModel. It has an insertion-ordered map from string keys to
 * integer lists, an items list left null until assigned, a page count starting at 10 and a
 * selected category id starting at "A".
 */
package app.pointstable.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.List;

public final class PointsTableViewModel extends ViewModel {
    public final LinkedHashMap<String, List<Integer>> entries;
    public List<Integer> items;
    public final MutableLiveData<Integer> pageCount;
    public final MutableLiveData<String> selectedCatId;

    public PointsTableViewModel() {
        this.entries = new LinkedHashMap();
        this.pageCount = new MutableLiveData<>(10);
        this.selectedCatId = new MutableLiveData<>("A");
    }
}
