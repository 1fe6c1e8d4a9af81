package app.raceresult;

import android.view.View;

import ce.s_2;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

/**
 * Handles a tap on a result entry. Every kind calls openOthersResults with the same racer, so kind
 * only records which place built the listener.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultListeners listeners;
    public final RacerModel defaultKind;

    public ResultClickListener(ResultListeners resultListeners, RacerModel racerModel, int kind) {
        this.kind = kind;
        this.listeners = resultListeners;
        this.defaultKind = racerModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Reached for kinds other than 0, 1 and 2. The action is the same as in the podium
            // cases.
            default: {
                int holderKind = ResultRowHolder.defaultKind;
                s_2.j(this.listeners, "$clickListener");
                s_2.j(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 2: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 1: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
            case 0: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(this.listeners, "$mListeners");
                s_2.j(this.defaultKind, "$data");
                this.listeners.openOthersResults(this.defaultKind);
                return;
            }
        }
    }
}
