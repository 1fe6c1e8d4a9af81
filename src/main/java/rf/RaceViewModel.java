/*
 * Keeps the state of one race for the race screens. The constructor stores the race, picks a
 * working category and attaches Firebase Realtime Database listeners under Races/<race id>; each
 * listener is a RaceDataListener built with this model and a kind number, and onCleared removes
 * them again. getRaceDay, getFlyingTimeAt and getFlyingMinutesBetween work in a fixed GMT+5:30
 * calendar: dayTimeMillis snaps times to dates, getFlyingTimeList fills in the daily flying
 * windows, and getFlyingMinutesBetween adds up the time spent inside those windows. The stop rules
 * and velocity values are built on that total. The write methods send updates to the race node and
 * never set the LiveData themselves. Every method that reads catLiveData or raceLiveData needs the
 * constructor to have filled them.
 */
package rf;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranolix.racemanager.database.RaceDataDao;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.DbNames;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;

import app.race.ui3.RaceDataListener;
import app.race.ui3.RacePartiLoadListener;
import app.racemanager.dispatch.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.support2.FirebaseDatabaseHolder;
import app.support2.LocationViewModel;

/**
 * A ViewModel for a single race. Most fields are public so listener and screen helper classes can
 * read and set them directly. Several fields are aliases: the same LiveData object under a second
 * name, so a value set through one name is seen through the other.
 */
public final class RaceViewModel extends AndroidViewModel {

    /**
     * Used only in the constructor, to get the participant LiveData for this race id.
     */
    public final RaceDataDao raceDao;

    /**
     * The race passed in at construction. Its id is used for raceRef and raceId, for the
     * UsersInRaces and RacesToken paths in removeParti and for the raceID that sendNotification
     * sends. The other methods read the race from raceLiveData instead.
     */
    public final RaceModelNew race;

    public final String deviceId;

    /**
     * updateAdminFlags never treats a supervisor as an admin, even when the supervisor is in the
     * race's admins. getConveyorMode returns this flag.
     */
    public boolean isSupervisor;

    public final LocationViewModel locationHelper;

    public final CoroutineScope coroutineScope;

    /**
     * Starts with the constructor's race. Almost every method reads it through a non-null check,
     * so it must never be set to null.
     */
    public final MutableLiveData<RaceModelNew> raceLiveData;

    /**
     * The category this model works on. The constructor always sets it. currentStopDuration,
     * getRaceDay, syncBirdsSnapshot and type 1 stops in getStopDuration fail if it is null.
     */
    public final MutableLiveData<CatModel> catLiveData;

    /**
     * Listener on .info/connected. onCleared removes it first, and throws if it is null.
     */
    public ValueEventListener userOnlineListener;
    public RaceDataListener raceDataListener;
    public RaceDataListener resultListener;
    /**
     * Attached by listenBirds. onCleared removes it when birdsRef is set.
     */
    public ValueEventListener birdsListener;
    /**
     * Attached by listenUserBirds. onCleared removes it when userBirdsRef is set.
     */
    public ValueEventListener userBirdsListener;

    public boolean isFirstLoad;
    public ValueEventListener acceptedResultListener;

    /**
     * Filled by processResults with the results of known racers, sorted by finish time.
     * updateResultTimes returns without doing anything while it is null.
     */
    public final MutableLiveData<List<ResultModel>> resultListLive;

    /** Set true by CallbackDispatcher kind 23 once the current racer (and its distance) is loaded. */
    public final MutableLiveData<Boolean> racerLoaded = new MutableLiveData<>();

    public final MutableLiveData selectedRacerLive;
    /**
     * onCleared removes it whenever deviceIdRef is non-null, and throws if it is null then.
     */
    public RaceDataListener deviceIdListener;

    public final MutableLiveData<Boolean> dialogLive;

    public final MutableLiveData<Boolean> onlineLive;

    public final MutableLiveData<String> supervisorNameLive;

    public final MutableLiveData<Location> errorLive;
    /**
     * getStopDuration uses this racer's loft distance for type 3 stops when no racer is passed and
     * adminFlagLive is true. It must be set before that path runs.
     */
    public RacerModelSmall currentRacer;
    public boolean notParticipant;

    /** The registered device of a single-device race: the same LiveData ActionCallback 6 reads as supervisorNameLive. */
    public final MutableLiveData<String> currentDevice;
    // Read by the com.dranolix.racemanager.races screens (RaceActivity, RaceHomeFragment, CredentialHelper).
    public String source;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass> uploadRequest = new MutableLiveData<>();
    /**
     * Returns isSupervisor under the name some screens use.
     */
    public final boolean getConveyorMode() { return isSupervisor; }
    /**
     * Stop duration of the selected category, computed with no racer; see currentStopDuration.
     */
    public final long stopTimeOf() { return currentStopDuration(this); }
    /**
     * Mask 0 keeps the given day offset, hour and minute. Seconds and milliseconds are still set
     * to zero.
     */
    public final long epochMillisOf(Calendar calendar, long baseMillis, int dayOffset, int hour, int minute) { return dayTimeMillis(this, calendar, baseMillis, dayOffset, hour, minute, 0); }
    // Result report screen: loads every racer's birds; userBirdsLiveData is the per-uid bird map.
    public final void init() { listenBirds(); }
    public final MutableLiveData<Map<String, List<BirdInfoModelRace>>> getUserBirdsLiveData() { return birdsLiveData; }
    // Race screens: the race id and its database node.
    public final String raceId;
    /**
     * The same reference as raceRef and database.
     */
    public final DatabaseReference getDbRef() { return raceRef; }
    /** Participant uids (keys of racersLiveData), read by the overall points screen. */
    public final LiveData<List<String>> raceDataPartiRef = new LiveData<List<String>>() {
        // Read (not observed) when results arrive, so it is worked out from racersLiveData on each read.
        @Override
        public List<String> getValue() {
            Map<String, RacerModelSmall> racers = racersLiveData.getValue();
            // A new list is built on every read, so a caller's changes to it never reach the racer
            // map.
            return racers == null ? null : new ArrayList<>(racers.keySet());
        }
    };
    /** Moves a result to category cat (MyRequestFragment's category chips). */
    public final void changeResultCategory(FinalResultModelNew result, String cat) { saveResult(result, cat); }
    // Names the racer-menu and result-card dialogs (app.jalnorex.JalnoRexDialogClickListener) call these by.
    public final void makeAdmin(String uid) { addAdmin(uid); }
    public final void changeSupervisor(String uid, String name) { setSupervisor(uid, name); }
    public final void showResult(FinalResultModelNew result, String cat) { changeResultCategory(result, cat); }
    public final void approveResult(FinalResultModelNew result) { submitApproval(result); }
    // Names the Java screens' helpers use for members above (MyRequestObserver, RaceActionCallbacks,
    // FirebaseResultCallback, ClickDispatcher, DispatchingClickListener): same objects, other names.
    public final String currentUid;
    public final MutableLiveData<RaceModelNew> raceModel, raceModelLiveData;
    public final MutableLiveData<Map<String, RacerModelSmall>> racerMap;
    /**
     * All three names point at uploadRequest, so an upload set through any one of them is seen by
     * observers of the others.
     */
    public final MutableLiveData<com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass> imageUploadLiveData = uploadRequest, uploadQueue = uploadRequest;
    /** Admins may re-open a rejected result (kept equal to isAdmin by updateAdminFlags). */
    public boolean canReapprove, liveDataChip;
    // Read by app.jalnorex.JalnoRexObserver: true shows "NA" for the distance from loft. Nothing in the tree sets it.
    public boolean hideDfl;
    public final boolean isCategoryEligible(long timeMillis, CatModel catModel, RacerModelSmall racer) { return isActiveAt(timeMillis, catModel, racer); }
    /** Flying time in milliseconds between start and finish (see getFlyingMinutesBetween). */
    public final long elapsedMillis(Long startTime, long finishTime, List flyingTimes) { return getFlyingMinutesBetween(startTime, finishTime, flyingTimes); }
    /** Approval screen: marks the result accepted (2). */
    public final void submitApproval(FinalResultModelNew result) { this.raceRef.child("Result").child(result.getIdRef()).child("accepted").setValue(Integer.valueOf(2)); }
    public int deviceNumber;
    /** The race's node (Races/<id>) and the view-only flag (RaceActivity extra onlyView), as app.resultdetail.ResultDetailClickListener names them. */
    public final DatabaseReference database;
    /**
     * Starts equal to the isSupervisor argument.
     */
    public boolean readOnly;

