/*
 * Tap handler for a racer's view that opens the others-results screen for that racer through
 * ResultListeners.openOthersResults.
 */
package app.raceresult;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * Only changes the label given to the null checks: RaceResultObserver passes 0, 1 or 2 for the
     * podium slots, and other values take the default branch; the action is the same in all.
     */
    public final int kind;
    public final ResultListeners listeners;
    /**
     * Racer passed to openOthersResults on every tap.
     */
    public final RacerModel defaultKind;

    public ResultClickListener(ResultListeners resultListeners, RacerModel racerModel, int kind) {
        this.kind = kind;
        this.listeners = resultListeners;
        this.defaultKind = racerModel;
    }

    @Override
    public final void onClick(View view) {
        // Each branch checks both fields with Intrinsics.checkNotNullParameter, which throws on
        // null before the ResultListeners call is made.
        switch (this.kind) {
            default: {
                int holderKind = ResultRowHolder.defaultKind;
                Intrinsics.checkNotNullParameter(this.listeners, "$clickListener");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 2: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 1: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 0: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
        }
    }
}
