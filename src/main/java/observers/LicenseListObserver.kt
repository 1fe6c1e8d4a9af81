package observers

import android.view.View
import androidx.lifecycle.Observer
import com.dranolix.racemanager.club.ClubLicenseManagment

/**
 * Kind 9 (ClubLicenseManagment) follows ClubViewModel's keyOut loading (the members' current
 * licence dates, read when the screen was opened): the progress bar shows until every member's
 * keyOut has arrived, so a licence key is only checked against complete data.
 */
class LicenseListObserver(private val fragment: ClubLicenseManagment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(loaded: Boolean?) {
        fragment.setProgressVisibility(if (loaded == true) View.GONE else View.VISIBLE)
    }
}
