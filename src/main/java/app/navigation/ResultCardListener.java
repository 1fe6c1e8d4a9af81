/*
 * Forwards result-card clicks to the fragment together with the result and the card view: a plain
 * click goes to showResultOptions, and a long click goes to openPictureWithTransition. The
 * top-three layout listeners use the opposite pairing.
 */
package app.navigation;

import androidx.cardview.widget.CardView;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.result.RaceResultFragment;

import adapters.ResultClickCallbacks;

public final class ResultCardListener implements ResultClickCallbacks {
    public final RaceResultFragment fragment;

    public ResultCardListener(RaceResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResultClick(ResultModel resultModel, CardView cardView) {
        int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
        RaceResultFragment fragment = this.fragment;
        fragment.showResultOptions(resultModel, cardView);
    }

    @Override
    public final void onResultLongClick(ResultModel resultModel, CardView cardView) {
        int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
        RaceResultFragment fragment = this.fragment;
        fragment.openPictureWithTransition(resultModel, cardView);
    }
}
