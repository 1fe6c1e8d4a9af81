package app.race.main;

import android.view.View;

import ce.s_2;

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
                s_2.j(listener, "$clickListener");
                s_2.j(racer, "");
                listener.promoteRacer(racer.getUid(), racer.getUsername());
                return;

            case 1:
                s_2.j(listener, "$clickListener");
                s_2.j(racer, "");
                listener.demoteRacer(racer.getUid(), racer.getUsername());
                return;

            default:
                s_2.j(listener, "$clickListener");
                s_2.j(racer, "");
                listener.showRacer(racer);
                return;
        }
    }
}
