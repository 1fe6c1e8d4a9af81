package timers

import android.os.SystemClock
import com.dranolix.racemanager.mainUI.home.MainHome
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Server clock of MainHome (kind 2): with the stored server offset it shows the server time and
 * date and posts itself again every second while the screen is resumed; a newer countdown of the
 * same screen replaces it.
 */
class CountdownRunnable(val offset: Long, val home: MainHome, val kind: Int) : Runnable {
    private val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    init {
        // Only the newest countdown of a screen keeps ticking.
        current[home] = this
    }

    override fun run() {
        if (current[home] !== this || !home.isResumed || home.view == null) return
        val now = Date(SystemClock.elapsedRealtime() + offset)
        home.binding.textLabel2.text = timeFormat.format(now)
        home.binding.textLabel1.text = dateFormat.format(now)
        home.binding.root.postDelayed(this, 1000)
    }

    companion object {
        private val current = java.util.WeakHashMap<MainHome, CountdownRunnable>()
    }
}
