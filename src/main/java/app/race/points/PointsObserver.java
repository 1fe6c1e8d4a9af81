/*
 * Observes live data for RaceOverallPointsFragment, with observerId choosing how each value is
 * handled. Id 0 treats the value as a participant list: it toggles the no-result view and installs
 * a new MixedListAdapter over the list. Any other id treats the value as results and launches an
 * OverallPointsCoroutine over the race view model's current participants. It keeps that job so the
 * next value cancels it. The fragment's binding must be set before a value arrives in the id 0
 * branch.
 */
package app.race.points;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;

import adapters.MixedListAdapter;

import app.databinding.PointsBindingBase;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.points.RaceOverallPointsFragment;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PointsObserver implements Observer {
    /**
     * Value 0 selects the participant list branch; every other value selects the results branch.
     */
    public final int observerId;
    public final RaceOverallPointsFragment fragment;
    /**
     * Starts null and is only read or written in the results branch.
     */
    private Job pointsJob;

    public PointsObserver(RaceOverallPointsFragment fragment, int observerId) {
        super();
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.observerId) {
            case 0: {
                List participants = (List) p0;
                int defaultValue = RaceOverallPointsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(participants, "it");
                // An empty list shows the no-result view and a non-empty one hides it. The adapter
                // is replaced in both cases, so an empty list clears the rows.
                if (!participants.isEmpty()) {
                    PointsBindingBase binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.noResultForPoints.setVisibility(View.GONE);
                } else {
                    PointsBindingBase binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.noResultForPoints.setVisibility(View.VISIBLE);
                }
                PointsBindingBase binding3 = this.fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MixedListAdapter adaptor = new MixedListAdapter(1, participants);
                binding3.pointsRecycle.setAdapter(adaptor);
                break;
            }
            default: {
                List results = (List) p0;
                int defaultValue = RaceOverallPointsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null results value is ignored, and any running job keeps going.
                if (results != null) {
                    List participants2 = (List) this.fragment.getRaceViewModel().raceDataPartiRef.getValue();
                    // Throws if the race view model has no participant list yet.
                    Intrinsics.checkNotNull(participants2);
                    OverallPointsCoroutine block = new OverallPointsCoroutine(this.fragment, participants2);
                    // Each non-null results value starts a new coroutine on the default
                    // dispatcher in the scope of the fragment's points view model. The earlier one is cancelled first.
                    if (this.pointsJob != null) {
                        this.pointsJob.cancel((CancellationException) null);
                    }
                    // The job runs in viewModelScope, so clearing the points view model cancels it
                    // as well.
                    this.pointsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this.fragment.getPointsViewModel()), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, completion) -> block.run(completion));
                }
                break;
            }
        }
    }
}
