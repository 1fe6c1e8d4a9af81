/*
 * Refreshes the participants section of a RaceMain screen from a participant list and may reset
 * the race model afterwards. It reads binding, adapter and viewModel from RaceMain and throws an
 * uninitialized-property exception when any of them is null, so it must run after the screen has
 * set them. The first ten participants go to the adapter's differ. The action button shows whether
 * more participants exist, and the header text carries the full count.
 */
package app.race.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;

import adapters.RacerListAdapter;

import app.databinding.RaceListBase;
import app.race2.RaceViewModel;

import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;





public final class ParticipantsUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final RaceMain raceMain;
    public final List participants;

    public ParticipantsUpdater(RaceMain main, List participants, Continuation continuation) {
        super(2, continuation);
        this.raceMain = main;
        this.participants = participants;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ParticipantsUpdater updater = new ParticipantsUpdater(this.raceMain, this.participants, continuation);
        return updater;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> value2) {
        Object result = ((ParticipantsUpdater) create(value, value2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        RaceListBase binding = this.raceMain.binding;
        if (binding == null) {
            // The intrinsic always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The emptyText view is made visible here and then reused below as the header that holds
        // the participant count.
        binding.emptyText.setVisibility(View.VISIBLE);
        RacerListAdapter adapter = this.raceMain.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adaptor");
            throw null;
        }
        // AsyncListDiffer works out the difference from the previous list off the main thread and
        // then updates the rows.
        AsyncListDiffer differ = adapter.getDiffer();
        List participantList = this.participants;
        // The action button below appears only for more than 10 participants. The same 10 is
        // passed to take here, so change both together.
        differ.submitList(CollectionsKt.take(participantList, 10));
        RaceListBase binding2 = this.raceMain.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With 12 participants the list shows 10 and the button is visible; with exactly 10 the
        // button is gone.
        binding2.actionButton.setVisibility(this.participants.size() > 10 ? View.VISIBLE : View.GONE);
        RaceListBase binding3 = this.raceMain.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding3.emptyText;
        String string = "Participants - ";
        int participantsCount = this.participants.size();
        // The count is the full list size, so 12 participants read "Participants - 12" although
        // only 10 rows show.
        String string2 = string + participantsCount;
        textView.setText(string2);
        RaceViewModel viewModel = this.raceMain.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        // A null stop time skips the reset entirely.
        RaceStopTimeModel stopTime = viewModel.getStopTime();
        if (stopTime != null) {
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            Intrinsics.checkNotNull(stopTime);
            // Only a stop time whose type is 3 triggers resetRaceModel; any other type leaves the
            // race model untouched.
            if (stopTime.getType() == 3) {
                RaceViewModel viewModel3 = this.raceMain.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                viewModel3.resetRaceModel();
            }
        }
        // Returns Unit, so the caller gets no data back from this body.
        return Unit.INSTANCE;
    }
}
