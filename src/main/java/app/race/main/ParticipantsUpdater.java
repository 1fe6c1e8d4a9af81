package app.race.main;

import android.view.View;
import android.widget.TextView;

import adapters.RacerListAdapter;

import app.databinding.RaceListBase;
import app.race2.RaceViewModel;
import app.work.StringFormatter;

import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import java.util.List;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

import pi.o_2;

import ri.d_2;

import ti.h_2;

import yi.c_2;

/**
 * Each run keeps the race screen and participant list it was built with. create passes the same
 * two references to the new instance along with the new continuation.
 */
public final class ParticipantsUpdater extends h_2 implements c_2 {
    public final RaceMain raceMain;
    public final List participants;

    public ParticipantsUpdater(RaceMain main, List participants, d_2 continuation) {
        super(2, continuation);
        this.raceMain = main;
        this.participants = participants;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        ParticipantsUpdater updater = new ParticipantsUpdater(this.raceMain, this.participants, continuation);
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Object result = ((ParticipantsUpdater) create((y_2) value, (d_2) value2)).invokeSuspend(s_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        z_2.E(input);
        RaceListBase binding = this.raceMain.binding;
        if (binding == null) {
            ce.s_2.V("binding");
            throw null;
        }
        binding.emptyText.setVisibility(View.VISIBLE);
        RacerListAdapter adapter = this.raceMain.adaptor;
        if (adapter == null) {
            ce.s_2.V("adaptor");
            throw null;
        }
        m2.g_2 differ = adapter.getDiffer();
        List participantList = this.participants;
        // The action button below appears only for more than 10 participants. The same 10 is
        // passed to o_2.v0 here, so change both together.
        differ.b(o_2.v0(participantList, 10));
        RaceListBase binding2 = this.raceMain.binding;
        if (binding2 == null) {
            ce.s_2.V("binding");
            throw null;
        }
        binding2.actionButton.setVisibility(this.participants.size() > 10 ? View.VISIBLE : View.GONE);
        RaceListBase binding3 = this.raceMain.binding;
        if (binding3 == null) {
            ce.s_2.V("binding");
            throw null;
        }
        TextView textView = binding3.emptyText;
        String string = "Participants - ";
        int participantsCount = this.participants.size();
        // The heading uses the full list size, not the number handed to the differ. For example,
        // 25 participants give a count of 25.
        String string2 = StringFormatter.format(string, participantsCount);
        textView.setText(string2);
        RaceViewModel viewModel = this.raceMain.viewModel;
        if (viewModel == null) {
            ce.s_2.V("viewModelMain");
            throw null;
        }
        // The view model is null-checked above, so it is present whenever the stop time is read.
        RaceStopTimeModel stopTime = viewModel.stopTime;
        if (stopTime != null) {
            if (viewModel == null) {
                ce.s_2.V("viewModelMain");
                throw null;
            }
            ce.s_2.g(stopTime);
            // The race model is reset only after the list and heading are updated, and only for a
            // stop time of type 3.
            if (stopTime.getType() == 3) {
                RaceViewModel viewModel3 = this.raceMain.viewModel;
                if (viewModel3 == null) {
                    ce.s_2.V("viewModelMain");
                    throw null;
                }
                viewModel3.resetRaceModel();
            }
        }
        return s_2.a;
    }
}
