package listeners

import app.listeners2.TaskCompleteListener
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * AppMainActivity's Remote Config fetch result. The update checks are TaskCompleteListener kind 6:
 * criticalVersionManual above 20206 opens UpdateActivity and finishes, criticalVersion above 20206
 * shows the forced update dialog, newVersionNo above 20206 (at most every 12 hours) the optional one.
 */
class RemoteConfigCompleteListener(val activity: AppMainActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        TaskCompleteListener(activity, 6).onComplete(task)
    }
}
