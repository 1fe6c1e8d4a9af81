package app.support2;

import androidx.fragment.app.z_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.n0;
import androidx.lifecycle.o0_2;

import ce.Intrinsics;

import f2.BackStackEntry;

import app.reflect.CredentialHelper;

import yi.ValueCallback;

import z.AppUtils;

public final class ResultCallbackObserver implements Observer {
    public final ValueCallback callback;
    public final boolean removeAfterCallback;
    public final z_2 fragment;
    public final String key;

    public ResultCallbackObserver(z_2 fragment, CredentialHelper callback) {
        this.callback = callback;
        this.removeAfterCallback = true;
        this.fragment = fragment;
        this.key = "PhotoUri";
    }

    @Override
    public void onChanged(Object o) {
        ValueCallback resultCallback = this.callback;
        Intrinsics.j(resultCallback, "$result");
        z_2 callback = this.fragment;
        Intrinsics.j(callback, "$this_getBackStackData");
        String key = this.key;
        Intrinsics.j(key, "$key");
        resultCallback.invoke(o);
        if (removeAfterCallback) {
            // Clears the key from the current back stack entry's saved state.
            BackStackEntry entry = (BackStackEntry) AppUtils.findNavController(callback).backQueue.lastOrNull();
            if (entry != null) {
                o0_2 savedState = (o0_2) entry.savedStateHandle.getValue();
                if (savedState != null) {
                    savedState.a.remove(key);
                    n0 ref = (n0) savedState.c.remove(key);
                    if (ref != null) ref.m = null;
                    savedState.d.remove(key);
                }
            }
        }
    }
}