    public final MutableLiveData<Boolean> loadingState;
    /**
     * Registered with observeForever in the constructor. That call has no lifecycle owner, so
     * onCleared must remove it or it keeps this model reachable from welnoLixLive.
     */
    public CallbackDispatcher welnoLixObserver;
    public String selectedCat;
    public int selectedCatIndex;
    /**
     * Set by updateAdminFlags. getStopDuration reads it for type 3 stops when no racer is given.
     */
    public boolean isAdmin;

    public final MutableLiveData<List<BirdInfoModelRace>> infoLiveData;
    public boolean isLoaded;

    /**
     * The shared database instance from FirebaseDatabaseHolder. Every reference in this class
     * comes from it.
     */
    public final FirebaseDatabase firebaseDb;
    /**
     * Non-null once the admin-only Result query is attached. updateAdminFlags checks it so a
     * second call does not add a second listener.
     */
    public Query acceptedResultRef;
    public Double pendingDistance;
    /**
     * The latest Result snapshot. processResults does nothing until both this and racersLiveData
     * are set, so only the call that finds both does the work.
     */
    public DataSnapshot resultSnapshot;
    /**
     * Races/<race id>. Every write in this class goes under it, except the UsersInRaces and
     * RacesToken removals in removeParti.
     */
    public final DatabaseReference raceRef;
    /**
     * Each of these references stays null until its listener is attached. onCleared takes a
     * non-null reference as the sign that its listener must be removed.
     */
    public DatabaseReference raceInfoRef;
    public DatabaseReference resultRef;
    public DatabaseReference birdsRef;
    public DatabaseReference userBirdsRef;
    public DatabaseReference deviceIdRef;
    /**
     * Firebase's .info/connected path, which reports whether this client is connected to the
     * database.
     */
    public final DatabaseReference connectedRef;

    /**
     * Starts false. getStopDuration reads it through a non-null check, so it must not be set to
     * null.
     */
    public final MutableLiveData<Boolean> adminFlagLive;
    /**
     * Starts as an immutable empty list. processResults replaces it with the results whose uid is
     * a known racer, in snapshot order rather than the sorted order used for resultListLive.
     */
    public List<FinalResultModelNew> acceptedResults;

    /**
     * The uid of the signed-in user, also stored as currentUid. Used for the admin check and for
     * the user's own Birds node.
     */
    public final String userId;

    /**
     * Maps racer uid to racer, and is null until loaded. processResults and addAdmin return while
     * it is null, but removeAdmin and syncBirdsSnapshot require it and fail without it.
     */
    public final MutableLiveData<Map<String, RacerModelSmall>> racersLiveData;

    /**
     * Maps racer uid to that racer's birds. syncBirdsSnapshot requires it to be non-null.
     */
    public final MutableLiveData<Map<String, List<BirdInfoModelRace>>> birdsLiveData;
    /**
     * The DAO's participant LiveData for this race. The kind 23 dispatcher watches it for the
     * whole life of this model.
     */
    public final LiveData welnoLixLive;

