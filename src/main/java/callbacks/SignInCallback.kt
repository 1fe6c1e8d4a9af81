package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dranolix.racemanager.login.LogInPage
import com.firebase.ui.auth.IdpResponse

/**
 * Result of the FirebaseUI phone sign-in started by LogInPage (kind 23): a signed-in user is looked
 * up under Users/<uid>; a cancelled or failed sign-in closes the activity.
 */
class SignInCallback(val page: LogInPage, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        IdpResponse.fromResultIntent(result.data)
        if (result.resultCode == Activity.RESULT_OK) {
            page.checkUserExists()
        } else {
            page.requireActivity().finish()
        }
    }
}
