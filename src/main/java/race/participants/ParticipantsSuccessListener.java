/*
 * Receives the result of one EditParticipantsViewModel query and stores it in the model, with kind
 * saying which query it was. Kind 0 is race info, 1 is race participants, 2 is club members, and
 * any other value is race results. Each branch ends with checkLoaded, so whichever answer arrives
 * last sets the model's loaded flag.
 */
package race.participants;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantsSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object it) {
        // kind selects which part of the race data this snapshot holds
        switch(this.kind) {
            case 0: {
                DataSnapshot snapshot = (DataSnapshot)it;
                EditParticipantsViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // A missing Info node leaves race null, so checkLoaded will not report that
                // loading is done.
                model.race = (RaceModelNew)snapshot.getValue(RaceModelNew.class);
                model.checkLoaded();
                break;
            }
            case 1: {
                DataSnapshot snapshot = (DataSnapshot)it;
                EditParticipantsViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // Only the child keys are kept; they are the participant uids.
                ArrayList list = new ArrayList();
                for (DataSnapshot child : snapshot.getChildren()) {
                    String key = child.getKey();
                    Intrinsics.checkNotNull(key);
                    list.add(key);
                }

                // The same list object becomes both participantUids and the first selection.
                // ParticipantSelector copies before editing, so toggling does not change
                // participantUids.
                model.participantUids = list;
                model.selectedUids.setValue(list);
                model.checkLoaded();
                break;
            }
            case 2: {
                DataSnapshot snapshot = (DataSnapshot)it;
                EditParticipantsViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // racers and clubUids are filled in one pass, so index i of each refers to the
                // same club member. The save path relies on every clubUids entry having a racer.
                ArrayList list = new ArrayList();
                ArrayList keys = new ArrayList();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // A child that does not map to RacerModelSmall makes checkNotNull throw, which
                    // stops this callback before racers is set.
                    Object racer = child.getValue(RacerModelSmall.class);
                    Intrinsics.checkNotNull(racer);
                    list.add(racer);
                    String key = child.getKey();
                    Intrinsics.checkNotNull(key);
                    keys.add(key);
                }

                model.racers = list;
                model.clubUids = keys;
                model.checkLoaded();
                break;
            }
            default: {
                DataSnapshot snapshot = (DataSnapshot)it;
                EditParticipantsViewModel model = this.viewModel;
                Intrinsics.checkNotNullParameter(model, "this$0");
                ArrayList list = new ArrayList();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Results are kept whole; the save path only matches them by uid.
                    Object result = child.getValue(FinalResultModelNew.class);
                    Intrinsics.checkNotNull(result);
                    list.add(result);
                }

                model.finalResults = list;
                model.checkLoaded();
            }
        }

    }

    public final int kind;
    public final EditParticipantsViewModel viewModel;

    public ParticipantsSuccessListener(EditParticipantsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
