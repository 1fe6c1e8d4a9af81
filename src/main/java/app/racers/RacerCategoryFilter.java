/*
 * Coroutine body that sorts a racer list and keeps the racers that pass a velocity test and a
 * category test, returning them as a new ArrayList. It holds the input list and the category,
 * builds a fresh instance for each continuation, and does all its work in invokeSuspend without
 * suspending.
 */
package app.racers;

import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.ArrayList;
import java.util.List;

import adapters.ChainedComparator;

import app.race.bridge.AppLogger;

import collections.CollectionUtils;

import continuations.Continuation2;

import core.KotlinUnit;

import coroutines.SuspendLambda;

import functions.Function2;

import iterables.IterableUtils;

import runtime.Intrinsics;

import selectors.Function1Adapter;

public final class RacerCategoryFilter extends SuspendLambda implements Function2 {
    public final String category;
    public final ArrayList racers;

    public RacerCategoryFilter(ArrayList arrayList, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.racers = arrayList;
        this.category = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RacerCategoryFilter(this.racers, this.category, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the first argument and runs a new instance with the unit value as its resume
        // result.
        return new RacerCategoryFilter(this.racers, this.category, (Continuation2) obj2).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppLogger.throwOnFailure(obj);
        // sorted copy of the racers, keeping only moving racers of the given category
        Function1Adapter selector = new Function1Adapter(25);
        ChainedComparator comparator = new ChainedComparator(selector, 2);
        List sorted = CollectionUtils.sortedWith(this.racers, comparator);
        ArrayList copy = new ArrayList(sorted);
        ArrayList matching = new ArrayList();
        // index only guards against int overflow and is never used to pick racers. It goes
        // negative only after more than Integer.MAX_VALUE items.
        int index = 0;
        for (Object item : copy) {
            int next = index + 1;
            if (index < 0) {
                IterableUtils.throwIndexOverflow();
                throw null;
            }
            RacerModel racer = (RacerModel) item;
            boolean matches = true;
            // A racer is dropped when its velocity is exactly 0.0 or when its cat fails the check
            // against category. For example, a velocity of 0.01 still passes the velocity test.
            if (racer.getVelocity() == 0.0 || !Intrinsics.b(racer.getCat(), this.category)) {
                matches = false;
            }
            if (matches) {
                matching.add(item);
            }
            index = next;
        }
        return new ArrayList(matching);
    }
}
