// Stand-in for firebase-functions (not served by any registry here): HttpsCallableReference.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        // Only "appRequest" runs, locally, and failures are IllegalArgumentException, unlike the
        // SDK's FirebaseFunctionsException.
        if (!"appRequest".equals(name)) return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no function " + name));
        if (!(data instanceof Map)) return Tasks.forException(new IllegalArgumentException("INVALID_ARGUMENT: appRequest takes a map"));
        try {
            return Tasks.forResult(new HttpsCallableResult(AppRequestServer.handle((Map<?, ?>) data)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