    /**
     * The order of steps matters. catLiveData must be set before anything reads it, and
     * raceLiveData must hold the race before updateAdminFlags runs. A null database, application,
     * race or device id, or no signed-in Firebase user, makes construction fail.
     */
    public RaceViewModel(RaceDataDao database, Application application, RaceModelNew raceModelInput, String deviceIdInput, boolean isSupervisorInput) {
        super(application);
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(raceModelInput, "raceModelInput");
        Intrinsics.checkNotNullParameter(deviceIdInput, "deviceIdInput");
        this.raceDao = database;
        this.race = raceModelInput;
        this.deviceId = deviceIdInput;
        this.isSupervisor = isSupervisorInput;
        this.locationHelper = new LocationViewModel(application);
        this.loadingState = new MutableLiveData(Boolean.FALSE);
        // Construction requires a signed-in user; the null check fails otherwise.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        Intrinsics.checkNotNull(firebaseUser);
        String str = firebaseUser.getUid();
        Intrinsics.checkNotNullExpressionValue(str, "getInstance().currentUser!!.uid");
        this.userId = str;
        this.currentUid = str;
        Job job = JobKt.Job(null);
        // A coroutine scope on the main dispatcher with its own Job, so all work started in it can
        // be cancelled together.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));
        this.firebaseDb = FirebaseDatabaseHolder.database;
        // Races/<race id>. raceRef and database hold the same reference.
        this.raceRef = this.firebaseDb.getReference("Races").child(raceModelInput.getId());
        this.database = this.raceRef;
        this.readOnly = isSupervisorInput;
        this.raceLiveData = new MutableLiveData(raceModelInput);
        // Three names for one LiveData object.
        this.raceModel = this.raceModelLiveData = this.raceLiveData;
        this.raceId = raceModelInput.getId();
        this.catLiveData = new MutableLiveData();
        this.racersLiveData = new MutableLiveData();
        this.racerMap = this.racersLiveData;
        // The participant data comes from the local DAO, not from Firebase.
        LiveData partiData = this.raceDao.getPartiData(raceModelInput.getId());
        this.welnoLixLive = partiData;
        this.birdsLiveData = new MutableLiveData();
        this.acceptedResults = Collections.emptyList();
        this.infoLiveData = new MutableLiveData();
        new MutableLiveData();
        this.adminFlagLive = new MutableLiveData(Boolean.FALSE);
        this.supervisorNameLive = new MutableLiveData("");
        this.currentDevice = this.supervisorNameLive;
        this.dialogLive = new MutableLiveData(Boolean.FALSE);
        this.isFirstLoad = true;
        this.resultListLive = new MutableLiveData();
        this.selectedRacerLive = new MutableLiveData(null);
        this.connectedRef = this.firebaseDb.getReference(".info/connected");
        this.onlineLive = new MutableLiveData(null);
        this.errorLive = new MutableLiveData(null);
        // Kind 6 tells RaceDataListener how to handle connection updates. The listener is kept so
        // onCleared can detach it.
        RaceDataListener listener = new RaceDataListener(this, 6);
        this.connectedRef.addValueEventListener(listener);
        this.userOnlineListener = listener;
        // With several categories, the first one in map iteration order whose status is below 3 is
        // chosen. For example, statuses 3, 2, 1 in that order pick the second. If every status is
        // 3 or more, the first value is taken. A single category is taken directly, and an empty
        // map makes get(0) throw.
        if (raceModelInput.getCat().size() > 1) {
            boolean found = false;
            Iterator it = raceModelInput.getCat().entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((CatModel) entry.getValue()).getStatus() < 3) {
                        this.catLiveData.setValue((CatModel) entry.getValue());
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!found && this.catLiveData.getValue() == null) {
                this.catLiveData.setValue(new ArrayList<>(raceModelInput.getCat().values()).get(0));
            }
        } else {
            this.catLiveData.setValue(new ArrayList<>(raceModelInput.getCat().values()).get(0));
        }
        Object object = this.raceLiveData.getValue();
        Intrinsics.checkNotNull(object);
        // Reads back the race just stored, so the admin flags and the admin-only Result query
        // match it from the start.
        updateAdminFlags((RaceModelNew) object);
        // Kind 23 dispatcher. It is stored so onCleared can remove it from welnoLixLive.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 23);
        LiveData liveData = this.welnoLixLive;
        liveData.observeForever(dispatcher);
        this.welnoLixObserver = dispatcher;
        // Info listener with kind 5, kept together with its reference for removal in onCleared.
        DatabaseReference infoNode = this.raceRef.child("Info");
        this.raceInfoRef = infoNode;
        RaceDataListener listener2 = new RaceDataListener(this, 5);
        infoNode.addValueEventListener(listener2);
        this.raceDataListener = listener2;
        // resultRef is still null during construction, so this block always attaches the kind 2
        // Result listener.
        if (this.resultRef == null) {
            DatabaseReference resultNode = this.raceRef.child("Result");
            this.resultRef = resultNode;
            RaceDataListener listener3 = new RaceDataListener(this, 2);
            resultNode.addValueEventListener(listener3);
            this.resultListener = listener3;
        }
    }

    // Bits 4, 8 and 16 of mask reset the day offset, hour and minute to 0.
    public static long dayTimeMillis(RaceViewModel raceViewModel, Calendar calendar, long baseMillis, int dayOffset, int hour, int minute, int mask) {
        int days;
        int hourOfDay;
        int minuteOfHour;
        if ((mask & 4) != 0) {
            days = 0;
        } else {
            days = dayOffset;
        }
        if ((mask & 8) != 0) {
            hourOfDay = 0;
        } else {
            hourOfDay = hour;
        }
        if ((mask & 16) != 0) {
            minuteOfHour = 0;
        } else {
            minuteOfHour = minute;
        }
        // The day offset is added as whole 24-hour steps before the clock fields are set. The
        // result therefore lands on the date of baseMillis plus dayOffset in the calendar's zone.
        // Example in GMT+5:30: a base at 17:45 with dayOffset 1, hour 6 and minute 0 gives
        // 06:00:00.000 on the next date.
        calendar.setTimeInMillis(((long) days * 86400000) + baseMillis);
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Calendar is
        // lenient by default, so hour 24 rolls over to midnight of the next date, which is how a
        // window end of 1440 minutes means the end of the day.
        calendar.set(11, hourOfDay);
        calendar.set(12, minuteOfHour);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Uses the selected category's stop model with no racer, so a type 3 stop goes through the
     * adminFlagLive and isAdmin checks in getStopDuration. Both catLiveData and the stop model
     * must be non-null.
     */
    public static long currentStopDuration(RaceViewModel raceViewModel) {
        MutableLiveData mutableLiveData = raceViewModel.catLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        RaceStopTimeModel stopModel = ((CatModel) object).getStopModel();
        Intrinsics.checkNotNull(stopModel);
        return raceViewModel.getStopDuration(stopModel, null);
    }

    /**
     * A user is admin when listed in rmn's admins and not a supervisor. isAdmin, canReapprove and
     * liveDataChip always get the same value.
     */
    public final void updateAdminFlags(RaceModelNew rmn) {
        boolean isAdminUser;
        List<String> admins = rmn.getAdmins();
        if (!admins.contains(this.userId) || this.isSupervisor) {
            isAdminUser = false;
        } else {
            isAdminUser = true;
        }
        this.isAdmin = isAdminUser;
        this.canReapprove = this.liveDataChip = isAdminUser;
        // The query is attached only once, because the null check on acceptedResultRef stops
        // repeat calls. It stays attached even if a later call clears isAdmin.
        if (isAdminUser && this.acceptedResultRef == null) {
            // Listen only to the last entry ordered by "accepted".
            Query limitedQuery = this.acceptedResultRef = this.raceRef.child("Result").orderByChild("accepted").limitToLast(1);
            RaceDataListener listener = new RaceDataListener(this, 4);
            limitedQuery.addValueEventListener(listener);
            this.acceptedResultListener = listener;
        }
    }

    /**
     * Turns one racer's Birds child into a list, and a null snapshot gives an empty list. Each
     * child must decode to a non-null bird, and its key becomes the bird id.
     */
    public final ArrayList parseBirds(DataSnapshot snapshot) {
        ArrayList arrayList = new ArrayList();
        if (snapshot == null) {
            return arrayList;
        }
        for (DataSnapshot dataSnapshot : (Iterable<DataSnapshot>) snapshot.getChildren()) {
            Object value = dataSnapshot.getValue(BirdInfoModelRace.class);
            Intrinsics.checkNotNull(value);
            BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) value;
            String key = dataSnapshot.getKey();
            Intrinsics.checkNotNull(key);
            birdInfoModelRace.setId(key);
            MutableLiveData mutableLiveData = this.raceLiveData;
            Object object = mutableLiveData.getValue();
            Intrinsics.checkNotNull(object);
            // In a race with one category, each bird is given that category's key, whatever cat it
            // stored.
            if (((RaceModelNew) object).getCat().size() == 1) {
                Object object2 = mutableLiveData.getValue();
                Intrinsics.checkNotNull(object2);
                birdInfoModelRace.setCat(((RaceModelNew) object2).getCat().keySet().iterator().next());
            }
            arrayList.add(birdInfoModelRace);
        }
        return arrayList;
    }

    /**
     * Counts whole calendar days in GMT+5:30 from the category's race start to nowMillis. Returns
     * 0 when the status is below 2, when there is no start time, or when nowMillis falls on an
     * earlier date.
     */
    public final int getRaceDay(long nowMillis) {
        int max;
        MutableLiveData mutableLiveData = this.catLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        if (((CatModel) object).getStatus() >= 2) {
            Object object2 = mutableLiveData.getValue();
            Intrinsics.checkNotNull(object2);
            if (((CatModel) object2).getRaceStartTime() != null) {
                // A fixed-offset zone, so the day arithmetic has no daylight-saving shifts.
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
                Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                Object object3 = mutableLiveData.getValue();
                Intrinsics.checkNotNull(object3);
                Long raceStartTime = ((CatModel) object3).getRaceStartTime();
                Intrinsics.checkNotNull(raceStartTime);
                long startDay = dayTimeMillis(this, instance, raceStartTime.longValue(), 0, 0, 0, 60);
                // Both times are snapped to midnight before subtracting (mask 60 sets bits 4, 8
                // and 16), so the count is in dates, not in 24-hour spans. Example: start at 22:00
                // on date D and now at 01:00 on D+1, only three hours later, gives 1.
                max = (int) ((dayTimeMillis(this, instance, nowMillis, 0, 0, 0, 60) - startDay) / 86400000);
                return Math.max(max, 0);
            }
        }
        max = 0;
        return Math.max(max, 0);
    }

    /**
     * Returns the minute of the day of nowMillis in GMT+5:30 together with the flying window for
     * day index. An index past the end of the list uses the last window. Example: 14:30 gives 870,
     * and index 5 with a two-entry list uses the second entry.
     */
    public final Pair getFlyingTimeAt(int index, long nowMillis) {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        instance.setTimeInMillis(nowMillis);
        int minuteOfDay = (instance.get(11) * 60) + instance.get(12);
        ArrayList flyingTimeList = getFlyingTimeList(null);
        int size = flyingTimeList.size();
        FlyingTimeDataModel flyingTimeDataModel;
        if (size - 1 >= index) {
            flyingTimeDataModel = (FlyingTimeDataModel) flyingTimeList.get(index);
        } else {
            return new Pair(minuteOfDay, (FlyingTimeDataModel) flyingTimeList.get(flyingTimeList.size() - 1));
        }
        return new Pair(minuteOfDay, flyingTimeDataModel);
    }

    @Override
    public final void onCleared() {
        // Detaches in a fixed order: the connection and Info listeners and the participant
        // observer, then the admin query, device, Result, Birds and user Birds listeners. The
        // first three must exist. Each later one is removed only when its reference is non-null. A
        // required listener that is null throws UninitializedPropertyAccessException, which skips
        // every removal after it.
        ValueEventListener userOnlineListener = this.userOnlineListener;
        if (userOnlineListener != null) {
            this.connectedRef.removeEventListener(userOnlineListener);
            DatabaseReference raceInfoRef = this.raceInfoRef;
            if (raceInfoRef != null) {
                RaceDataListener listener2 = this.raceDataListener;
                if (listener2 != null) {
                    raceInfoRef.removeEventListener(listener2);
                    LiveData liveData = this.welnoLixLive;
                    CallbackDispatcher observer = this.welnoLixObserver;
                    if (observer != null) {
                        liveData.removeObserver(observer);
                        if (this.acceptedResultRef != null) {
                            Query acceptedResultRef = this.acceptedResultRef;
                            if (acceptedResultRef != null) {
                                ValueEventListener acceptedResultListener = this.acceptedResultListener;
                                if (acceptedResultListener != null) {
                                    acceptedResultRef.removeEventListener(acceptedResultListener);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("raceDataPendingListener");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("raceDataPendingRef");
                                throw null;
                            }
                        }
                        DatabaseReference deviceIdRef = this.deviceIdRef;
                        if (deviceIdRef != null) {
                            RaceDataListener deviceIdListener = this.deviceIdListener;
                            if (deviceIdListener != null) {
                                deviceIdRef.removeEventListener(deviceIdListener);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceIDListener");
                                throw null;
                            }
                        }
                        DatabaseReference resultRef = this.resultRef;
                        if (resultRef != null) {
                            RaceDataListener listener3 = this.resultListener;
                            if (listener3 != null) {
                                resultRef.removeEventListener(listener3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("raceDataResultListener");
                                throw null;
                            }
                        }
                        DatabaseReference birdsRef = this.birdsRef;
                        if (birdsRef != null) {
                            if (birdsRef != null) {
                                ValueEventListener listener4 = this.birdsListener;
                                if (listener4 != null) {
                                    birdsRef.removeEventListener(listener4);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("birdsDataListener");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("birdsDataRef");
                                throw null;
                            }
                        }
                        DatabaseReference userBirdsRef = this.userBirdsRef;
                        if (userBirdsRef != null) {
                            if (userBirdsRef != null) {
                                ValueEventListener listener5 = this.userBirdsListener;
                                if (listener5 != null) {
                                    userBirdsRef.removeEventListener(listener5);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("userBirdsDataListener");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("userBirdsDataRef");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("welnoLixDatabaseObserver");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("raceDataListener");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("raceDataRef");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userOnlineDataListener");
            throw null;
        }
    }

    /**
     * Joins the latest Result snapshot with the racer map into ResultModels. It returns with
     * nothing changed until both are available, so it can be called whenever either one arrives.
     */
    public final void processResults() {
        if (this.resultSnapshot == null) {
            return;
        }
        LiveData liveData = this.racersLiveData;
        if (liveData.getValue() == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        DataSnapshot dataSnapshot = this.resultSnapshot;
        if (dataSnapshot != null) {
            Iterator it = dataSnapshot.getChildren().iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                }
                DataSnapshot dataSnapshot2 = (DataSnapshot) it.next();
                Object value = dataSnapshot2.getValue(FinalResultModelNew.class);
                Intrinsics.checkNotNull(value);
                FinalResultModelNew frmn = (FinalResultModelNew) value;
                Object object = liveData.getValue();
                Intrinsics.checkNotNull(object);
                // A result whose uid is not in the racer map is left out of both lists.
                if (((Map) object).containsKey(frmn.getUid())) {
                    Object object2 = liveData.getValue();
                    Intrinsics.checkNotNull(object2);
                    Object obj = ((Map) object2).get(frmn.getUid());
                    Intrinsics.checkNotNull(obj);
                    arrayList.add(new ResultModel((RacerModelSmall) obj, frmn, 0, null, null));
                    arrayList2.add(frmn);
                }
            }
            // Sorts ascending by finish time. For example, finish times 09:05, 08:50 and 09:20 are
            // listed as 08:50, 09:05, 09:20.
            if (arrayList.size() > 1) {
                // Arrival order.
                Collections.sort(arrayList, Comparator.comparingLong((ResultModel r) -> r.getResult().getTimefinished()));
            }
            this.acceptedResults = arrayList2;
            // LiveData.setValue must be called on the main thread, so this method must run there.
            this.resultListLive.setValue(arrayList);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultSnapshot");
        throw null;
    }

    /**
     * Location.distanceBetween writes the distance in metres, on the WGS84 ellipsoid, into
     * results[0]. The float is widened to double.
     */
    public final double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * The result is in milliseconds: the part of the span from startTime to stopTime that falls
     * inside each date's flying window, counted in GMT+5:30. A null or 0 start gives 0, and so
     * does a stop on a date before the start's date.
     */
    public final long getFlyingMinutesBetween(Long startTime, long stopTime, List flyingTimes) {
        if (startTime != null && startTime.longValue() == 0) {
            return 0;
        }
        if (startTime == null) {
            return 0;
        }
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        ArrayList flyingTimeList = getFlyingTimeList(flyingTimes);
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        // Both ends are snapped to midnight, so lastDay is the number of dates between them, 0 for
        // the same date.
        long startDay = dayTimeMillis(this, instance, startTime.longValue(), 0, 0, 0, 60);
        long stopDay = dayTimeMillis(this, instance, stopTime, 0, 0, 0, 60);
        int lastDay = (int) ((stopDay - startDay) / 86400000);
        long total = 0;
        if (lastDay >= 0) {
            int day = 0;
            total = 0;
            while (true) {
                FlyingTimeDataModel flyingTimeDataModel;
                // Days past the end of the window list reuse its last window.
                if (flyingTimeList.size() - 1 >= day) {
                    flyingTimeDataModel = (FlyingTimeDataModel) flyingTimeList.get(day);
                } else {
                    flyingTimeDataModel = (FlyingTimeDataModel) flyingTimeList.get(flyingTimeList.size() - 1);
                }
                // Day 0 counts from startTime itself, not from its window start, so a start before
                // the window opens is counted from the start. Later days begin at the window's
                // start minute; start/60 and start%60 give the hour and minute, so 390 gives
                // 06:30. Mask 32 leaves all three values as given.
                long windowStart = day > 0 ? dayTimeMillis(this, instance, startTime.longValue(), day, flyingTimeDataModel.getStart() / 60, flyingTimeDataModel.getStart() % 60, 32) : startTime.longValue();
                long windowEnd = dayTimeMillis(this, instance, startTime.longValue(), day, flyingTimeDataModel.getEnd() / 60, flyingTimeDataModel.getEnd() % 60, 32);
                // Each full day adds its whole window. max with 0 gives 0 when day 0's start is
                // already past the window end.
                if (day != lastDay) {
                    total += Math.max(windowEnd - windowStart, 0L);
                } else if (stopTime < windowStart) {
                    total += Math.max(0, 0);
                } else if (stopTime > windowEnd) {
                    total += Math.max((windowEnd - windowStart) + 0, 0L);
                } else {
                    total += Math.max(stopTime - windowStart, 0L);
                }
                if (day == lastDay) {
                    break;
                }
                day++;
            }
        }
        // Worked example with a window of 360 to 1140 minutes (06:00 to 19:00) each day, a start
        // at 07:00 on date D and a stop at 08:00 on D+1. Day 0 adds 07:00 to 19:00, which is 12
        // hours. Day 1 adds 06:00 to 08:00, which is 2 hours. The total is 14 hours, returned as
        // 50,400,000 ms.
        return Math.max(total, 0L);
    }

    /**
     * Gives the stop duration in milliseconds by stop type. Type 1 is the window time from the
     * category start to the stop time. Type 2 is the stored flying time, returned as is. Type 3 is
     * worked out from a racer's loft distance.
     */
    public final long getStopDuration(RaceStopTimeModel model, RacerModelSmall currentRacerLocal) {
        Intrinsics.checkNotNullParameter(model, "model");
        int type = model.getType();
        if (type != 1) {
            if (type != 2) {
                // For type 3, a passed racer is used first. Otherwise currentRacer is used when
                // adminFlagLive is true, and a user who is not an admin gets 0.
                if (type == 3) {
                    if (currentRacerLocal != null) {
                        return calcDistanceStop(model, currentRacerLocal);
                    }
                    Object object = this.adminFlagLive.getValue();
                    Intrinsics.checkNotNull(object);
                    if (((Boolean) object).booleanValue()) {
                        RacerModelSmall currentRacer = this.currentRacer;
                        Intrinsics.checkNotNull(currentRacer);
                        return calcDistanceStop(model, currentRacer);
                    }
                    if (!this.isAdmin) {
                        return 0L;
                    }
                }
                // Reached for an admin with a type 3 stop and no racer, and for any type other
                // than 1, 2 or 3.
                return 1606637068718L;
            }
            return model.getFlyingTime();
        } else {
            // The category's start time may be null here, and then getFlyingMinutesBetween returns
            // 0.
            long stopTime = model.getStopTime();
            MutableLiveData mutableLiveData = this.catLiveData;
            Object object2 = mutableLiveData.getValue();
            Intrinsics.checkNotNull(object2);
            return getFlyingMinutesBetween(((CatModel) object2).getRaceStartTime(), stopTime, null);
        }
    }

    /**
     * Moves a result to category id. For an accepted result (status 2) it also recomputes
     * totaltime in seconds and velocity as distance per second from the new category's start. If
     * that category has no start time, it returns before writing anything, although result's cat
     * field has already been changed. Example: distance 500000 over 18000 seconds of window time
     * gives a velocity of about 27.78.
     */
    public final void saveResult(FinalResultModelNew result, String id) {
        Intrinsics.checkNotNullParameter(result, "result");
        HashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("cat", id);
        if (result.getAccepted() == 2) {
            result.setCat(id);
            MutableLiveData mutableLiveData = this.raceLiveData;
            Object object = mutableLiveData.getValue();
            Intrinsics.checkNotNull(object);
            // The category id must exist in the race's category map, or the null check fails.
            Object object1 = ((RaceModelNew) object).getCat().get(id);
            Intrinsics.checkNotNull(object1);
            CatModel catModel = (CatModel) object1;
            if (catModel.getRaceStartTime() == null) {
                return;
            }
            // Dividing the millisecond total by 1000 gives whole seconds, which is what totaltime
            // stores.
            long flyingMinutesBetween = getFlyingMinutesBetween(catModel.getRaceStartTime(), result.getTimefinished(), null) / 1000;
            double distance = result.getDistance() / flyingMinutesBetween;
            // Dividing a double by a zero long gives infinity or NaN instead of throwing, so the
            // zero case is overwritten after the division.
            if (flyingMinutesBetween == 0) {
                distance = 0.0d;
            }
            linkedHashMap.put("totaltime", Long.valueOf(flyingMinutesBetween));
            linkedHashMap.put("velocity", Double.valueOf(distance));
        }
        // With no birdID, only the result row is updated.
        String birdID = result.getBirdID();
        if (birdID == null || birdID.length() == 0) {
            this.raceRef.child("Result").child(result.getIdRef()).updateChildren(linkedHashMap);
            return;
        }
        // A non-empty birdID is cleared on the result, and the matching bird under the result's
        // racer loses its resid, so the link is removed on both sides.
        linkedHashMap.put("birdID", null);
        DatabaseReference userBirdsNode = this.raceRef.child("Birds").child(result.getUid());
        String birdID2 = result.getBirdID();
        Intrinsics.checkNotNull(birdID2);
        userBirdsNode.child(birdID2).child("resid").setValue(null);
        this.raceRef.child("Result").child(result.getIdRef()).updateChildren(linkedHashMap);
    }

    /**
     * Attaches the kind 1 listener on the whole Birds node once. Later calls return because
     * birdsRef is already set.
     */
    public final void listenBirds() {
        if (this.birdsRef != null) {
            return;
        }
        DatabaseReference birdsNode = this.raceRef.child("Birds");
        this.birdsRef = birdsNode;
        RaceDataListener listener = new RaceDataListener(this, 1);
        birdsNode.addValueEventListener(listener);
        this.birdsListener = listener;
    }

    /**
     * Like listenBirds, but only for the signed-in user's Birds child, with kind 3.
     */
    public final void listenUserBirds() {
        if (this.userBirdsRef != null) {
            return;
        }
        DatabaseReference userBirdsNode = this.raceRef.child("Birds").child(this.userId);
        this.userBirdsRef = userBirdsNode;
        RaceDataListener listener = new RaceDataListener(this, 3);
        userBirdsNode.addValueEventListener(listener);
        this.userBirdsListener = listener;
    }

    /**
     * Builds the per-day flying windows, in minutes of the day, from the given list or, when it is
     * null, from the race's flyingTime. The input is copied, so the caller's list is not changed.
     */
    public final ArrayList getFlyingTimeList(List flyingTime) {
        if (flyingTime == null) {
            MutableLiveData mutableLiveData = this.raceLiveData;
            Object object = mutableLiveData.getValue();
            Intrinsics.checkNotNull(object);
            flyingTime = ((RaceModelNew) object).getFlyingTime();
        }
        ArrayList flyingTimes = new ArrayList((Collection) flyingTime);
        ArrayList arrayList = new ArrayList();
        boolean empty = flyingTimes.isEmpty();
        // An empty list becomes two full days (0 to 1440 minutes), so callers always have a first
        // and a last window.
        if (empty) {
            flyingTimes.add(new FlyingTimeDataModel(0, 1440));
            flyingTimes.add(new FlyingTimeDataModel(0, 1440));
        }
        // A null first entry becomes a full day. Index 0 is then never null, so the loop below
        // always has an entry before any null.
        if (flyingTimes.get(0) == null) {
            flyingTimes.set(0, new FlyingTimeDataModel(0, 1440));
        }
        int size = flyingTimes.size();
        for (int i = 0; i < size; i++) {
            // A null entry copies the one before it. Earlier nulls have already been replaced, so
            // runs of nulls chain: [A, null, null, B] becomes [A, A, A, B].
            if (flyingTimes.get(i) == null) {
                int previous = i - 1;
                flyingTimes.set(i, flyingTimes.get(previous));
                Object obj = flyingTimes.get(previous);
                Intrinsics.checkNotNull(obj);
                arrayList.add(obj);
            } else {
                Object obj2 = flyingTimes.get(i);
                Intrinsics.checkNotNull(obj2);
                arrayList.add(obj2);
            }
        }
        // The result has no nulls and at least one entry, so callers can index it and take its
        // last entry.
        return arrayList;
    }

    /**
     * A one-time read of the Parti node. Only success is handled, by RacePartiLoadListener with
     * the category number.
     */
    public final void fetchParti(int cat) {
        this.raceRef.child("Parti").get().addOnSuccessListener(new RacePartiLoadListener(this, cat));
    }

    /**
     * Multiplies ratio by the distance in km from the race's libLat and libLon to the racer's
     * loft. The product is taken as minutes and converted to milliseconds.
     */
    public final long calcDistanceStop(RaceStopTimeModel stopModel, RacerModelSmall racer) {
        MutableLiveData mutableLiveData = this.raceLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        double libLat = ((RaceModelNew) object).getLibLat();
        Object object1 = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object1);
        double distanceKm = distanceMeters(libLat, ((RaceModelNew) object1).getLibLon(), racer.getLoftlocationlat(), racer.getLoftlocationlon()) / 1000;
        double ratio = stopModel.getRatio();
        // The product is cut to whole minutes before the conversion: ratio 1.5 and 201.3 km give
        // 301.95, so 301 minutes, which is 18,060,000 ms.
        return ((long) (ratio * distanceKm)) * 1000 * 60;
    }

    /**
     * Copies every racer's birds in category selectedCatFromRace into the selected category. For
     * each racer found in both racersLiveData and raceSnap's Birds, it first deletes that racer's
     * birds already in the selected category, according to birdsLiveData. It then writes a reduced
     * copy of each matching bird with its cat set to the selected category.
     */
    public final void syncBirdsSnapshot(DataSnapshot raceSnap, String selectedCatFromRace) {
        Intrinsics.checkNotNullParameter(raceSnap, "raceSnap");
        Intrinsics.checkNotNullParameter(selectedCatFromRace, "selectedCatFromRace");
        HashMap linkedHashMap = new LinkedHashMap();
        // Maps uid to a bird list, parsed with parseBirds so that single-category races tag each
        // bird.
        for (DataSnapshot dataSnapshot : (Iterable<DataSnapshot>) raceSnap.child("Birds").getChildren()) {
            String key = dataSnapshot.getKey();
            Intrinsics.checkNotNull(key);
            linkedHashMap.put(key, parseBirds(dataSnapshot));
        }
        MutableLiveData mutableLiveData = this.birdsLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        Map map = (Map) object;
        Object object2 = this.racersLiveData.getValue();
        Intrinsics.checkNotNull(object2);
        // Racers without a Birds entry in the snapshot are left alone.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) object2).entrySet()) {
            if (linkedHashMap.containsKey(entry.getKey())) {
                List list = (List) map.get(entry.getKey());
                MutableLiveData mutableLiveData2 = this.catLiveData;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        BirdInfoModelRace birdInfoModelRace = (BirdInfoModelRace) it.next();
                        String cat = birdInfoModelRace.getCat();
                        Object object3 = mutableLiveData2.getValue();
                        Intrinsics.checkNotNull(object3);
                        // The deletes are sent before the writes below, so a bird id present in
                        // both lists ends up holding the new copy.
                        if (Intrinsics.areEqual(cat, ((CatModel) object3).getIdRef())) {
                            this.raceRef.child("Birds").child((String) entry.getKey()).child(birdInfoModelRace.getId()).setValue(null);
                        }
                    }
                }
                List list2 = (List) linkedHashMap.get(entry.getKey());
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        BirdInfoModelRace birdInfoModelRace2 = (BirdInfoModelRace) it2.next();
                        if (Intrinsics.areEqual(birdInfoModelRace2.getCat(), selectedCatFromRace)) {
                            String id = birdInfoModelRace2.getId();
                            String ringno = birdInfoModelRace2.getRingno();
                            String color = birdInfoModelRace2.getColor();
                            String sex = birdInfoModelRace2.getSex();
                            int year = birdInfoModelRace2.getYear();
                            Object object4 = mutableLiveData2.getValue();
                            Intrinsics.checkNotNull(object4);
                            String idRef = ((CatModel) object4).getIdRef();
                            long time = birdInfoModelRace2.getTime();
                            // Keeps id, ringno, color, sex, year and time, and resets three string
                            // fields to empty. toSmall gives the form that is written.
                            BirdInfoModelRace birdInfoModelRace3 = new BirdInfoModelRace(id, ringno, color, sex, year, "", "", "", idRef, time);
                            this.raceRef.child("Birds").child((String) entry.getKey()).child(birdInfoModelRace2.getId()).setValue(birdInfoModelRace3.toSmall());
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells whether catModel counts as running at currentMillis for racer. A category with status
     * 1 never does, and neither does one whose start is after currentMillis. The start time must
     * be non-null.
     */
    public final boolean isActiveAt(long currentMillis, CatModel catModel, RacerModelSmall racer) {
        boolean beforeComplete;
        boolean active = false;
        Intrinsics.checkNotNullParameter(catModel, "catModel");
        if (catModel.getStatus() == 1) {
            return false;
        }
        Long raceStartTime = catModel.getRaceStartTime();
        Intrinsics.checkNotNull(raceStartTime);
        if (raceStartTime.longValue() > currentMillis) {
            return false;
        }
        // A complete time in the past ends the category even when it has a stop model. Without a
        // stop model, the category is running only strictly before the complete time.
        if (catModel.getStatus() >= 3 && catModel.getRaceCompleteTime() != null) {
            if (catModel.getRaceCompleteTime() < currentMillis) {
                return false;
            }
            if (catModel.getStopModel() == null) {
                if (currentMillis < catModel.getRaceCompleteTime().longValue()) {
                    beforeComplete = true;
                } else {
                    beforeComplete = false;
                }
                return beforeComplete;
            }
        }
        // With no stop model and no complete time that applies, the category keeps running.
        if (catModel.getStopModel() == null) {
            return true;
        }
        RaceStopTimeModel stopModel = catModel.getStopModel();
        Intrinsics.checkNotNull(stopModel);
        // A type 1 stop is a fixed clock time: the category is running strictly before it.
        if (stopModel.getType() == 1) {
            RaceStopTimeModel stopModel2 = catModel.getStopModel();
            Intrinsics.checkNotNull(stopModel2);
            if (currentMillis < stopModel2.getStopTime()) {
                active = true;
            }
            return active;
        }
        RaceStopTimeModel stopModel3 = catModel.getStopModel();
        Intrinsics.checkNotNull(stopModel3);
        long stopDuration = getStopDuration(stopModel3, racer);
        // Other stop types compare the window time flown since the start with the stop duration.
        // Example: with a 10-hour stop, 9.5 hours flown is running, but 10 hours is not.
        if (getFlyingMinutesBetween(catModel.getRaceStartTime(), currentMillis, null) < stopDuration) {
            active = true;
        }
        return active;
    }

    /**
     * Makes a participant racer an admin. Returns without writing if the racers are not loaded or
     * otherUID is not a racer. Adds the uid to a copy of admins without checking for an existing
     * entry, and appends ",<username>" to createdByName.
     */
    public final void addAdmin(String otherUID) {
        MutableLiveData mutableLiveData = this.raceLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        ArrayList admins = new ArrayList((Collection) ((RaceModelNew) object).getAdmins());
        Object object2 = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object2);
        String createdByName = ((RaceModelNew) object2).getCreatedByName();
        MutableLiveData mutableLiveData2 = this.racersLiveData;
        if (mutableLiveData2.getValue() == null) {
            return;
        }
        Object object3 = mutableLiveData2.getValue();
        Intrinsics.checkNotNull(object3);
        if (!((Map) object3).containsKey(otherUID)) {
            return;
        }
        Object object4 = mutableLiveData2.getValue();
        Intrinsics.checkNotNull(object4);
        Object obj = ((Map) object4).get(otherUID);
        Intrinsics.checkNotNull(obj);
        RacerModelSmall racerModelSmall = (RacerModelSmall) obj;
        StringBuilder sb = new StringBuilder();
        sb.append(createdByName);
        sb.append(',');
        sb.append(racerModelSmall.getUsername());
        String names = sb.toString();
        admins.add(otherUID);
        Map infoUpdate = new LinkedHashMap();
        infoUpdate.put("admins", admins);
        infoUpdate.put("createdByName", names);
        // Both fields go in one updateChildren call, so they change together.
        this.raceRef.child("Info").updateChildren(infoUpdate);
    }

    /**
     * Writes supervisorUID and supervisorName in one Info update.
     */
    public final void setSupervisor(String otherUID, String o_name) {
        Map infoUpdate = new LinkedHashMap();
        infoUpdate.put("supervisorUID", otherUID);
        infoUpdate.put("supervisorName", o_name);
        this.raceRef.child("Info").updateChildren(infoUpdate);
    }

    /**
     * Puts a result back to status 1 with distance, velocity and totaltime set to zero.
     */
    public final void resetResultValues(FinalResultModelNew result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Map resultUpdate = new LinkedHashMap();
        resultUpdate.put("distance", Double.valueOf(0.0d));
        resultUpdate.put("velocity", Double.valueOf(0.0d));
        resultUpdate.put("totaltime", Double.valueOf(0.0d));
        resultUpdate.put("accepted", 1);
        this.raceRef.child("Result").child(result.getIdRef()).updateChildren(resultUpdate);
    }

    /**
     * Recomputes totaltime and velocity for every accepted result in resultListLive, using
     * flyingTimes, the same way saveResult does for a single result.
     */
    public final void updateResultTimes(List flyingTimes) {
        List<ResultModel> list = (List) this.resultListLive.getValue();
        if (list == null) {
            return;
        }
        for (ResultModel resultModel : list) {
            if (resultModel.getResult().getAccepted() == 2) {
                MutableLiveData mutableLiveData = this.raceLiveData;
                Object object = mutableLiveData.getValue();
                Intrinsics.checkNotNull(object);
                Object object2 = ((RaceModelNew) object).getCat().get(resultModel.getResult().getCat());
                Intrinsics.checkNotNull(object2);
                CatModel catModel = (CatModel) object2;
                // A category without a start time ends the whole loop, so the results after it are
                // not updated.
                if (catModel.getRaceStartTime() == null) {
                    return;
                }
                long flyingMinutesBetween = getFlyingMinutesBetween(catModel.getRaceStartTime(), resultModel.getResult().getTimefinished(), flyingTimes) / 1000;
                double distance = resultModel.getResult().getDistance() / flyingMinutesBetween;
                if (flyingMinutesBetween == 0) {
                    distance = 0.0d;
                }
                DatabaseReference resultNode = this.raceRef.child("Result").child(resultModel.getResult().getIdRef());
                Map resultUpdate = new LinkedHashMap();
                resultUpdate.put("totaltime", Long.valueOf(flyingMinutesBetween));
                resultUpdate.put("velocity", Double.valueOf(distance));
                resultNode.updateChildren(resultUpdate);
            }
        }
    }

    /**
     * Marks a result rejected (status 3). saveResult and updateResultTimes only recompute results
     * with status 2.
     */
    public final void rejectResult(FinalResultModelNew item) {
        Intrinsics.checkNotNullParameter(item, "item");
        DatabaseReference resultNode = this.raceRef.child("Result");
        String idRef = item.getIdRef();
        resultNode.child(idRef).child("accepted").setValue(Integer.valueOf(3));
    }

    /** Tag gallery delete (PrideVan, DialogClickHandler default): unlinks the bird, then removes the result row. */
    public final void deleteResult(FinalResultModelNew result) {
        // A null or empty birdID skips unlinking the bird.
        if (result.getBirdID() != null && result.getBirdID().length() > 0) {
            this.raceRef.child("Birds").child(result.getUid()).child(result.getBirdID()).child("resid").setValue(null);
        }
        this.raceRef.child("Result").child(result.getIdRef()).setValue(null);
    }

    /**
     * Reverses addAdmin. racersLiveData must be loaded or the null check fails. Returns without
     * writing if otherUID is not a racer or not an admin.
     */
    public final void removeAdmin(String otherUID) {
        MutableLiveData mutableLiveData = this.racersLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        if (!((Map) object).containsKey(otherUID)) {
            return;
        }
        MutableLiveData mutableLiveData2 = this.raceLiveData;
        Object object2 = mutableLiveData2.getValue();
        Intrinsics.checkNotNull(object2);
        if (!((RaceModelNew) object2).getAdmins().contains(otherUID)) {
            return;
        }
        Object object3 = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object3);
        Object obj = ((Map) object3).get(otherUID);
        Intrinsics.checkNotNull(obj);
        String username = ((RacerModelSmall) obj).getUsername();
        Object object4 = mutableLiveData2.getValue();
        Intrinsics.checkNotNull(object4);
        // String.replace removes every ",<username>" in the string, so if two admins share a
        // username, both names go. The first name has no leading comma and is never removed.
        String names = ((RaceModelNew) object4).getCreatedByName().replace("," + username, "");
        Object object5 = mutableLiveData2.getValue();
        Intrinsics.checkNotNull(object5);
        // List.remove(Object) drops only the first occurrence of the uid.
        ArrayList admins = new ArrayList((Collection) ((RaceModelNew) object5).getAdmins());
        admins.remove(otherUID);
        Map infoUpdate = new LinkedHashMap();
        infoUpdate.put("admins", admins);
        infoUpdate.put("createdByName", names);
        this.raceRef.child("Info").updateChildren(infoUpdate);
    }

    /**
     * Removes participant id from the race. An empty id does nothing, and an admin is first taken
     * out of the admins through removeAdmin.
     */
    public final void removeParti(String id) {
        boolean isAdminId = true;
        if (id.length() == 0) {
            return;
        }
        Intrinsics.areEqual(id, "#");
        MutableLiveData mutableLiveData = this.raceLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        if (!((RaceModelNew) object).getAdmins().contains(id)) {
            isAdminId = false;
        }
        if (isAdminId) {
            removeAdmin(id);
        }
        // These are separate writes, not one atomic update: the race's Parti entry, the user's
        // UsersInRaces entry for this race and the race's RacesToken entry are each deleted.
        this.raceRef.child("Parti").child(id).setValue(null);
        DatabaseReference usersInRaceNode = this.firebaseDb.getReference("UsersInRaces").child(id);
        usersInRaceNode.child(this.race.getId()).setValue(null);
        this.firebaseDb.getReference("RacesToken").child(this.race.getId()).child(id).setValue(null);
        DatabaseReference infoNode = this.raceRef.child("Info");
        // ServerValue.increment adds 1 on the server, so removals made at the same time each
        // count.
        infoNode.child("partiVer").setValue(ServerValue.increment(1));
    }

    /**
     * Calls the HTTPS callable function named by DbNames.funHttpCallName with a seven-key map. The
     * returned task is not observed, so this method reports no failure.
     */
    public final void sendNotification(String msg, String notificationType, boolean onlyAdmin) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Pair[] pairs = new Pair[7];
        Integer valueOf = 1;
        pairs[0] = new Pair("callType", valueOf);
        String id = this.race.getId();
        pairs[1] = new Pair("raceID", id);
        // Read from Remote Config at call time.
        String iconUrl = FirebaseRemoteConfig.getInstance().getString("AppIconUrl");
        pairs[2] = new Pair("iconUrl", iconUrl);
        pairs[3] = new Pair("sendMsg", msg);
        Boolean onlyAdmin2 = Boolean.valueOf(onlyAdmin);
        pairs[4] = new Pair("onlyAdmin", onlyAdmin2);
        MutableLiveData mutableLiveData = this.raceLiveData;
        Object object = mutableLiveData.getValue();
        Intrinsics.checkNotNull(object);
        List<String> admins = ((RaceModelNew) object).getAdmins();
        pairs[5] = new Pair("admins", admins);
        pairs[6] = new Pair("notificationType", notificationType);
        HashMap payload = new HashMap();
        for (Pair pair : pairs) {
            payload.put(pair.getFirst(), pair.getSecond());
        }
        FirebaseFunctions.getInstance().getHttpsCallable(DbNames.funHttpCallName).call(payload);
    }

    /** The race notification (callable callType 1) under the name LiberationTimeSetListener calls. */
    public final void addLog(String msg, String notificationType, boolean onlyAdmin) {
        sendNotification(msg, notificationType, onlyAdmin);
    }

    /**
     * Saves the new flying windows to Info, then recomputes the accepted results with them.
     */
    public final void updateFlyingTime(List flyingTimeList) {
        DatabaseReference infoNode = this.raceRef.child("Info");
        infoNode.updateChildren(Collections.singletonMap("flyingTime", flyingTimeList));
        // The new list is passed on so updateResultTimes uses it rather than the flyingTime in
        // raceLiveData, which this method does not change.
        updateResultTimes(flyingTimeList);
    }
}
