package fedresult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.ResultModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * View model of the federation result screen. Listens to every race whose Info/federationID equals
 * the given race's and posts one ResultModel per result whose uid is a participant of its race
 * (results), each carrying its race; the screen ranks them into acceptedResults.
 */
class ItemClickListener(race: RaceModelNew, val mode: Int) : ViewModel() {
    val results = MutableLiveData<List<ResultModel>?>()
    val acceptedResults = MutableLiveData<List<ResultModel>>()
    private val query = FirebaseDatabaseHolder.database.getReference("Races")
        .orderByChild("Info/federationID").equalTo(race.federationID ?: race.id)
    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val list = ArrayList<ResultModel>()
            for (raceSnap in snapshot.children) {
                val raceModel = raceSnap.child("Info").getValue(RaceModelNew::class.java) ?: continue
                val parti = raceSnap.child("Parti")
                for (resultSnap in raceSnap.child("Result").children) {
                    val result = resultSnap.getValue(FinalResultModelNew::class.java) ?: continue
                    val user = parti.child(result.uid).getValue(RacerModelSmall::class.java) ?: continue
                    list.add(ResultModel(user, result, 0, null, raceModel))
                }
            }
            results.value = list
        }

        override fun onCancelled(error: DatabaseError) {
            results.value = null
        }
    }

    init {
        query.addValueEventListener(listener)
    }

    override fun onCleared() {
        query.removeEventListener(listener)
    }
}
