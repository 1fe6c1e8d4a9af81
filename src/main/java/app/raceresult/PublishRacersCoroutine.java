/*
 * Pushes a captured racer list into the racers LiveData of the fragment's ResultViewModel; create
 * rebuilds the instance with the same fragment and list, and invoke runs create and then
 * invokeSuspend.
 */
package app.raceresult;

import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

import java.util.ArrayList;

import oi.s_2;

import app.race.bridge.y_2;
import app.race.bridge.z_2;

public final class PublishRacersCoroutine
extends ti.h_2
implements yi.c_2 {
    public final RaceResult kind;
    public final ArrayList racers;

    public PublishRacersCoroutine(RaceResult raceResult, ArrayList arrayList, ri.d_2 continuation) {
        this.kind = raceResult;
        this.racers = arrayList;
        super(2, continuation);
    }

    @Override
    public final ri.d_2 create(Object object, ri.d_2 continuation) {
        return new PublishRacersCoroutine(this.kind, this.racers, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        PublishRacersCoroutine coroutine = (PublishRacersCoroutine) this.create((y_2) object, (ri.d_2) object2);
        s_2 unit = s_2.a;
        // The value returned by invokeSuspend is dropped; invoke always hands back s_2.a instead.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        z_2.E(object);
        ResultViewModel resultViewModel = this.kind.resultViewModel;
        // A null resultViewModel on the fragment ends the run with a throw labelled viewModel,
        // before anything is posted.
        if (resultViewModel == null) {
            ce.s_2.V("viewModel");
            throw null;
        }
        resultViewModel.racers.k(this.racers);
        return s_2.a;
    }
}
