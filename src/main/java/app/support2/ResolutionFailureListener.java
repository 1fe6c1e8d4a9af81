/*
 * A failure handler for a Play services task. When the error can be resolved by the user, it
 * starts the resolution from host's activity with request code 1. Any other exception, and a
 * failure to send the resolution intent, produces no further action.
 */
package app.support2;

import android.app.Activity;
import android.content.IntentSender;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import u6.LocationPermissionRequest;

public final class ResolutionFailureListener implements OnFailureListener {
    public final LocationPermissionRequest host;

    public ResolutionFailureListener(LocationPermissionRequest host) {
        this.host = host;
    }

    @Override
    public void onFailure(Exception exception) {
        LocationPermissionRequest host = this.host;
        // host is null-checked only here, when a failure arrives, and not when the listener is
        // built.
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Lets the user resolve the failure when the exception allows it.
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult((Activity) host.activity, 1);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
