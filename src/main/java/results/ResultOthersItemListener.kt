package results

import app.home.ClubViewModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot

/**
 * Race invitation lookup of MainHome (kind 7): Races/<raceId> was read; "ok" when the race has its
 * Info, "nok" otherwise, posted to the club view model the invitation dialog observes.
 */
class ResultOthersItemListener(
    val viewModel: ClubViewModel,
    val uid: String,
    val raceId: String,
    val kind: Int
) : OnSuccessListener<DataSnapshot> {
    override fun onSuccess(snapshot: DataSnapshot) {
        val race = snapshot.child("Info").getValue(RaceModelNew::class.java)
        viewModel.clubId.value = if (race == null) "nok" else "ok"
    }
}
