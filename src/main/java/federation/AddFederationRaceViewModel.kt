package federation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support2.CharacterMapper
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * Looks up the race behind a federation code (the other race's shared code, CharacterMapper
 * mapBackward of its id). resultLiveData (also named state) is 0 idle, 1 loading, 2 found
 * (fetchedRace set) and 3 invalid code (CallbackDispatcher kind 24).
 */
class AddFederationRaceViewModel : ViewModel() {
    val resultLiveData = MutableLiveData(0)
    val state: MutableLiveData<Int> get() = resultLiveData
    var fetchedRace: RaceModelNew? = null

    fun fetchRace(code: String) {
        val raceId = CharacterMapper.mapForward(code.trim())
        if (raceId.isNullOrEmpty()) {
            resultLiveData.value = 3
            return
        }
        resultLiveData.value = 1
        FirebaseDatabaseHolder.database.getReference("Races").child(raceId).child("Info")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    fetchedRace = snapshot.getValue(RaceModelNew::class.java)
                    resultLiveData.value = if (fetchedRace == null) 3 else 2
                }

                override fun onCancelled(error: DatabaseError) {
                    resultLiveData.value = 3
                }
            })
    }
}
