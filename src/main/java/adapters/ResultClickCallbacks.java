/*
 * Receives taps and long taps on a result card, along with its result and card view.
 */
package adapters;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.datamodel.ResultModel;

public interface ResultClickCallbacks {
    void onResultClick(ResultModel resultModel, CardView cardView);

    void onResultLongClick(ResultModel resultModel, CardView cardView);
}
