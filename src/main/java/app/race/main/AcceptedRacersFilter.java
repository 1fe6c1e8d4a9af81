package app.race.main;

import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

import pi.o_2;

import ri.d_2;

import t0.Function1Adapter;

import ti.h_2;

import yi.c_2;

/**
 * Yields the racers from the map whose profile is accepted. An empty map, or one with no accepted
 * racers, gives an empty list.
 */
public final class AcceptedRacersFilter extends h_2 implements c_2 {
    public final Map racersById;

    public AcceptedRacersFilter(Map map, d_2 continuation) {
        super(2, continuation);
        this.racersById = map;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        AcceptedRacersFilter filter = new AcceptedRacersFilter(this.racersById, continuation);
        return filter;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Object result = ((AcceptedRacersFilter) create((y_2) value, (d_2) value2)).invokeSuspend(s_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        z_2.E(input);
        // The list is ordered first and then filtered, and the loop adds elements in that order.
        // Accepted racers keep their sorted order.
        Iterable sortedRacers = o_2.u0(this.racersById.values(), new Function1Adapter(22));
        Collection destinationCollection = new ArrayList();
        for (Object element : sortedRacers) {
            RacerModel it = (RacerModel) element;
            boolean accepted = it.getProfileaccepted();
            if (accepted) {
                destinationCollection.add(element);
            }
        }
        return destinationCollection;
    }
}
