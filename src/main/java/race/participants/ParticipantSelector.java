/*
 * Toggles one racer's uid in the view model's selectedUids list. It copies the current list,
 * removes the uid if present or appends it if not, and publishes the copy with setValue. Observers
 * therefore receive a new list rather than an in-place change.
 */
package race.participants;

import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantSelector {

    public final EditParticipantsFragment fragment;
    public ParticipantSelector(EditParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    public final void toggleParticipant(RacerModelSmall racer) {


        EditParticipantsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        Object current = viewModel.selectedUids.getValue();
        Intrinsics.checkNotNull(current);
        // Edits a mutable copy so the list held by the LiveData, which may be the participantUids
        // or clubUids list itself, is left unchanged.
        List list = CollectionsKt.toMutableList((Collection) current);
        List selected;
        EditParticipantsViewModel currentModel = this.fragment.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        selected = (List)currentModel.selectedUids.getValue();
        Intrinsics.checkNotNull(selected);
        // Example: with selection [a,b], toggling b gives [a] and toggling c gives [a,b,c].
        // setValue means this must run on the main thread.
        if (selected.contains(racer.getUid())) {
            list.remove(racer.getUid());
        } else {
            list.add(racer.getUid());
        }

        currentModel = this.fragment.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        currentModel.selectedUids.setValue(list);
    }
}
