package photo

import androidx.fragment.app.Fragment
import com.dranolix.racemanager.club.join.JoinClubMapFragment
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass

/**
 * Consumer of the photo the camera screen hands back through the back-stack entry's "PhotoUri"
 * result (see SharedUtils.observePhotoUri). kind 2 (JoinClubMapFragment): the loft photo of a
 * club join request.
 */
class PhotoUriCallback(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val capture = data as? CameraCaptureDataClass ?: return
        when (kind) {
            else -> (fragment as JoinClubMapFragment).joinClub(capture)
        }
    }
}
