package observers

import androidx.lifecycle.Observer
import app.racemanager.dispatch.CallbackDispatcher
import com.dranolix.racemanager.MainActivity

/**
 * Routes an activity's live data the way CallbackDispatcher does: MainActivity's destination
 * ("CLUB", "RACE", "MAIN") is case 3; AppMainActivity's clock-sync flag is case 15 (reload on true).
 */
class ActivityLiveDataObserver(val activity: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        CallbackDispatcher(activity, if (activity is MainActivity) 3 else 15).onChanged(value)
    }
}
