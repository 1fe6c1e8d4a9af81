/*
 * Lets one Observer class serve three LiveData sources of the RaceBirds fragment, with branch
 * choosing the behaviour. Branch 0 forwards a received list into the view model's birdsLiveData.
 * Branch 1 passes a copy of a list to racerAdapter and shows or hides the noRequests message. Any
 * other branch ignores its map value and reruns the fragment's filterRacers. Each branch that
 * reads viewModel, racerAdapter or binding throws an uninitialized-property error if that field is
 * still null when a value arrives.
 */
package app.birds;

import android.view.View;
import adapters.RaceListAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.birds.RaceBirds;

import app.databinding.BaseFendaVelBinding;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class BirdsObserver implements Observer {
    // Selects which of the fragment's observed values this instance handles
    public final int branch;
    public final RaceBirds fragment;

    public BirdsObserver(RaceBirds raceBirds, int i) {
        this.branch = i;
        this.fragment = raceBirds;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.branch;
        final RaceBirds raceBirds = this.fragment;
        switch (i) {
            case 0:
                List result = (List) obj;
                int i2 = RaceBirds.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceBirds, "");
                BirdsViewModel birdsViewModel = raceBirds.viewModel;
                if (birdsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The list instance is forwarded as received, without the copy that branch 1
                // makes.
                birdsViewModel.birdsLiveData.setValue(result);
                return;
            case 1:
                List copy = (List) obj;
                int i3 = RaceBirds.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceBirds, "");
                RaceListAdapter raceAdapter = raceBirds.racerAdapter;
                if (raceAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adaptor");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(copy, "");
                // toList gives the adapter a separate list, so later changes to the observed list
                // do not alter what was submitted.
                raceAdapter.submitList(CollectionsKt.toList(copy));
                // An empty list shows the message with its prompt text and a non-empty one hides
                // it, e.g. zero birds gives VISIBLE and three birds gives GONE.
                if (copy.isEmpty()) {
                    BaseFendaVelBinding baseFendaVelBinding = raceBirds.binding;
                    if (baseFendaVelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    baseFendaVelBinding.noRequests.setVisibility(View.VISIBLE);
                    BaseFendaVelBinding baseFendaVelBinding2 = raceBirds.binding;
                    if (baseFendaVelBinding2 != null) {
                        baseFendaVelBinding2.noRequests.setText("No Birds Found\nAdd Some Birds");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                BaseFendaVelBinding baseFendaVelBinding3 = raceBirds.binding;
                if (baseFendaVelBinding3 != null) {
                    baseFendaVelBinding3.noRequests.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Map racer = (Map) obj;
                int i4 = RaceBirds.NO_FLAG;
                Intrinsics.checkNotNullParameter(raceBirds, "");
                // Only the fact of a change matters here; the map itself is not read.
                raceBirds.filterRacers();
                return;
        }
    }
}
