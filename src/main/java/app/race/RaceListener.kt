/*
 * Receives value snapshots from the realtime database and feeds them into RaceViewModel's maps, id
 * lists and LiveData. One class serves several queries, and the kind chosen at construction
 * decides how each snapshot is read. The user's race list drives the rest: it rebuilds
 * activeRaceIds and pendingRaceIds, removes listeners for dropped races and asks the view model to
 * attach listeners for the remaining races, which creates kind 1 listeners for single races. In
 * the same way, the club list spawns one single-value kind 3 listener per club.
 */
package app.race

import app.support2.FirebaseDatabaseHolder
import app.util.DatabasePaths
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.UserModel
import kotlinx.coroutines.launch

// Value listener used by RaceViewModel; kind selects what it handles:
// 0 connection state, 1 a single race, 2 the user's race list, 3 club info, 4 club list, else user data
class RaceListener(private val viewModel: RaceViewModel, private val kind: Int) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        // errors are ignored
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        when (kind) {
            0 -> {
                // connection state is read but not acted upon
                snapshot.getValue(Boolean::class.java)
            }
            1 -> {
                val raceModel = snapshot.getValue(RaceModelNew::class.java) ?: return
                // A race with status 4 is written to the local cache on raceScope; publishRaces
                // leaves the same status out of racesLiveData.
                if (raceModel.status == 4) {
                    viewModel.raceScope.launch { RaceRefreshCoroutine(viewModel, raceModel) }
                }
                // Updates for a race that is no longer in activeRaceIds are dropped, so a late
                // snapshot cannot bring a removed race back.
                if (viewModel.activeRaceIds.contains(raceModel.id)) {
                    viewModel.racesById[raceModel.id] = raceModel
                    viewModel.publishRaces()
                }
            }
            2 -> {
                if (snapshot.exists()) {
                    val list = ArrayList<String>()
                    val list2 = ArrayList<String>()
                    // A child whose value is true goes into both list and list2; any other child
                    // goes only into list2. For children a=true, b=false, c=true, list is [a, c]
                    // and list2 is [a, b, c].
                    for (raceId in snapshot.children) {
                        val keyId = raceId.key
                        if (keyId != null) {
                            if (raceId.value == true) {
                                list.add(keyId)
                            }
                            list2.add(keyId)
                        }
                    }
                    // Reversed so the last child in snapshot order comes first; the example above
                    // becomes [c, b, a].
                    list2.reverse()
                    // Drop races and listeners that are no longer in the list
                    val raceListeners = viewModel.raceListeners
                    val listenerCallbacks = viewModel.raceListenerCallbacks
                    // This loops over the previous activeRaceIds before they are replaced below. A
                    // listener is removed only when both its reference and its callback are
                    // stored.
                    for (saved in viewModel.activeRaceIds) {
                        if (!list2.contains(saved)) {
                            viewModel.racesById.remove(saved)
                            if (raceListeners.containsKey(saved) && listenerCallbacks.containsKey(saved)) {
                                val removeRef = raceListeners[saved]!!
                                val removeCb = listenerCallbacks[saved]!!
                                removeRef.removeEventListener(removeCb)
                                raceListeners.remove(saved)
                                listenerCallbacks.remove(saved)
                            }
                        }
                    }
                    // Published before the new id lists are set, so races dropped from the list
                    // also leave the LiveData values.
                    viewModel.publishRaces()
                    viewModel.activeRaceIds = list2
                    viewModel.pendingRaceIds = list
                    // Loading is reported as true exactly when no child has the value true.
                    viewModel.loadingLiveData.setValue(list.isEmpty())
                    // An empty list tears down every race listener and clears the race data;
                    // otherwise attachRaceListeners works from the lists just assigned.
                    if (list2.isEmpty()) {
                        viewModel.detachListeners()
                    } else {
                        viewModel.attachRaceListeners()
                    }
                } else {
                    viewModel.detachListeners()
                }
            }
            3 -> {
                // A club with no info node is ignored.
                val clubInfoModel = snapshot.getValue(ClubInfoModel::class.java)
                if (clubInfoModel != null) {
                    viewModel.clubsById[clubInfoModel.id] = clubInfoModel
                }
                // Set after every club reply, including empty ones, so observers can see true
                // before all clubs have arrived.
                viewModel.clubsLoaded.setValue(true)
            }
            4 -> {
                // Each club-list snapshot starts from an empty club map and id list; the
                // single-value listeners then refill clubsById as their replies come in.
                viewModel.clubsById.clear()
                val clubIds = viewModel.clubIds
                clubIds.clear()
                if (snapshot.exists()) {
                    for (clubInfoRef in snapshot.children) {
                        clubIds.add(clubInfoRef.key!!)
                    }
                    for (clubRef in clubIds) {
                        DatabasePaths.childRef("Clubs/", clubRef, "/Info", FirebaseDatabaseHolder.database)
                            .addListenerForSingleValueEvent(RaceListener(viewModel, 3))
                    }
                } else {
                    viewModel.clubsById.clear()
                    clubIds.clear()
                    viewModel.clubsLoaded.setValue(true)
                }
            }
            else -> {
                val it = snapshot.getValue(UserModel::class.java)
                // Compared by equality so an unchanged user is not published again; a copy is
                // stored instead of the parsed object.
                val same = viewModel.userLiveData.getValue() == it
                if (!same && it != null) {
                    viewModel.userLiveData.setValue(it.copy())
                }
                // Nothing is recorded if no user has ever been published, for example when the
                // first snapshot is empty.
                val user = viewModel.userLiveData.getValue() ?: return
                // The Crashlytics user id and the USER key are set from the currently published
                // user on every snapshot, even when the user has not changed.
                FirebaseCrashlytics.getInstance().setUserId(user.uid)
                FirebaseCrashlytics.getInstance().setCustomKey("USER", user.uid)
            }
        }
    }
}
