/*
 * An observer for a saved-state navigation result. It passes each value to callback and then
 * deletes the "PhotoUri" entry from the fragment's current back stack entry.
 */
package app.support2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackObserver implements Observer {
    public final Function1 callback;
    public final boolean removeAfterCallback;
    public final Fragment fragment;
    public final String key;

    /**
     * Only the fragment and the callback are supplied; the key is always "PhotoUri" and removal is
     * always on.
     */
    public ResultCallbackObserver(Fragment fragment, Function1 callback) {
        this.callback = callback;
        this.removeAfterCallback = true;
        this.fragment = fragment;
        this.key = "PhotoUri";
    }

    @Override
    public void onChanged(Object o) {
        Function1 resultCallback = this.callback;
        Intrinsics.checkNotNullParameter(resultCallback, "$result");
        Fragment callback = this.fragment;
        Intrinsics.checkNotNullParameter(callback, "$this_getBackStackData");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "$key");
        // The callback runs before the removal, so it gets the value even if the clean-up
        // afterwards throws.
        resultCallback.invoke(o);
        // findNavController throws if the fragment is not inside a navigation host.
        if (removeAfterCallback) {
            // Clears the key from the current back stack entry's saved state.
            NavBackStackEntry entry = NavHostFragment.findNavController(callback).getCurrentBackStackEntry();
            // With no current entry, nothing is removed and no error is raised.
            if (entry != null) {
                SavedStateHandle savedState = entry.getSavedStateHandle();
                savedState.remove(key);
            }
        }
    }
}
