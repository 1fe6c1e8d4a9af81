package app.race.points;

import com.dranolix.racemanager.races.points.RaceOverallPointsFragment;

import java.util.List;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

import ri.d_2;

import ti.h_2;

import yi.c_2;

/**
 * Publishes the racer list to the fragment's PointsViewModel, which PointsObserver-style observers
 * read.
 */
public final class PointsPublisher extends h_2 implements c_2 {
    public final List racers;
    public final RaceOverallPointsFragment fragment;

    public PointsPublisher(RaceOverallPointsFragment overallPointsFragment, List list, d_2 continuation) {
        super(2, continuation);
        this.fragment = overallPointsFragment;
        this.racers = list;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        PointsPublisher publisher = new PointsPublisher(this.fragment, this.racers, continuation);
        return publisher;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Object result = ((PointsPublisher) create((y_2) value, (d_2) value2)).invokeSuspend(s_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        z_2.E(input);
        int defaultValue = RaceOverallPointsFragment.DEFAULT_VALUE;
        // The view model is looked up on every run rather than kept in a field.
        PointsViewModel singleton = (PointsViewModel) this.fragment.pointsViewModel.getValue();
        singleton.racers.k(this.racers);
        return s_2.a;
    }
}
