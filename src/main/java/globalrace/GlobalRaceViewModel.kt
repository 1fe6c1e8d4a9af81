/*
 * Turns a live index of race ids into a list of race details. Every change to the index starts a
 * batch of one-shot reads, and only the newest batch may publish. The loading and refreshing flags
 * are cleared when a list is published or the listener is cancelled.
 */
package globalrace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * Public races of MainGlobalRaceListFragment: RacesGlobal/<raceId> = race date. Each listed race's
 * Races/<raceId>/Info is read once; the list is published newest race date first.
 */
class GlobalRaceViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>(true)
    val racesLiveData = MutableLiveData<List<RaceModelNew>>()
    val refreshingLiveData = MutableLiveData<Boolean>(false)

    private val globalRef: Query = FirebaseDatabaseHolder.database.getReference("RacesGlobal")
    private val racesById = LinkedHashMap<String, RaceModelNew>()
    /**
     * Batch number. A read that completes after a newer snapshot has started another batch is
     * ignored.
     */
    private var generation = 0

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            refreshingLiveData.value = true
            val batch = ++generation
            val ids = snapshot.children.mapNotNull { it.key }
            // Drops cached races whose ids have left the index, so they are not published again.
            racesById.keys.retainAll(ids.toSet())
            // An empty index publishes at once, since no read would ever bring pending to zero.
            if (ids.isEmpty()) {
                publish()
                return
            }
            // Counts the outstanding reads of this batch, failed reads included. With three ids,
            // the list is published after the third completion, even if one read failed and its
            // race was dropped.
            var pending = ids.size
            for (id in ids) {
                FirebaseDatabaseHolder.database.getReference("Races/$id/Info").get()
                    .addOnCompleteListener { task ->
                        if (batch != generation) return@addOnCompleteListener
                        val race = if (task.isSuccessful) task.result?.getValue(RaceModelNew::class.java) else null
                        if (race != null) racesById[id] = race else racesById.remove(id)
                        pending--
                        if (pending == 0) publish()
                    }
            }
        }

        override fun onCancelled(error: DatabaseError) {
            loadingLiveData.value = false
            refreshingLiveData.value = false
        }
    }

    init {
        globalRef.addValueEventListener(listener)
    }

    private fun publish() {
        racesLiveData.value = racesById.values.sortedByDescending { it.raceDate }
        loadingLiveData.value = false
        refreshingLiveData.value = false
    }

    override fun onCleared() {
        globalRef.removeEventListener(listener)
    }
}
