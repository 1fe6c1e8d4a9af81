/*
 * Shows a short toast when an upload_completed broadcast arrives; any other action, or none, is
 * ignored.
 */
package app.race2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCompleteReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNull(intent);
        String action = intent.getAction();
        // The hash comparison is only a quick filter, and equals decides the match.
        if (action != null && action.hashCode() == -2091830899 && action.equals("upload_completed")) {
            Toast.makeText(context, "Photo sent to Admin request", Toast.LENGTH_SHORT).show();
        }
    }
}
