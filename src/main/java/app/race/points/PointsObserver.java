package app.race.points;

import android.view.View;

import androidx.lifecycle.Observer;

import adapters.MixedListAdapter;

import app.databinding.PointsBindingBase;

import ce.s_2;

import com.dranolix.racemanager.races.points.RaceOverallPointsFragment;

import java.util.List;

import app.race.bridge.a_2;
import app.race.bridge.h0_2;
import app.race.bridge.q1;

import ri.h_2;
import ri.i_2;

/**
 * observerId picks the behaviour: 0 handles the participant list, and any other value handles
 * results.
 */
public final class PointsObserver implements Observer {
    public final int observerId;
    public final RaceOverallPointsFragment fragment;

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
                s_2.j(this.fragment, "this$0");
                s_2.i(participants, "it");
                // An empty list shows the no-results view. A fresh adapter is set in both
                // branches, so an empty list still replaces the old adapter.
                if (!participants.isEmpty()) {
                    PointsBindingBase binding = this.fragment.binding;
                    if (binding == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding.noResultForPoints.setVisibility(View.GONE);
                } else {
                    PointsBindingBase binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding2.noResultForPoints.setVisibility(View.VISIBLE);
                }
                PointsBindingBase binding3 = this.fragment.binding;
                if (binding3 == null) {
                    s_2.V("binding");
                    throw null;
                }
                MixedListAdapter adaptor = new MixedListAdapter(1, participants);
                binding3.pointsRecycle.setAdapter(adaptor);
                break;
            }
            default: {
                List results = (List) p0;
                int defaultValue = RaceOverallPointsFragment.DEFAULT_VALUE;
                s_2.j(this.fragment, "this$0");
                // A null results value launches nothing. The results themselves are not passed on;
                // the coroutine gets the participant list as it stands now.
                if (results != null) {
                    // raceDataPartiRef must already hold a list when results arrive.
                    List participants2 = (List) this.fragment.getRaceViewModel().raceDataPartiRef.getValue();
                    s_2.g(participants2);
                    OverallPointsCoroutine block = new OverallPointsCoroutine(this.fragment, participants2, null);
                    i_2 emptyContext = i_2.a;
                    h_2 context = s_2.B(emptyContext, emptyContext, true);
                    kotlinx.coroutines.scheduling.d_2 defaultDispatcher = h0_2.a;
                    // Fall back to the default dispatcher when no interceptor is present.
                    h_2 launchContext = context != defaultDispatcher && context.x0(pj.c_2.R) == null
                            ? context.j(defaultDispatcher) : context;
                    // Each non-null results value starts a new coroutine. Earlier ones are not
                    // cancelled here.
                    a_2 coroutine = new q1(launchContext, true);
                    coroutine.P(1, coroutine, block);
                }
                break;
            }
        }
    }
}
