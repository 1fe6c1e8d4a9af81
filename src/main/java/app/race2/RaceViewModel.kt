/*
 * Holds one race's state for the race screens. Firebase Realtime Database listeners under
 * Races/<raceId> feed the LiveData fields, and write helpers update the Info, Parti, Pending,
 * Result, Birds and DeletedImages branches. Each listen method registers at most once and keeps
 * its reference and listener in a lateinit pair, which onCleared detaches. calcFlyingDuration
 * counts only the time inside each day's flying window in a fixed GMT+5:30 calendar; elapsed
 * times, stop times and accepted results all go through it. Result snapshots become
 * finalRacersLiveData and finalResultsByUser in updateFinalRacers, and acceptResult and
 * deleteFinalResult then read those. Most methods dereference raceLiveData.value with !!, so the
 * race must be loaded before they are called.
 */
package app.race2

import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.club.ui.LocationSettingsFailureListener
import app.club.ui.LocationUpdateCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.database.SwitchedValueListener
import app.listeners.RaceSaveSuccessListener
import app.support2.FirebaseDatabaseHolder
import app.tasks.RaceLoadSuccessListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import com.dranolix.racemanager.datamodel.LoftImageModel
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.datamodel.RacerModel
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every LiveData here is written with .value, which Android allows only on the main thread, so
 * callers of these methods must run there; coroutineScope also runs on Dispatchers.Main.
 */
class RaceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts at the first info slot; navigation returns this same LiveData object, so a write
     * through either name reaches both sets of observers.
     */
    val raceInfoSlot: MutableLiveData<Int> = MutableLiveData<Int>(R.id.raceInfo1)
    /**
     * Must be set before any listen or write method runs, because every database path is built by
     * concatenating it.
     */
    @JvmField var raceId: String = ""
    // Live velocity (m/min) above which RaceMainObserver paints the velocity button red; no race field sets it.
    @JvmField var velocityLimit: Double = 2000.0
    /**
     * Used in the device, own-birds, user-results and loft-image paths, and stands in for "#" in
     * removeParticipant.
     */
    var currentUserId: String = ""
    val raceLiveData: MutableLiveData<RaceModel> = MutableLiveData<RaceModel>()
    var stopTime: RaceStopTimeModel? = null
    /**
     * updateStopTime looks entries up by the selected category string.
     */
    val stopTimesById: LinkedHashMap<String, RaceStopTimeModel> = linkedMapOf<String, RaceStopTimeModel>()
    val racersLiveData: MutableLiveData<Map<String, RacerModel>> = MutableLiveData<Map<String, RacerModel>>()
    /**
     * Starts true. It decides whether listenBirdsList watches the whole Birds tree, whether
     * listenAcceptedResults reads every result or only the last one, and whether onCleared removes
     * licenseListener.
     */
    val licenseRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /** The device registered as current under Races/<id>/Devices/<uid> (SwitchedValueListener kind 5). */
    @JvmField val currentDevice: MutableLiveData<String> = MutableLiveData<String>()
    val statusLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val resultsLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val pendingLiveData: MutableLiveData<RacerModel> = MutableLiveData<RacerModel>()
    val selfSelected: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Read once when the view model is built, from whatever Remote Config values are active at
     * that moment; a key that is missing reads as 0.0.
     */
    var acceptedRange: Double = FirebaseRemoteConfig.getInstance().getDouble("AcceptedRange")
    /**
     * Maps uid to (Result key to result) and is rebuilt only by updateFinalRacers. acceptResult
     * and deleteFinalResult work on a copy of the inner map, so added or removed keys do not show
     * up here until the next rebuild. acceptResult does, however, change the fields of the held
     * result objects in place.
     */
    val finalResultsByUser: LinkedHashMap<String, Map<String, FinalResultModel>> = linkedMapOf<String, Map<String, FinalResultModel>>()
    val finalResultsLiveData: MutableLiveData<Map<String, FinalResultModel>> = MutableLiveData<Map<String, FinalResultModel>>()
    val finalRacersLiveData: MutableLiveData<List<RacerModel>> = MutableLiveData<List<RacerModel>>()
    /**
     * Used only to remove the location callback in onCleared.
     */
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)
    /**
     * Set outside this class once location updates start; onCleared removes it only when it has
     * been set.
     */
    lateinit var locationCallback: LocationUpdateCallback
    val raceFinishedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val distanceLiveData: MutableLiveData<Double> = MutableLiveData<Double>()
    /**
     * Keyed by day index, with 0 as the race start day. Each value is that day's flying window,
     * stored as start and end minutes of the day. It is filled with defaults when empty, and
     * calcFlyingDuration fills any missing day by copying the day before.
     */
    var flyingTimeByMinute: MutableMap<Int, FlyingTimeDataModel> = LinkedHashMap()
    val isRaceLocked: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var loftImage: LoftImageModel = LoftImageModel()
    val imageLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var sequence: Long = 1L
    val raceStartedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val countLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Starts true and is set true again after each updateFinalRacers; raceStateLiveData is the
     * same object.
     */
    val resultsReady: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    val isInitialized: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val database: FirebaseDatabase = FirebaseDatabaseHolder.database
    val tokenLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val birdsLiveData: MutableLiveData<Map<String, ArrayList<BirdInfoModelRace>>> = MutableLiveData<Map<String, ArrayList<BirdInfoModelRace>>>()
    var tagList: List<Any> = emptyList()
    /**
     * Maps a category to its own RaceModel with separate start and completion fields.
     * getStartTimeFor, isRaceActive and categoryList read it.
     */
    val racesByCategory: LinkedHashMap<String, RaceModel> = linkedMapOf<String, RaceModel>()
    val selectedCategory: MutableLiveData<String> = MutableLiveData<String>("")
    val racesByCategoryCopy: LinkedHashMap<String, RaceModel> = linkedMapOf<String, RaceModel>()
    val searchText: MutableLiveData<String> = MutableLiveData<String>("")
    var naText: String = "NA"
    var birdIdFilter: String = ""
    var raceNameFilter: String = ""
    var viewMode: Int = 1
    /**
     * Cancelled first in onCleared, which stops any loadParticipants coroutine that is still
     * running.
     */
    val job = Job()
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Each listen method sets a reference and its listener together. The methods test
     * isInitialized on these fields as their "already listening" guard, so each path gets at most
     * one listener.
     */
    lateinit var raceDataRef: DatabaseReference
    lateinit var raceDataListener: ValueEventListener
    lateinit var raceDataPartiRef: DatabaseReference
    lateinit var raceDataPartiListener: ValueEventListener
    lateinit var raceDataResultRef: Query
    lateinit var raceDataResultListener: ValueEventListener
    lateinit var raceDataPendingRef: DatabaseReference
    lateinit var raceDataPendingListener: ValueEventListener
    lateinit var raceDataUserRef: Query
    lateinit var raceDataUserListener: ValueEventListener
    lateinit var licenseRef: DatabaseReference
    lateinit var licenseListener: ValueEventListener
    lateinit var deviceIDRef: DatabaseReference
    lateinit var deviceIDListener: ValueEventListener
    lateinit var birdsDataRef: DatabaseReference
    lateinit var birdsDataListener: ValueEventListener
    lateinit var birdListAllRef: DatabaseReference
    lateinit var birdListAllListener: ValueEventListener
    /**
     * updateBirdsLiveData and load check that it is set. getBirdsForUser reads it directly, so it
     * needs the Birds snapshot to have arrived first.
     */
    lateinit var birdsListAllSnapshot: DataSnapshot
    /**
     * updateFinalRacers does nothing while this is still null.
     */
    var finalResultsSnapshot: DataSnapshot? = null
    var latestSnapshot: DataSnapshot? = null
    var imageUri: Uri? = null
    var loaded: Boolean = false
    var retryCount: Int = 0
    var lastUpdateTime: Long = 0
    var hasPendingUpdate: Boolean = false
    var isFirstLoad: Boolean = false
    var isTracking: Boolean = false
    /**
     * Becomes true once listenAcceptedResults has registered its query.
     */
    var resultListening: Boolean = false
    // Results screen (raceinfoUI RaceResult): a points race orders its results by the points stage.
    val pointslistavailable: Boolean
        get() = (raceLiveData.value?.points ?: 0) != 0
    // Storage folder of the race's photos, handed to the progress screen as "path" (RaceBirds upload).
    val zipValue: String
        get() = raceLiveData.value?.imagefolder?.takeIf { it.isNotEmpty() } ?: "/images/Races/$raceId"

    /**
     * Sets these defaults so observers get values at once, and so the !! reads of licenseRequired
     * in listenBirdsList, listenAcceptedResults and onCleared work before any snapshot arrives.
     * distanceLiveData starts as NaN rather than 0, and errorLiveData starts true.
     */
    init {
        RaceModel()
        val unusedFlag = MutableLiveData<Boolean>()
        MutableLiveData<Any>()
        licenseRequired.value = true
        loadingLiveData.value = true
        selfSelected.value = false
        raceFinishedLiveData.value = false
        distanceLiveData.value = Double.NaN
        unusedFlag.value = false
        isRaceLocked.value = false
        errorLiveData.value = true
        raceStartedLiveData.value = false
        countLiveData.value = 0
    }

    // Moves the calendar to baseTime plus the given days and sets the time of day, clearing seconds
    fun adjustedMillis(calendar: Calendar, baseTime: Long, daysToAdd: Int = 0, hourOfDay: Int = 0, minute: Int = 0): Long {
        // Example: daysToAdd 2, hourOfDay 6 and minute 0 give 06:00 two days after baseTime, in
        // the calendar's own time zone. With the default arguments it gives midnight of baseTime's
        // day, and day counts elsewhere subtract two such midnights. The 86,400,000 ms are added
        // before the fields are set, so the day is counted in the calendar's zone.
        calendar.timeInMillis = daysToAdd.toLong() * 86400000 + baseTime
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Each child's key is written into bird.id. Filtering happens only when selectedCategory is
     * non-empty and applyFilter is true; the kept birds are then those whose cat equals selCat.
     * Otherwise every bird is returned. A child that deserialises to null throws at the !!.
     */
    fun filterBirdsByCategory(
        snapshot: DataSnapshot,
        selCat: String = selectedCategory.value!!,
        applyFilter: Boolean = true
    ): ArrayList<BirdInfoModelRace> {
        val birdMap = ArrayList<BirdInfoModelRace>()
        for (child: DataSnapshot in snapshot.children) {
            val bird = child.getValue(BirdInfoModelRace::class.java)!!
            bird.id = child.key!!
            if (selectedCategory.value!!.length > 0 && applyFilter) {
                if (bird.cat == selCat) {
                    birdMap.add(bird)
                }
                continue
            }
            birdMap.add(bird)
        }
        return birdMap
    }

    /**
     * Returns flying time in milliseconds, counted only inside the daily windows, from the race
     * start to currentMillis; a racestarttime of 0 gives 0.
     */
    fun elapsedSinceRaceStart(currentMillis: Long): Long {
        val raceInfo: RaceModel = this.raceLiveData.value!!
        val startTime: Long = raceInfo.racestarttime
        val elapsedTime: Long = calcFlyingDuration(startTime, currentMillis)
        return elapsedTime
    }

    /**
     * updateChildren writes only the cat field, so the other fields of the result stay as they
     * are. Its birdID is then cleared, but only when the locally loaded results hold that key with
     * a non-empty bird. finalResultsLiveData must already have a value.
     */
    fun updateResultCategory(resID: String, cat: String) {
        val updates: MutableMap<String, Any> = LinkedHashMap()
        updates["cat"] = cat
        this.database.getReference("Races/" + raceId + "/Result/" + resID).updateChildren(updates)
        if (this.finalResultsLiveData.value!!.containsKey(resID)) {
            if (this.finalResultsLiveData.value!![resID]!!.birdID.length > 0) {
                this.database.getReference("Races/" + raceId + "/Result/" + resID + "/birdID").setValue(null)
            }
        }
    }

    /**
     * Example: 14:35 in GMT+5:30 gives 14 * 60 + 35 = 875, whatever the device's own zone is.
     */
    fun minutesOfDay(timeMillis: Long): Int {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        calendar.timeInMillis = timeMillis
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /**
     * Puts a copy of the current race into raceLiveData, which sends it to all observers again as
     * a new instance.
     */
    fun resetRaceModel() {
        val current = this.raceLiveData.value!!
        this.raceLiveData.value = current.copy()
    }

    override fun onCleared() {
        // The first lateinit still unset throws UninitializedPropertyAccessException, which is
        // swallowed, and the removals after it are skipped. The location callback, set only once
        // location updates start, and the last three are guarded with isInitialized.
        try {
            // Cancelling the job comes first, so the coroutines stop even if a later removal
            // throws.
            this.job.cancel()
            if (this::locationCallback.isInitialized) {
                this.locationClient.removeLocationUpdates(this.locationCallback)
            }
            this.raceDataRef.removeEventListener(this.raceDataListener)
            this.raceDataPartiRef.removeEventListener(this.raceDataPartiListener)
            this.raceDataResultRef.removeEventListener(this.raceDataResultListener)
            this.raceDataPendingRef.removeEventListener(this.raceDataPendingListener)
            this.raceDataUserRef.removeEventListener(this.raceDataUserListener)
            // licenseListener is removed only while licenseRequired is true.
            if (this.licenseRequired.value!!) {
                this.licenseRef.removeEventListener(this.licenseListener)
            }
            if (this::birdsDataRef.isInitialized) {
                this.birdsDataRef.removeEventListener(this.birdsDataListener)
            }
            if (this::birdListAllRef.isInitialized) {
                this.birdListAllRef.removeEventListener(this.birdListAllListener)
            }
            if (this::deviceIDRef.isInitialized) {
                this.deviceIDRef.removeEventListener(this.deviceIDListener)
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * adminE is a chain of "uid?" entries and createdbyname a comma-separated chain of names.
     * Removal replaces the matching substrings, so "a?b?" loses b to become "a?" and ",bob" is
     * dropped from the names. updateChildren leaves the other Info fields alone. Nothing happens
     * unless uid is a known racer listed in adminE.
     */
    fun removeAdmin(uid: String) {
        if (this.racersLiveData.value!!.containsKey(uid)) {
            val raceInfo = this.raceLiveData.value!!
            if (raceInfo.adminE.contains(uid + "?", false)) {
                val racer = this.racersLiveData.value!![uid]!!
                val newCreatedByName: String =
                    raceInfo.createdbyname.replace("," + racer.username, "")
                val newAdminEncoded: String =
                    raceInfo.adminE.replace(uid + "?", "")
                val updates = mapOf(
                    Pair("adminE", newAdminEncoded),
                    Pair("createdbyname", newCreatedByName)
                )
                val raceInfoPath: String = "Races/" + raceId + "/Info"
                this.database.getReference(raceInfoPath).updateChildren(updates)
            }
        }
    }

    /**
     * "#" means the current user: the removal uses currentUserId, and selfSelected is set true
     * afterwards. An empty id does nothing. Admin rights are removed first, then the Parti and
     * Pending entries. The UsersInRaces link and RacesToken entry are deleted only when the user
     * is not the race's admin.
     */
    fun removeParticipant(user1: String) {
        if (user1.length == 0) {
            return
        }
        val userUid = if (user1 == "#") this.currentUserId else user1
        val raceInfo = this.raceLiveData.value!!
        if (raceInfo.adminE.contains(userUid + "?", false)) {
            this.removeAdmin(userUid)
        }
        val participantPath = "/Races/" + raceId + "/Parti/" + userUid
        this.database.getReference(participantPath).setValue(null)
        val pendingPath = this.database.getReference("/Races/" + raceId + "/Pending/" + userUid)
        pendingPath.setValue(null)
        if (this.raceLiveData.value!!.admin != userUid) {
            val userRacePath = this.database.getReference("/UsersInRaces/" + userUid + "/" + raceId)
            userRacePath.setValue(null)
            val userTokenPath = this.database.getReference("/RacesToken/" + raceId + "/" + userUid)
            userTokenPath.setValue(null)
        }
        if (user1 == "#") {
            this.selfSelected.value = true
        }
    }

    // Returns the minute of day of timeMillis and the flying window of the given day or the latest day before it
    fun flyingTimeFor(day: Int, timeMillis: Long): Pair<Int, FlyingTimeDataModel?> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        calendar.timeInMillis = timeMillis
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // With an empty table, day 0 runs from the race start minute to midnight and day 1 covers
        // the whole day, so any day from 0 up finds a window.
        if (this.flyingTimeByMinute.isEmpty()) {
            calendar.timeInMillis = this.raceLiveData.value!!.racestarttime
            val startMinute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            this.flyingTimeByMinute = mutableMapOf(
                Pair(0, FlyingTimeDataModel(startMinute, 24 * 60)),
                Pair(1, FlyingTimeDataModel(0, 24 * 60))
            )
        }
        var dayIndex = day
        val dayData: FlyingTimeDataModel?
        if (!this.flyingTimeByMinute.containsKey(dayIndex)) {
            var searching = true
            while (searching) {
                searching = !this.flyingTimeByMinute.containsKey(dayIndex)
                if (searching) {
                    dayIndex--
                }
            }
            dayData = this.flyingTimeByMinute[dayIndex]
        } else {
            dayData = this.flyingTimeByMinute[dayIndex]
        }
        return Pair(minuteOfDay, dayData)
    }

    /**
     * Rebuilds the uid to birds map from the whole Birds snapshot, with each list filtered by the
     * selected category. It does nothing until that snapshot has been stored.
     */
    fun updateBirdsLiveData() {
        if (!this::birdsListAllSnapshot.isInitialized) {
            return
        }
        val birdsByUser = LinkedHashMap<String, ArrayList<BirdInfoModelRace>>()
        for (child: DataSnapshot in this.birdsListAllSnapshot.children) {
            birdsByUser[child.key!!] = filterBirdsByCategory(child)
        }
        this.birdsLiveData.value = birdsByUser
    }

    /**
     * Each Result child is joined with a copy of its owner's racer, and the result's fields are
     * laid over it. A result that is null, or whose uid has no racer, is skipped. racecompleted
     * takes the result's accepted flag, and index takes the Result key. When the snapshot does not
     * exist, the list is published empty and finalResultsByUser is cleared.
     */
    fun updateFinalRacers() {
        val snapshot = this.finalResultsSnapshot ?: return
        val racersList = ArrayList<RacerModel>()
        if (snapshot.exists()) {
            this.finalResultsByUser.clear()
            for (child: DataSnapshot in snapshot.children) {
                val result = child.getValue(FinalResultModel::class.java) ?: continue
                val uid = result.uid
                // The racer is copied so the objects inside racersLiveData are never changed.
                val racer = this.racersLiveData.value?.get(uid)?.copy() ?: continue
                racer.finallocationlon = result.finallocationlon
                racer.finallocationlat = result.finallocationlat
                racer.finalimage = result.finalimage
                racer.distance = result.distance
                racer.racecompleted = result.accepted
                racer.timefinished = result.timefinished
                racer.totaltime = result.totaltime
                racer.velocity = result.velocity
                racer.ir = result.ir
                racer.or = result.or
                racer.birdID = result.birdID
                racer.index = child.key ?: ""
                racer.cat = result.cat
                racersList.add(racer.copy())
                var userResults: MutableMap<String, FinalResultModel> = LinkedHashMap()
                if (this.finalResultsByUser.containsKey(uid)) {
                    userResults = this.finalResultsByUser[uid]!!.toMutableMap()
                }
                // Results are grouped per uid under their Result key, each inner map replaced by a
                // new immutable one.
                userResults[child.key!!] = result.copy()
                this.finalResultsByUser[uid] = userResults.toMap()
            }
        } else {
            this.finalResultsByUser.clear()
        }
        if (this.errorLiveData.value == null) {
            this.errorLiveData.value = true
        }
        this.finalRacersLiveData.value = racersList
        this.resultsReady.value = true
    }

    // Sums, day by day, the parts of each day's flying window that lie between startTime and endTime
    fun calcFlyingDuration(startTime: Long, endTime: Long): Long {
        // A startTime of 0 returns 0 without creating or touching the table.
        if (startTime == 0L) {
            return 0L
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        val startDayMinute = minutesOfDay(startTime)
        if (this.flyingTimeByMinute.isEmpty()) {
            calendar.timeInMillis = startTime
            this.flyingTimeByMinute = mutableMapOf(
                Pair(0, FlyingTimeDataModel(startDayMinute, 24 * 60)),
                Pair(1, FlyingTimeDataModel(0, 24 * 60))
            )
        }
        // Day 0's window always starts at the start time's own minute, so the first day is counted
        // from the actual start.
        this.flyingTimeByMinute[0]!!.start = startDayMinute
        val startMillis: Long = adjustedMillis(calendar, startTime)
        // Counts the midnights crossed between start and end in GMT+5:30. An end on an earlier
        // calendar day gives a negative count, and the loop is then skipped, which returns 0.
        val days: Int = ((adjustedMillis(calendar, endTime) - startMillis) / 86400000).toInt()
        var duration: Long = 0L
        if (days >= 0) {
            var day = 0
            while (true) {
                if (!this.flyingTimeByMinute.containsKey(day)) {
                    // A missing day inherits the previous day's window and is stored in the table,
                    // so later days reuse the last window that was defined.
                    this.flyingTimeByMinute[day] = this.flyingTimeByMinute[day - 1]!!.copy()
                }
                // Day 0 begins at startTime itself; later days begin at their window's start on
                // that date.
                val startBoundaryMillis: Long = if (day > 0) {
                    val dayStart = this.flyingTimeByMinute[day]!!
                    adjustedMillis(calendar, startTime, day, dayStart.start / 60, dayStart.start % 60)
                } else {
                    startTime
                }

                val minuteData = this.flyingTimeByMinute[day]!!
                val endBoundaryMillis: Long =
                    adjustedMillis(calendar, startTime, day, minuteData.end / 60, minuteData.end % 60)
                // Every day before the last adds its whole window, and a negative span counts as
                // 0.
                if (day != days) {
                    val slice: Long = endBoundaryMillis - startBoundaryMillis
                    duration += maxOf(slice, 0L)
                } else if (day == days && endTime < startBoundaryMillis) {
                    duration += maxOf(0 - 0, 0)
                } else if (day == days && endTime > endBoundaryMillis) {
                    val slice: Long = endBoundaryMillis - startBoundaryMillis + 0
                    duration += maxOf(slice, 0L)
                } else if (day == days) {
                    val slice: Long = endTime - startBoundaryMillis
                    duration += maxOf(slice, 0L)
                }
                if (day == days) {
                    break
                }
                ++day
            }
        }
        return maxOf(duration, 0L)
    }

    /**
     * Counts calendar midnights in GMT+5:30, not 24-hour spans: a start at 23:00 and a current
     * time of 01:00 the next day give 1. It returns 0 while the race is not started.
     */
    fun daysSinceRaceStart(currentMillis: Long): Int {
        val raceInfo: RaceModel = this.raceLiveData.value!!
        if (!raceInfo.racestarted) {
            return 0
        }
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        val startMillis: Long = adjustedMillis(calendar, this.raceLiveData.value!!.racestarttime)
        val days: Int = ((adjustedMillis(calendar, currentMillis) - startMillis) / 86400000).toInt()
        return days
    }

    /**
     * Registers once, on Races/<raceId>/Devices/<currentUserId>; later calls return at once even
     * when ID differs.
     */
    fun observeDevice(ID: String) {
        if (this::deviceIDRef.isInitialized) {
            return
        }
        val raceInfo: RaceModel = this.raceLiveData.value!!
        val path: String = "Races/" + raceInfo.id + "/Devices/" + this.currentUserId
        val deviceRef: DatabaseReference = this.database.getReference(path)
        this.deviceIDRef = deviceRef
        val deviceListener: SwitchedValueListener = SwitchedValueListener(5, this, ID)
        deviceRef.addValueEventListener(deviceListener)
        this.deviceIDListener = deviceListener
    }

    /**
     * Location.distanceBetween puts the ellipsoidal distance in metres into results[0].
     */
    fun distanceMeters(
        latitude1: Double,
        longitude1: Double,
        latitude2: Double,
        longitude2: Double
    ): Double {
        val results: FloatArray = FloatArray(1)
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results)
        return results[0].toDouble()
    }

    /**
     * stopTime must be set, or the !! throws. Type 1 gives the flying time from race start to the
     * stored stop instant. Type 2 gives the stored flyingTime as it is. Type 3 multiplies ratio by
     * a loft distance in kilometres, treats the product as minutes and returns milliseconds. Any
     * other type returns the fixed constant at the end.
     */
    fun calcStopTime(): Long {
        val stopType: RaceStopTimeModel = this.stopTime!!
        when (stopType.type) {
            1 -> {
                return elapsedSinceRaceStart(stopType.stopTime)
            }

            2 -> {
                return stopType.flyingTime
            }

            3 -> {
                // This constant is returned when racersLiveData has no value.
                var stopMillis = 1606637068718L
                if (this.racersLiveData.value != null) {
                    if (this.racersLiveData.value!!.containsKey(this.currentUserId)) {
                        val raceInfo: RaceModel = this.raceLiveData.value!!
                        val distanceKm = this.distanceMeters(
                            raceInfo.racelocationlat,
                            raceInfo.racelocationlon,
                            this.racersLiveData.value!![this.currentUserId]!!.loftlocationlat,
                            this.racersLiveData.value!![this.currentUserId]!!.loftlocationlon
                        ) / 1000
                        // The minutes are truncated before conversion: ratio 2.5 at 101.3 km gives
                        // 253.25, then 253, then 15,180,000 ms.
                        stopMillis = 60 * ((stopType.ratio * distanceKm).toLong() * 1000)
                    } else {
                        // Used when the current user is not a racer. The first racer's distance
                        // replaces the starting value, after which the largest distance is kept,
                        // so the stop time follows the farthest loft.
                        var maxLoftDistance: Double = 2000000.0
                        for (racer: RacerModel in this.racersLiveData.value!!.values) {
                            val raceLoc: RaceModel = this.raceLiveData.value!!
                            val dist: Double = this.distanceMeters(
                                raceLoc.racelocationlat,
                                raceLoc.racelocationlon,
                                racer.loftlocationlat,
                                racer.loftlocationlon
                            )
                            maxLoftDistance = if (maxLoftDistance == 2000000.0) {
                                dist
                            } else {
                                maxOf(maxLoftDistance, dist)
                            }
                            val distanceKm = maxLoftDistance / 1000
                            stopMillis = 60 * ((stopType.ratio * distanceKm).toLong() * 1000)
                        }
                    }
                }
                return stopMillis
            }
        }
        return 1606637068718L
    }

    /**
     * With no selected category, stopTime stays as it was. With a selected category that has no
     * entry, it becomes null.
     */
    fun updateStopTime() {
        val category = this.selectedCategory.value!!
        if (category.length > 0) {
            val stopTimes: LinkedHashMap<String, RaceStopTimeModel> = this.stopTimesById
            this.stopTime = if (stopTimes.containsKey(category)) stopTimes[category] else null
        }
    }

    /**
     * Returns the given user's birds filtered by inputCat, or an empty list when the user has no
     * entry. The filter still depends on selectedCategory being non-empty.
     */
    fun getBirdsForUser(
        inputUID: String,
        inputCat: String
    ): ArrayList<BirdInfoModelRace> {
        for (child: DataSnapshot in this.birdsListAllSnapshot.children) {
            if (inputUID == child.key) {
                return filterBirdsByCategory(
                    child,
                    inputCat
                )
            }
        }
        return ArrayList<BirdInfoModelRace>()
    }

    /**
     * The result must exist under user1 and index and still carry finishedTime; otherwise
     * errorLiveData is set and nothing is written. This stops a result that has changed since it
     * was shown from being deleted. finalResultsByUser must hold user1, or the !! throws.
     */
    fun deleteFinalResult(
        user1: String,
        index: String,
        finishedTime: Long,
        isDeleted: Boolean
    ) {
        val results = this.finalResultsByUser[user1]!!.toMutableMap()

        val selectedKey = results.containsKey(index)
        if (selectedKey) {
            val selectedRacer = results[index]!!
            if (selectedRacer.timefinished != finishedTime) {
                errorLiveData.value = true
                return
            }
            // When isDeleted is set, a small form of the result is kept under DeletedImages with
            // the same key before the result is removed.
            if (isDeleted) {
                val raceInfo = raceLiveData.value!!
                val deletedImagesPath =
                    database.getReference("Races/" + raceInfo.id + "/DeletedImages/" + index)
                deletedImagesPath.setValue(selectedRacer.toSmall())
            }

            if (selectedRacer.birdID.isNotEmpty()) {
                val birdResultPath =
                    "Races/${raceId}/Birds/${user1}/${selectedRacer.birdID}/resid"
                database.getReference(birdResultPath).setValue(null)
            }

            results.remove(index)

            val resultPath = database.getReference("/Races/" + raceId + "/Result/" + index)
            resultPath.setValue(null)

            // all is true on an empty map, so deleting a user's last result also clears their
            // Pending entry.
            val allAccepted = results.values.all { it.accepted }

            if (allAccepted) {
                val pendingPath =
                    database.getReference("/Races/" + raceId + "/Pending/" + user1)
                pendingPath.setValue(null)
            }
            return
        }
        errorLiveData.value = true
    }

    /**
     * When a licence is required, the whole Birds tree is watched once, with callback kind 0;
     * otherwise only the user's own branch is watched.
     */
    fun listenBirdsList() {
        if (this.licenseRequired.value!!) {
            if (!this::birdListAllListener.isInitialized) {
                val raceInfo: RaceModel = this.raceLiveData.value!!
                val raceBirdsPath: String = "Races/" + raceInfo.id + "/Birds"
                val birdsRef: DatabaseReference = this.database.getReference(raceBirdsPath)
                this.birdListAllRef = birdsRef
                val raceDataCallback: RaceDataCallback = RaceDataCallback(this, 0)
                birdsRef.addValueEventListener(raceDataCallback)
                this.birdListAllListener = raceDataCallback
            }
        } else {
            this.listenBirds()
        }
    }

    /**
     * Watches Races/<id>/Birds/<currentUserId> once, with callback kind 1.
     */
    fun listenBirds() {
        if (this::birdsDataListener.isInitialized) {
            return
        }
        val raceInfo: RaceModel = this.raceLiveData.value!!
        val raceBirdsPath: String =
            "Races/" + raceInfo.id + "/Birds/" + this.currentUserId
        val birdsRef: DatabaseReference = this.database.getReference(raceBirdsPath)
        this.birdsDataRef = birdsRef
        val raceDataCallback: RaceDataCallback = RaceDataCallback(this, 1)
        birdsRef.addValueEventListener(raceDataCallback)
        this.birdsDataListener = raceDataCallback
    }

    // Races/<id>/Parti, watched once the race has arrived (RaceDataCallback 6).
    fun listenParticipants() {
        if (this::raceDataPartiListener.isInitialized) {
            return
        }
        raceDataPartiRef = database.getReference("Races/" + raceId + "/Parti")
        raceDataPartiListener = RaceDataCallback(this, 3)
        raceDataPartiRef.addValueEventListener(raceDataPartiListener)
    }

    /**
     * Each snapshot starts a new loader on the main-thread scope; cancelling the job in onCleared
     * stops loaders still running.
     */
    fun loadParticipants(snapshot: DataSnapshot) {
        coroutineScope.launch { RaceStateLoader(this@RaceViewModel, snapshot).load() }
    }

    // RaceStateLoader: set once its first load has looked at the device; the loft-image choices
    // (loft images load for a user who has not joined yet); the flags it raises when done.
    var isFinalPlacement: Boolean = false
    val sendResultLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var sendResult: Boolean = false
    val placementChoiceLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * These two are aliases: they return resultsReady and isInitialized themselves, not separate
     * LiveData objects.
     */
    val raceStateLiveData: MutableLiveData<Boolean> get() = resultsReady
    val raceStateEvents: MutableLiveData<Boolean> get() = isInitialized
    fun loadFinalResults() = listenAcceptedResults()

    /**
     * Reads the user's LoftImages branch once, with callback kind 2; no listener is kept, so
     * onCleared has nothing to remove.
     */
    fun loadLoftImages() {
        val snapshotListener: ValueEventListener = RaceDataCallback(this, 2)
        this.database.getReference("/LoftImages/" + this.currentUserId)
            .addListenerForSingleValueEvent(snapshotListener)
    }

    /**
     * Runs once. Results are ordered by accepted, and Firebase sorts false before true. Without a
     * licence, limitToLast(1) therefore delivers only the last result in that order, an accepted
     * one whenever any exists.
     */
    fun listenAcceptedResults() {
        if (this::raceDataResultRef.isInitialized) {
            return
        }
        val result: Query
        if (this.licenseRequired.value!!) {
            result = this.database.getReference("Races/" + this.raceId + "/Result")
                .orderByChild("accepted")
        } else {
            val queryStart: Query =
                this.database.getReference("Races/" + this.raceId + "/Result")
                    .orderByChild("accepted")
            result = queryStart.limitToLast(1)
        }
        this.raceDataResultRef = result
        val raceDataCallback: RaceDataCallback = RaceDataCallback(this, 5)
        result.addValueEventListener(raceDataCallback)
        this.raceDataResultListener = raceDataCallback
        this.resultListening = true
    }

    /**
     * The category's own start time is used only when a category is selected and the result has
     * one. That category must be present in racesByCategory, or the !! throws.
     */
    fun getStartTimeFor(result: FinalResultModel): Long {
        var startTime: Long
        if (this.selectedCategory.value!!.length == 0 || result.cat.length == 0) {
            val raceInfo: RaceModel = this.raceLiveData.value!!
            startTime = raceInfo.racestarttime
        } else {
            startTime = this.racesByCategory[result.cat]!!.racestarttime
        }
        return startTime
    }

    /**
     * The uid is fixed when the query is built; changing currentUserId later does not move this
     * listener.
     */
    fun listenUserResults() {
        if (this::raceDataUserRef.isInitialized) {
            return
        }
        val userResultsPath: String = "Races/" + raceId + "/Result"
        val userQuery: Query =
            this.database.getReference(userResultsPath).orderByChild("uid").equalTo(this.currentUserId)
        this.raceDataUserRef = userQuery
        val raceDataCallback: RaceDataCallback = RaceDataCallback(this, 8)
        userQuery.addValueEventListener(raceDataCallback)
        this.raceDataUserListener = raceDataCallback
    }

    /**
     * Example: a category started at 10:00 that completed at 18:00 counts a finish at exactly
     * 18:00 as active, because the completion test is strict. An unknown category gives false.
     */
    fun isRaceActive(currentTime: Long, cat: String): Boolean {
        val raceCategory: RaceModel = this.racesByCategory[cat] ?: return false

        val isStarted = currentTime >= raceCategory.racestarttime && raceCategory.racestarted
        val isCompleteBefore = raceCategory.racecompleted && currentTime > raceCategory.racecompletetime
        return isStarted && !isCompleteBefore
    }

    /**
     * Asks for updates every 5 s and accepts them as often as every 2.5 s. The settings check's
     * success and failure go to the two listeners, built with kinds 8 and 1.
     */
    fun checkLocationSettings2(activity: FragmentActivity) {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 5000L
        locationRequest.fastestInterval = 2500L
        locationRequest.priority = 100
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(activity)
        val settingsTask = settingsClient.checkLocationSettings(builder.build())

        settingsTask.addOnSuccessListener(RaceLoadSuccessListener(this, locationRequest, activity, 8))
        settingsTask.addOnFailureListener(LocationSettingsFailureListener(this, activity, 1))
    }

    /**
     * Appends ",username" to createdbyname and "uid?" to adminE, the same format removeAdmin
     * strips. Calling it for a uid already listed appends a second entry, and nothing happens for
     * a uid that is not a racer.
     */
    fun makeAdmin(userUid: String) {
        val raceInfo = this.raceLiveData.value!!
        val creatorUid = raceInfo.createdbyname
        val racers = this.racersLiveData.value!!
        if (!racers.containsKey(userUid)) {
            return
        }

        val racer = this.racersLiveData.value!![userUid]!!
        val newCreatorUid = "$creatorUid,${racer.username}"
        val newParticipantList = "${this.raceLiveData.value!!.adminE}$userUid?"
        val updates = mapOf(
            Pair("adminE", newParticipantList),
            Pair("createdbyname", newCreatorUid)
        )

        database.getReference(
            "Races/" + raceId + "/Info"
        ).updateChildren(updates)
    }

    /**
     * updateChildren changes only the two supervisor fields of Info.
     */
    fun setSupervisor(supervisorId: String, supervisorEmail: String) {
        val supervisorPath = "/Races/" + raceId + "/Info"
        val supervisorRef = database.getReference(supervisorPath)
        val updates = mapOf(
            "supervisor" to supervisorId,
            "supervisorname" to supervisorEmail
        )
        supervisorRef.updateChildren(updates)
    }

    /**
     * If isAccepted is false, the Pending entry is cleared and the racer's profileaccepted flag is
     * set true. Otherwise the result named by index must exist and still carry finishedTime, or
     * errorLiveData is set. A user missing from racersLiveData makes the call do nothing, and an
     * empty user1 does nothing at all.
     */
    fun acceptResult(
        user1: String,
        index: String,
        finishedTime: Long,
        secondTiming: Int,
        timeInterval: Long,
        isAccepted: Boolean,
        bestCategory: String?,
        innerTagList: List<String>
    ) {
        if (user1.length != 0) {
            val finalResultsRef = database
            if (!isAccepted) {
                val pendingPath = finalResultsRef.getReference("/Races/" + raceId + "/Pending/" + user1)
                pendingPath.setValue(null)
                finalResultsRef.getReference("/Races/$raceId/Parti/$user1/profileaccepted").setValue(true).addOnSuccessListener(RaceSaveSuccessListener(3))
            } else {
                val racers = this.racersLiveData.value!!
                if (racers.containsKey(user1)) {
                    val racer = this.racersLiveData.value!!.getValue(user1)
                    val mutableRaces = this.finalResultsByUser[user1]!!.toMutableMap()
                    val raceDatRef = finalResultsRef.getReference("/Races/" + raceId + "/Result")
                    if (mutableRaces.containsKey(index)) {
                        val result = mutableRaces[index]!!
                        if (result.timefinished == finishedTime) {
                            result.accepted = true
                            val raceLiveData = this.raceLiveData.value!!
                            // The distance is measured from the race location to this racer's
                            // loft, in metres.
                            result.distance = this.distanceMeters(raceLiveData.racelocationlat, raceLiveData.racelocationlon, racer.loftlocationlat, racer.loftlocationlon)
                            if (bestCategory != null) {
                                result.cat = bestCategory
                                // With a category selected, a linked bird that is not among the
                                // user's birds in bestCategory is unlinked.
                                if (this.selectedCategory.value!!.length > 0 && result.birdID.length > 0) {
                                    val userBirds = this.getBirdsForUser(result.uid, bestCategory)
                                    val matchingBird = userBirds.firstOrNull { it.id == result.birdID }
                                    if (matchingBird == null) {
                                        result.birdID = ""
                                    }
                                }
                            }
                            val raceStartTime = this.getStartTimeFor(result)
                            val totalTime = calcFlyingDuration(raceStartTime, result.timefinished)
                            // The flying time counts from the category's start when there is one,
                            // and milliseconds are truncated to whole seconds.
                            result.totaltime = totalTime / 1000
                            // Distance is in metres and totaltime in whole seconds, so this is
                            // m/s: 120,000 m over 7,200 s gives 16.67. A totaltime of 0 gives 0.
                            result.velocity = if (result.totaltime == 0L) 0.0 else result.distance / result.totaltime
                            // The first inner tag goes to the main result, and each duplicate
                            // takes the tag at its own number.
                            if (innerTagList.isNotEmpty()) {
                                result.ir = innerTagList[0]
                            }
                            mutableRaces[index] = result
                            val resultRecord = raceDatRef.child(index)
                            resultRecord.setValue(result.toFinalMap())
                            // Example: secondTiming 2 and timeInterval 1000 push two more accepted
                            // results, finishing 1 s and 2 s after the original, each with its own
                            // flying time and velocity. push gives them new keys.
                            if (secondTiming > 0) {
                                val duplicateRaces = hashMapOf<String, FinalResultModel>()
                                duplicateRaces[index] = result
                                for (duplicateNumber in 1..secondTiming) {
                                    val duplicateResult = result.copy()
                                    duplicateResult.timefinished = duplicateNumber * timeInterval + duplicateResult.timefinished
                                    duplicateResult.totaltime = calcFlyingDuration(raceStartTime, duplicateResult.timefinished) / 1000
                                    duplicateResult.velocity = if (duplicateResult.totaltime == 0L) 0.0 else duplicateResult.distance / duplicateResult.totaltime
                                    if (innerTagList.size >= duplicateNumber + 1) {
                                        duplicateResult.ir = innerTagList[duplicateNumber]
                                    }
                                    val newRecord = raceDatRef.push()
                                    newRecord.setValue(duplicateResult.toFinalMap())
                                    mutableRaces[newRecord.key!!] = duplicateResult
                                }
                            }

                            // The duplicates are copies of an accepted result, so only the user's
                            // other results can keep the Pending entry alive.
                            val allAccepted = mutableRaces.values.all { it.accepted }
                            if (allAccepted) {
                                val pendingPath = finalResultsRef.getReference("/Races/" + raceId + "/Pending/" + user1)
                                pendingPath.setValue(null)
                            }
                            return
                        }
                        this.errorLiveData.value = true
                    } else {
                        this.errorLiveData.value = true
                    }
                }
            }
        }
    }

    // PdfResultGenerationFragment (viewmodels.MainViewModel): the race, the category title ("" for
    // none), the location the report shows, and what load() prepares for Statics.getPdf.
    val race: MutableLiveData<RaceModel> get() = raceLiveData
    /**
     * Returns selectedCategory itself, so the title is "" when no category is selected.
     */
    val title: MutableLiveData<String> get() = selectedCategory
    val displayLocation: MutableLiveData<String> = MutableLiveData<String>()
    var raceResults: List<RacerModel>? = null
    var participants: Map<String, RacerModel> = emptyMap()
    var uniquePositions: List<Int> = emptyList()
    var participantsDisplay: Map<String, BirdInfoModelRace> = emptyMap()

    // Rebuilds the racers-with-results list from the last Result snapshot.
    fun refresh() {
        updateFinalRacers()
    }

    // Accepted results of the selected category (every category when none), fastest first; equal
    // velocities share a position and the next velocity takes the next one (1, 2, 2, 3). Each
    // result's bird comes from the race's birds snapshot once it has arrived.
    fun load() {
        val raceInfo = raceLiveData.value
        // The location is written only when it differs, so observers are not notified again for
        // the same value.
        if (raceInfo != null && displayLocation.value != raceInfo.displaylocation) {
            displayLocation.value = raceInfo.displaylocation
        }
        participants = racersLiveData.value ?: emptyMap()
        val cat = selectedCategory.value ?: ""
        val results = (finalRacersLiveData.value ?: emptyList())
            .filter { it.racecompleted && (cat.isEmpty() || it.cat == cat) }
            .sortedByDescending { it.velocity }
        val positions = ArrayList<Int>()
        var position = 0
        // NaN equals nothing, so the first result always takes position 1.
        var lastVelocity = Double.NaN
        for (result in results) {
            if (result.velocity != lastVelocity) position++
            lastVelocity = result.velocity
            positions.add(position)
        }
        val birds = LinkedHashMap<String, BirdInfoModelRace>()
        // Without the Birds snapshot, participantsDisplay comes out empty. A result whose bird
        // cannot be found under its uid and birdID is left out, and entries are keyed by the
        // Result key.
        if (this::birdsListAllSnapshot.isInitialized) {
            for (result in results) {
                val bird = birdsListAllSnapshot.child(result.uid).child(result.birdID)
                    .getValue(BirdInfoModelRace::class.java) ?: continue
                birds[result.index] = bird
            }
        }
        uniquePositions = positions
        participantsDisplay = birds
        raceResults = results
    }

    // app.raceresult.ResultListeners (result options and the other-results screen): the race's
    // categories, whether a finish time falls in a category's active window, and the info screen's slot.
    val categoryList: List<String> get() = racesByCategory.keys.toList()
    /**
     * Uses the same test as isRaceActive: started by timeFinished and not completed before it.
     */
    fun fitsCategory(timeFinished: Long, cat: String): Boolean = isRaceActive(timeFinished, cat)
    val navigation: MutableLiveData<Int> get() = raceInfoSlot
    // The race screens' Java click listeners (RaceClickListener, AdminDialogClickListener, RaceMainDialogClickListener).
    fun getRaceId(): String = raceId
}
