/*
 * Holds the signed-in user's races and clubs and keeps them in step with the realtime database
 * through RaceListener callbacks. Race data lives in racesById, and publishRaces exposes it
 * through racesLiveData and racesDataLiveData. Per-race listeners are tracked in two maps keyed by
 * race id, which loadRaceFromInternet, detachListeners and onCleared handle as pairs. The
 * connection listener is registered at construction, while userDataRef, userRaceDataRef and
 * userDataRefLis are assigned elsewhere and must be set before onCleared runs.
 */
package app.race

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.support2.FirebaseDatabaseHolder
import app.util.DatabasePaths
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.dranolix.racemanager.database.RaceDataDao
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.UserModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// ViewModel for race management: keeps the user's races and clubs in sync with the database
class RaceViewModel(
    database: RaceDataDao,
    application: Application
) : AndroidViewModel(application) {

    val raceDataDao: RaceDataDao = database
    /**
     * The !! makes construction throw when no user is signed in, so this view model requires an
     * authenticated session.
     */
    val userId: String = FirebaseAuth.getInstance().currentUser?.uid!!
    val loadingLiveData = MutableLiveData<Boolean>()
    val userLiveData = MutableLiveData<UserModel>()
    val racesLiveData = MutableLiveData<Map<String, RaceModelNew>>()
    val racesDataLiveData = MutableLiveData<Map<String, RaceModelNew>>()
    var selectedRaceId: String = ""
    val refreshingLiveData = MutableLiveData<Boolean>()
    val syncedLiveData = MutableLiveData<Boolean>()
    val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main thread and are cancelled together through
     * viewModelJob in onCleared.
     */
    val raceScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val racesById = LinkedHashMap<String, RaceModelNew>()
    val clubIds = ArrayList<String>()
    /**
     * The race-list listener replaces both lists rather than changing them: activeRaceIds holds
     * every listed race id, and pendingRaceIds holds only those whose value is true.
     */
    var activeRaceIds = ArrayList<String>()
    var pendingRaceIds = ArrayList<String>()
    val clubsById = LinkedHashMap<String, ClubInfoModel>()
    // App update link read from remote config ("UpdateURL") by TaskCompleteListener.
    @JvmField var updateUrl: String? = null
    val clubsLoaded = MutableLiveData<Boolean>()
    /**
     * raceListeners and raceListenerCallbacks share keys, and each entry needs its partner,
     * because the removal code reads the other map with !!.
     */
    val raceListeners = LinkedHashMap<String, DatabaseReference>()
    val raceListenerCallbacks = LinkedHashMap<String, ValueEventListener>()
    lateinit var userDataRef: DatabaseReference
    lateinit var userRaceDataRef: Query
    lateinit var userDataRefLis: RaceListener

    /**
     * Chooses how attachRaceListeners loads races: it checks the local cache first when true and
     * goes straight to the network when false.
     */
    var useSingleDevice = false

    private val connectedRef = FirebaseDatabaseHolder.database.getReference(".info/connected")
    private val connectedListener = RaceListener(this, 0)

    init {
        connectedRef.addValueEventListener(connectedListener)
    }

    override fun onCleared() {
        connectedRef.removeEventListener(connectedListener)
        // Both user references were registered with the same listener object, so that one object
        // is removed from each.
        userDataRef.removeEventListener(userDataRefLis)
        userRaceDataRef.removeEventListener(userDataRefLis)
        if (raceListeners.isNotEmpty()) {
            for ((entKey, ref) in raceListeners) {
                ref.removeEventListener(raceListenerCallbacks[entKey]!!)
            }
        }
        viewModelJob.cancel()
    }

    fun resetUserState() {
        refreshingLiveData.setValue(true)
        if (userLiveData.getValue() != null) {
            val u = userLiveData.getValue()
            userLiveData.setValue(u?.copy())
        }
    }

    fun publishRaces() {
        // Published even when racesById is empty, so races removed from the list leave the
        // LiveData values too.
        val activeRaces = racesById.filter { (_, race) -> race.status != 4 }
        // Sorted by raceDate ascending and then reversed, so the newest race comes first, and
        // toMap keeps that order. For raceDate values 1, 3 and 2, the order becomes 3, 2, 1.
        racesLiveData.setValue(activeRaces.toList().sortedWith(compareBy { it.second.raceDate }).asReversed().toMap())
        racesDataLiveData.setValue(racesById.toList().sortedWith(compareBy { it.second.raceDate }).asReversed().toMap())
        // racesLiveData is set again from the sorted full map with status 4 removed, giving the
        // same ordered contents as the assignment above.
        val raceData = racesDataLiveData.getValue()!!.filter { (_, r) ->
            r.status != 4
        }
        racesLiveData.setValue(raceData)
    }

    fun attachRaceListeners() {
        if (useSingleDevice) {
            // Single-device mode sends every active id through LoadRaceCoroutine, so cached races
            // skip the network; otherwise only pending ids get network listeners.
            for (raceId in activeRaceIds) {
                raceScope.launch { raceScope.launch { LoadRaceCoroutine(this@RaceViewModel, raceId) } }
            }
        } else {
            for (raceId in pendingRaceIds) {
                raceScope.launch { loadRaceFromInternet(raceId) }
            }
        }
    }

    fun detachListeners() {
        // Iterates over a copy so entries can be removed from raceListeners inside the loop.
        for ((rid, ref) in raceListeners.toList()) {
            ref.removeEventListener(raceListenerCallbacks.get(rid)!!)
            raceListeners.remove(rid)
            raceListenerCallbacks.remove(rid)
        }
        // Along with the listeners, loading is set to true and all race data is cleared.
        loadingLiveData.setValue(true)
        racesLiveData.setValue(emptyMap())
        racesDataLiveData.setValue(emptyMap())
        racesById.clear()
    }

    fun loadRaceFromInternet(raceId: String) {
        // There is at most one listener per race id, so repeated calls for the same id do nothing.
        if (!raceListeners.containsKey(raceId)) {
            Log.d("converter", "Getting data from internet for raceid- $raceId")
            raceListeners[raceId] = DatabasePaths.childRef("Races/", raceId, "/Info", FirebaseDatabaseHolder.database)
            val raceRef = raceListeners[raceId]!!
            val raceListener = RaceListener(this, 1)
            raceRef.addValueEventListener(raceListener)
            raceListenerCallbacks[raceId] = raceListener
        }
    }
}
