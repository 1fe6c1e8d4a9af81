package app.raceresult;

import android.view.View;

import ce.s_2;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

/**
 * Long-press handler. Every kind calls showResultOptions for its racer and returns true, which
 * marks the long press as consumed so the view does not also report a click.
 */
public final class ResultLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ResultListeners listeners;
    public final RacerModel defaultKind;

    public ResultLongClickListener(ResultListeners resultListeners, RacerModel racerModel, int kind) {
        this.kind = kind;
        this.listeners = resultListeners;
        this.defaultKind = racerModel;
    }

    /**
     * Returns true even when showResultOptions shows nothing, e.g. when licenseRequired is false.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default: {
                int holderKind = ResultRowHolder.defaultKind;
                s_2.j(this.listeners, "$clickListener");
                s_2.j(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 1: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 2: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
            case 0: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.showResultOptions(this.defaultKind);
                return true;
            }
        }
    }
}
