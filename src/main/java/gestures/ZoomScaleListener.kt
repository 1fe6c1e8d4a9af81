package gestures

import android.view.ScaleGestureDetector
import com.dranolix.racemanager.races.ZalsaLixFragment

/**
 * Pinch gestures, chosen by kind. Kind 1 zooms the camera of ZalsaLixFragment (target): the
 * current zoom ratio is multiplied by the gesture's scale factor (the camera clamps it to its
 * range). Without a bound camera, or for any other kind, the gesture is not handled.
 */
class ZoomScaleListener(private val target: Any, private val kind: Int) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (kind != 1) {
            return false
        }
        val camera = (target as ZalsaLixFragment).camera ?: return false
        val current = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
        camera.cameraControl.setZoomRatio(current * detector.scaleFactor)
        return true
    }
}
