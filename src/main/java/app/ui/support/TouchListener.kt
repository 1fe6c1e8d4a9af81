package app.ui.support

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.FocusMeteringAction
import com.dranolix.racemanager.races.ZalsaLixFragment

/**
 * Touch listeners of the camera viewfinder (ZalsaLixFragment), chosen by kind:
 * 2 taps to focus (target is the fragment: the lifted finger's point is focused and the view's
 * click listener runs), 3 hands every touch to a pinch detector (target is the ScaleGestureDetector).
 * Any other kind leaves the touch unconsumed.
 */
class TouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                val fragment = target as ZalsaLixFragment
                if (event.action == MotionEvent.ACTION_UP) {
                    val point = fragment.binding.viewFinder.meteringPointFactory.createPoint(event.x, event.y)
                    // Without a bound camera there is nothing to focus; the click still runs.
                    fragment.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
                    view.performClick()
                }
                true
            }
            3 -> (target as ScaleGestureDetector).onTouchEvent(event)
            else -> false
        }
    }
}
