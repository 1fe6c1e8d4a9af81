package l5;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure side of a task whose failure only needs noting: the error is logged, nothing else
 * changes (kind 4: LocationViewModel's last-location read, which live updates follow anyway).
 */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.w("TaskFailureListener", "task " + kind + " failed", exception);
    }
}
