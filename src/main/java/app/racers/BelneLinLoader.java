/*
 * Coroutine body that hands a prepared list to the BelneLin fragment's view model. It carries the
 * fragment and the list, rebuilds itself for each continuation, and when it runs it pushes the
 * list into the view model's liveData.
 */
package app.racers;

import com.dranolix.racemanager.raceinfoUI.belneLin.BelneLinFragment;

import java.util.List;

import app.race.bridge.AppLogger;

import continuations.Continuation2;

import core.KotlinUnit;

import coroutines.SuspendLambda;

import functions.Function2;

import runtime.Intrinsics;

public final class BelneLinLoader extends SuspendLambda implements Function2 {
    public final BelneLinFragment fragment;
    public final List items;

    public BelneLinLoader(BelneLinFragment belneLinFragment, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = belneLinFragment;
        this.items = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BelneLinLoader(this.fragment, this.items, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a fresh instance bound to the given continuation runs at
        // once, with the unit value as its resume result.
        return new BelneLinLoader(this.fragment, this.items, (Continuation2) obj2).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppLogger.throwOnFailure(obj);
        BelneLinViewModel belneLinViewModel = this.fragment.viewModel;
        // The fragment's viewModel must be set before this runs. Otherwise the Intrinsics call
        // runs and the method ends by throwing.
        if (belneLinViewModel != null) {
            belneLinViewModel.liveData.k(this.items);
            return KotlinUnit.INSTANCE;
        }
        Intrinsics.V("viewModel");
        throw null;
    }
}
