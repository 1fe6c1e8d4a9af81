package app.observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** LiveData.observe for the Java listeners that hand a raw observer hub to a raw LiveData. */
public final class LiveDataHelpers {
    private LiveDataHelpers() {
    }

    public static void observe(LiveData liveData, LifecycleOwner owner, Observer observer) {
        liveData.observe(owner, observer);
    }
}
