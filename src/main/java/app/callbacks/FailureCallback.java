package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of background steps whose failure the user is not told about; kind names the
 * step in the log (3: reading the user's record while joining a club).
 */
public final class FailureCallback implements OnFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FailureCallback", "step " + kind + " failed", e);
    }
}
