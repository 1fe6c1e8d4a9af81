package app.birds;

import app.parcel3.RaceAdapter;

import androidx.lifecycle.Observer;

import ce.s_2;

import com.dranolix.racemanager.raceinfoUI.birds.RaceBirds;

import app.databinding.BaseFendaVelBinding;

import java.util.List;
import java.util.Map;

import pi.o_2;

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
                s_2.j(raceBirds, "");
                BirdsViewModel birdsViewModel = raceBirds.birdsViewModel;
                if (birdsViewModel == null) {
                    s_2.V("viewModel");
                    throw null;
                }
                birdsViewModel.birdsLiveData.k(result);
                return;
            case 1:
                List copy = (List) obj;
                int i3 = RaceBirds.NO_FLAG;
                s_2.j(raceBirds, "");
                RaceAdapter raceAdapter = raceBirds.racerAdapter;
                if (raceAdapter == null) {
                    s_2.V("adaptor");
                    throw null;
                }
                s_2.i(copy, "");
                raceAdapter.h(o_2.A0(copy));
                if (copy.isEmpty()) {
                    BaseFendaVelBinding baseFendaVelBinding = raceBirds.binding;
                    if (baseFendaVelBinding == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    baseFendaVelBinding.noRequests.setVisibility(0);
                    BaseFendaVelBinding baseFendaVelBinding2 = raceBirds.binding;
                    if (baseFendaVelBinding2 != null) {
                        baseFendaVelBinding2.noRequests.setText("No Birds Found\nAdd Some Birds");
                        return;
                    } else {
                        s_2.V("binding");
                        throw null;
                    }
                }
                BaseFendaVelBinding baseFendaVelBinding3 = raceBirds.binding;
                if (baseFendaVelBinding3 != null) {
                    baseFendaVelBinding3.noRequests.setVisibility(8);
                    return;
                } else {
                    s_2.V("binding");
                    throw null;
                }
            default:
                Map racer = (Map) obj;
                int i4 = RaceBirds.NO_FLAG;
                s_2.j(raceBirds, "");
                raceBirds.filterRacers();
                return;
        }
    }
}
