/*
 * Long-press handler for a racer's view that opens the result options dialog through
 * ResultListeners.showResultOptions.
 */
package app.raceresult;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

public final class ResultLongClickListener implements View.OnLongClickListener {
    /**
     * Selects only the label used in the null checks; the podium slots pass 0, 1 or 2 and any
     * other value takes the default branch, but every branch makes the same call.
     */
    public final int kind;
    public final ResultListeners listeners;
    /**
     * Racer handed to showResultOptions on each long press.
     */
    public final RacerModel defaultKind;

    public ResultLongClickListener(ResultListeners resultListeners, RacerModel racerModel, int kind) {
        this.kind = kind;
        this.listeners = resultListeners;
        this.defaultKind = racerModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every branch returns true, marking the long press as handled, even when
        // showResultOptions returns early without showing a dialog; a null field throws in
        // checkNotNullParameter first.
        switch (this.kind) {
            default: {
                int holderKind = ResultRowHolder.defaultKind;
                Intrinsics.checkNotNullParameter(this.listeners, "$clickListener");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 1: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 2: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 0: {
                int requestCode = RaceResult.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.listeners, "$mListeners");
                Intrinsics.checkNotNullParameter(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
        }
    }
}
