/*
 * Task continuation whose outcome depends on kind. Kind 0 ignores the task and returns the stored
 * fallback wrapped in an already-completed Task. Any other kind returns the task's own AuthResult
 * unwrapped if the task succeeded, and the fallback otherwise.
 */
package app.listeners2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import results.AuthResult;

public final class ResultContinuation implements Continuation {
    public final int kind;
    public final AuthResult fallback;

    public ResultContinuation(final AuthResult result, final int kind) {
        this.kind = kind;
        this.fallback = result;
    }

    @Override
    public final Object then(final Task task) {
        switch (this.kind) {
            case 0:
                return Tasks.forResult(fallback);
            default:
                return task.isSuccessful() ? (AuthResult) task.getResult() : fallback;
        }
    }
}
