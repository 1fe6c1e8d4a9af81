/*
 * Forwards a click on a racer's view to a RacerActionListener. The racer is captured when the
 * listener is built, and a kind chooses the action: 0 promotes, 1 demotes, and any other value
 * shows the racer.
 */
package app.race.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModel;

public final class RacerClickListener implements View.OnClickListener {
    public final int kind;
    public final RacerActionListener listener;
    public final RacerModel racer;

    public RacerClickListener(RacerActionListener listener, RacerModel racer, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.racer = racer;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RacerModel racer = this.racer;
        RacerActionListener listener = this.listener;
        switch (kind) {
            case 0:
                // The null checks on the captured listener and racer run on each click, before the
                // callback.
                Intrinsics.checkNotNullParameter(listener, "$clickListener");
                Intrinsics.checkNotNullParameter(racer, "");
                // uid and username are read through the getters at click time, not when the
                // listener is built.
                listener.promoteRacer(racer.getUid(), racer.getUsername());
                return;

            case 1:
                Intrinsics.checkNotNullParameter(listener, "$clickListener");
                Intrinsics.checkNotNullParameter(racer, "");
                listener.demoteRacer(racer.getUid(), racer.getUsername());
                return;

            default:
                Intrinsics.checkNotNullParameter(listener, "$clickListener");
                Intrinsics.checkNotNullParameter(racer, "");
                listener.showRacer(racer);
                return;
        }
    }
}
