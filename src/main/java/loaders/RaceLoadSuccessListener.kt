package loaders

import android.content.Intent
import com.dranolix.racemanager.ConnectingActivity
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import login.DeepLinkViewModel

/**
 * Success of a club or race read started by a link.
 * 4: ConnectingActivity, Clubs/<id> (first = club id, second = uid that sent the invitation, may be null):
 *    a club without Info is an invalid link, otherwise the club screen opens over the main screen.
 * 6: DeepLinkViewModel, Races/<id> (first = signed-in uid, second = race id): a race without Info
 *    falls back to "MAIN", otherwise the race is kept and the destination becomes "RACE".
 */
class RaceLoadSuccessListener(
    val target: Any,
    val first: String?,
    val second: String?,
    val kind: Int
) : OnSuccessListener<DataSnapshot> {

    override fun onSuccess(snapshot: DataSnapshot) {
        when (kind) {
            4 -> {
                val activity = target as ConnectingActivity
                activity.updateProgress(85)
                val clubInfo = snapshot.child("Info").getValue(ClubInfoModel::class.java)
                if (clubInfo == null) {
                    ConnectingActivity.showErrorDialog(activity, "InValidLink")
                    return
                }
                activity.updateProgress(100)
                val main = Intent(activity, AppMainActivity::class.java)
                main.putExtra("userData", activity.userData)
                activity.startActivity(main)
                val intent = Intent(activity, ClubActivity::class.java)
                intent.putExtra("clubID", first)
                if (second != null)
                    intent.putExtra("fromUID", second)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val viewModel = target as DeepLinkViewModel
                val race = snapshot.child("Info").getValue(RaceModelNew::class.java)
                if (race == null) {
                    viewModel.navigateToMain()
                    return
                }
                viewModel.race = race
                viewModel.lastId = second ?: ""
                viewModel.destination.setValue("RACE")
            }
        }
    }
}
