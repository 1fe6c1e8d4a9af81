/*
 * Handles the two buttons of the participant editing screen, with kind choosing which. Kind 0
 * copies the club's uids into the selection when the view model's allSelected flag is true. Any
 * other kind compares the selection with the current participants and writes the difference to
 * Firebase. The save path reads race, clubUids, participantUids, racers and finalResults from
 * EditParticipantsViewModel, so those must already be loaded. It adds newly selected racers,
 * removes deselected ones subject to result and status checks, and bumps the race's partiVer
 * counter. Two seconds later it posts a DeferredTaskRunnable on the main thread.
 */
package race.participants;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import app.support2.FirebaseDatabaseHolder;
import app.club.ui.RaceTokenListener;
import app.database.DatabasePaths;
import app.ui.support.DeferredTaskRunnable;

public final class EditParticipantsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // kind 0 is the select-all button, any other kind saves the selection
        switch(this.kind) {
            case 0:
                EditParticipantsFragment selectFragment = this.fragment;
                Intrinsics.checkNotNullParameter(selectFragment, "this$0");
                EditParticipantsViewModel loadedModel = selectFragment.viewModel;
                if (loadedModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // In the shown view model, allSelected starts false and is set true only by
                // checkLoaded, once the race, racers, participants and results are all present.
                Object loaded = loadedModel.allSelected.getValue();
                Intrinsics.checkNotNull(loaded);
                if ((Boolean) loaded) {
                    String message = "All Participants selected";
                    EditParticipantsViewModel selectModel = selectFragment.viewModel;
                    if (selectModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // The selection becomes the clubUids list object itself. ParticipantSelector
                    // copies the list before editing it, so later toggles leave clubUids
                    // unchanged.
                    selectModel.selectedUids.setValue(selectModel.clubUids);
                    Toast.makeText(selectFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                EditParticipantsFragment saveFragment = this.fragment;
                Intrinsics.checkNotNullParameter(saveFragment, "this$0");
                // Disables both buttons and shows the progress bar while the save runs.
                saveFragment.binding.selectAll.setEnabled(false);
                saveFragment.binding.ok.setEnabled(false);
                saveFragment.binding.pgb.setVisibility(View.VISIBLE);
                EditParticipantsViewModel viewModel = saveFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                RaceModelNew race = viewModel.race;
                Intrinsics.checkNotNull(race);
                // Writes happen only while the race status is 2 or lower. For any higher status
                // nothing is written, but the delayed task below still runs.
                if (race.getStatus() <= 2) {
                    ArrayList killed = new ArrayList();
                    ArrayList added = new ArrayList();
                    Object selectedValue = viewModel.selectedUids.getValue();
                    Intrinsics.checkNotNull(selectedValue);
                    List selected = (List) selectedValue;
                    ArrayList clubUids = viewModel.clubUids;
                    Intrinsics.checkNotNull(clubUids);
                    // Walks only the club's uids, so a participant who is not a club member is
                    // never added or removed here. Example: club [a,b,c], participants [b,c] and
                    // selection [a,b] give added [a] and killed [c].
                    Iterator clubIterator = clubUids.iterator();
                    while(clubIterator.hasNext()) {
                        String uid = (String)clubIterator.next();
                        if (selected.contains(uid)) {
                            ArrayList participants = viewModel.participantUids;
                            Intrinsics.checkNotNull(participants);
                            if (!participants.contains(uid)) {
                                added.add(uid);
                            }
                        } else {
                            ArrayList participants = viewModel.participantUids;
                            Intrinsics.checkNotNull(participants);
                            if (participants.contains(uid)) {
                                killed.add(uid);
                            }
                        }
                    }

                    FirebaseDatabase database = viewModel.database;
                    String raceId = viewModel.raceId;

                    // Looks up each added uid in racers. racers and clubUids are filled from the
                    // same snapshot in ParticipantsSuccessListener, so a match is expected;
                    // without one, NoSuchElementException ends the save part way through.
                    for (String uid : (ArrayList<String>) added) {
                        ArrayList racers = viewModel.racers;
                        Intrinsics.checkNotNull(racers);
                        RacerModelSmall racer = null;
                        for (RacerModelSmall candidate : (ArrayList<RacerModelSmall>) racers) {
                            if (Intrinsics.areEqual(candidate.getUid(), uid)) {
                                racer = candidate;
                                break;
                            }
                        }
                        if (racer == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }

                        // Writes the racer under the race's participants and marks the race in the
                        // user's UsersInRaces index. It then reads the user's token once and hands
                        // the result to RaceTokenListener with kind 2.
                        DatabasePaths.reference("Races/", raceId, "/Parti/", uid, database).setValue(racer);
                        database.getReference("UsersInRaces/" + uid + "/" + raceId).setValue(Boolean.TRUE);
                        FirebaseDatabaseHolder.database.getReference("UsersToken/" + uid).addListenerForSingleValueEvent(new RaceTokenListener(2, raceId, uid));
                    }

                    for (String uid : (ArrayList<String>) killed) {
                        ArrayList finalResults = viewModel.finalResults;
                        Intrinsics.checkNotNull(finalResults);
                        // Collects this uid's final results; below, only whether this list is
                        // empty matters.
                        ArrayList result = new ArrayList();
                        for (Object item : finalResults) {
                            if (Intrinsics.areEqual(((FinalResultModelNew)item).getUid(), uid)) {
                                result.add(item);
                            }
                        }

                        RaceModelNew currentRace = viewModel.race;
                        Intrinsics.checkNotNull(currentRace);
                        // a participant with results stays unless the race has status 1
                        if (currentRace.getStatus() != 1 && !result.isEmpty()) {
                            continue;
                        }

                        DatabasePaths.reference("Races/", raceId, "/Parti/", uid, database).setValue(null);
                        RaceModelNew raceInfo = viewModel.race;
                        Intrinsics.checkNotNull(raceInfo);
                        // Admins keep their UsersInRaces entry even when they are removed as
                        // participants.
                        if (!raceInfo.getAdmins().contains(uid)) {
                            DatabasePaths.reference("UsersInRaces/", uid, "/", raceId, database).setValue(null);
                        }

                        // Uses FirebaseDatabaseHolder.database directly; in the shown view model,
                        // database comes from the same holder.
                        DatabasePaths.reference("RacesToken/", raceId, "/", uid, FirebaseDatabaseHolder.database).setValue(null);
                    }

                    // ServerValue.increment adds 1 on the server. It runs once per save, even when
                    // nothing was added or removed.
                    database.getReference("Races").child(raceId).child("Info").child("partiVer").setValue(ServerValue.increment(1));
                }

                // DeferredTaskRunnable runs with the fragment and code 17 on the main looper after
                // 2000 ms, whether or not anything was written.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DeferredTaskRunnable(saveFragment, 17), 2000L);
                break;
        }

    }

    /**
     * Chooses the behaviour: 0 is select-all, and any other value is save.
     */
    public final int kind;
    public final EditParticipantsFragment fragment;

    public EditParticipantsClickListener(EditParticipantsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
