/*
 * Holds the club screen's state and its writes to the Firebase Realtime Database.
 * ClubValueListener fills adminIds, partiMap, isAdmin, notParticipant, pendingRequests, clubInfo
 * and raceIds from each club snapshot. The mutating methods write admin flags, approvals, removals
 * and race participants under the Clubs/, Users/, UsersInClubs/ and Races/ paths. Races reach
 * raceList through addRace, which republishes them sorted newest first. Location fixes feed
 * locationLiveData and the accuracy fields, and onCleared removes the location callback and club
 * listener and cancels the coroutine job. Several fields and getters are alternate names for the
 * same objects.
 */
package app.club.ui;

import app.core.SharedUtils;
import app.database.DatabasePaths;
import app.refs.RefPaths;
import app.support2.FirebaseDatabaseHolder;
import app.work.StringFormatter;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.database.RaceDataDao;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class ClubViewModel extends AndroidViewModel {
    /**
     * clubRef and dataListenerRef are assigned outside this class; onCleared detaches the listener
     * only when both are set.
     */
    public DatabaseReference clubRef;
    public ValueEventListener dataListenerRef;
    /**
     * Empty until assigned. approveParticipant and the Parti delete in removeUser build their
     * paths from this field, while toggleAdmin and the other deletes use the id in clubInfo
     * instead.
     */
    public String clubId = new String();
    /**
     * The FirebaseAuth uid read once at construction; it is null when nobody is signed in and is
     * not refreshed afterwards.
     */
    public final String currentUserId;
    /** Same as currentUserId (ClubInfoObserver's name for it). */
    public final String userId;
    public final MutableLiveData<ClubInfoModel> clubInfo;
    /**
     * Replaced with a new list on each club snapshot rather than filled in place.
     */
    public ArrayList adminIds;
    /**
     * Replaced as a whole by ClubValueListener; MembersView reads this field on every call, so it
     * follows each replacement.
     */
    public Map<String, RacerModelSmall> partiMap;
    public final MutableLiveData<Boolean> partiLoading;
    public final MutableLiveData<Boolean> isAdmin;
    public final MutableLiveData<Boolean> notParticipant;
    public final MutableLiveData pendingRequests;
    public String mode;
    public final MutableLiveData<Double[]> locationLiveData;
    /**
     * lastAccuracy takes every fix, while bestAccuracy keeps the smallest nonzero one seen.
     */
    public float lastAccuracy;
    public float bestAccuracy;
    public final FusedLocationProviderClient locationClient;
    public LocationUpdateCallback locationCallback;
    public final MutableLiveData<String> currentTab;
    public final ArrayList raceIds;
    /**
     * Race id to RaceModelNew in arrival order; raceList holds a separately sorted copy.
     */
    public final LinkedHashMap raceMap;
    public RaceDataDao database;
    public final Job job;
    public final CoroutineScope scope;
    public final MutableLiveData<Map<String, RaceModelNew>> raceList;
    /**
     * Starts at 1; ClubValueListener reads keyOut only while the value is still 1.
     */
    public long syncVersion;
    /**
     * This map object is also exposed as keyOutTimes, so writes through either name are seen
     * through both.
     */
    public final LinkedHashMap<String, Long> raceCache;
    /** The licence screen's names: members' keyOut dates by uid, and whether all have arrived. */
    public final LinkedHashMap keyOutTimes;
    public final MutableLiveData<Boolean> keyOutLoaded;
    /** Accepted members by uid, for the licence screen's list of members needing a licence. */
    public final Map birdsByKey;
    /** Same LiveData as clubInfo (the licence lookup's name for it). */
    public final MutableLiveData<ClubInfoModel> club;
    /**
     * This LiveData object is also exposed as keyOutLoaded and through getLicenses.
     */
    public final MutableLiveData loadState;

    /** Inactive members of the club (ClubLicenseManagment shows participants minus these); null counts as none. */
    public final MutableLiveData<java.util.List> inactiveList = new MutableLiveData<>();

    public ClubViewModel(@NotNull Application application) {
        super(application);

        // The uid is read once and stored under both names.
        String userId = FirebaseAuth.getInstance().getUid();
        currentUserId = userId;
        this.userId = userId;
        clubInfo = new MutableLiveData();
        adminIds = new ArrayList();
        partiMap = new LinkedHashMap();
        partiLoading = new MutableLiveData();
        isAdmin = new MutableLiveData();
        notParticipant = new MutableLiveData();
        pendingRequests = new MutableLiveData();
        mode = "Loft";
        locationLiveData = new MutableLiveData();
        // Both start at Float.MAX_VALUE, so the first fix with nonzero accuracy always becomes
        // bestAccuracy.
        lastAccuracy = Float.MAX_VALUE;
        bestAccuracy = Float.MAX_VALUE;
        // Reading the field makes sure the location services class is initialized.
        locationClient = LocationServices.getFusedLocationProviderClient(application);
        MutableLiveData flag = new MutableLiveData();
        currentTab = new MutableLiveData();
        raceIds = new ArrayList();
        raceMap = new LinkedHashMap();

        // Coroutines launched from loadUserTokens run on the main dispatcher under this job, so
        // cancelling it in onCleared also cancels them.
        job = kotlinx.coroutines.JobKt.Job(null);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        mainDispatcher.getClass();
        scope = uh.CoroutineScopeFactory.create(
                SharedUtils.plusContext(mainDispatcher, job)
        );
        raceList = new MutableLiveData();
        syncVersion = 1L;
        raceCache = new LinkedHashMap();
        loadState = new MutableLiveData();
        // These assignments alias objects rather than copy them: keyOutTimes is raceCache,
        // keyOutLoaded is loadState and club is clubInfo.
        keyOutTimes = raceCache;
        keyOutLoaded = loadState;
        // A live view, not a copy, since it reads partiMap on each call.
        birdsByKey = new MembersView();
        club = clubInfo;

        // Until the first snapshot arrives, the user counts as neither admin nor participant, and
        // the tab starts on Main.
        Boolean off = Boolean.FALSE;
        partiLoading.setValue(off);
        isAdmin.setValue(off);
        notParticipant.setValue(true);
        flag.setValue(off);
        currentTab.setValue("Main");
    }

    /**
     * Putting an existing id overwrites that race. raceList then gets a fresh sorted copy of every
     * race received so far, so races dated 5, 9 and 7 are published as 9, 7, 5.
     */
    public static final void access$addRace(ClubViewModel viewModel, RaceModelNew race) {
        viewModel.raceMap.put(race.getId(), race);
        LinkedHashMap races = viewModel.raceMap;
        viewModel.raceList.setValue(sortByDateDescending(races));
    }

    /**
     * locationCallback, clubRef and clubListener may each be unset; each step is skipped when its
     * part is missing, and the job is always cancelled.
     */
    @Override
    protected final void onCleared() {
        // Any exception while detaching is swallowed, so the finally block always cancels the job.
        try {
            FusedLocationProviderClient client = this.locationClient;
            LocationUpdateCallback callback = this.locationCallback;
            if (callback != null) {
                client.removeLocationUpdates(callback);
            }
            DatabaseReference query = this.clubRef;
            ValueEventListener listener = this.dataListenerRef;
            if (query != null && listener != null) {
                query.removeEventListener(listener);
            }
        } catch (Exception ex) {
        } finally {
            this.job.cancel(null);
        }

    }

    /**
     * An empty id does nothing. Otherwise Races/<id> is read once, and RaceSaveCallback adds those
     * of partiIds that are club members.
     */
    public final void loadRaces(@NotNull String id, @NotNull ArrayList partiIds) {
        boolean empty = id.length() == 0;

        if (!empty) {
            FirebaseDatabase database = FirebaseDatabaseHolder.database;
            ValueEventListener li = new RaceSaveCallback(partiIds, this, database, id);
            DatabaseReference raceRef = database.getReference("Races/" + id);
            raceRef.addListenerForSingleValueEvent(li);
        }

    }

    /**
     * Requests fixes every 1000 ms, no faster than 500 ms, at priority 100, and first checks the
     * device location settings. Success is handled by RaceLoadSuccessListener kind 5. Failure goes
     * to LocationSettingsFailureListener kind 0, which publishes an empty location and may show
     * the system resolution dialog.
     */
    public final void startLocationUpdates(@NotNull FragmentActivity activityContext) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(500L);
        locationRequest.setPriority(100);

        ArrayList requests = new ArrayList();
        requests.add(locationRequest);
        LocationSettingsRequest settingsRequest =
                new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(activityContext);
        Task taskSettings = settingsClient.checkLocationSettings(settingsRequest);

        OnSuccessListener locSuccessListener = new RaceLoadSuccessListener(this, locationRequest, activityContext, 5);
        taskSettings.addOnSuccessListener(locSuccessListener);
        OnFailureListener locFailureListener = new LocationSettingsFailureListener(this, activityContext, 0);
        taskSettings.addOnFailureListener(locFailureListener);
    }

    /**
     * Flips the admin flag using the cached adminIds: a listed admin's Info/Admin entry is
     * deleted, otherwise the entry is set to true. An empty id does nothing, and clubInfo must
     * already hold a value, or getId is called on null and throws.
     */
    public final void toggleAdmin(@NotNull String id) {
        boolean empty = id.length() == 0;

        if (!empty) {
            if (adminIds.contains(id)) {
                FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
                DatabaseReference adminRef = DatabasePaths.child("Clubs/",
                        ((ClubInfoModel) clubInfo.getValue()).getId(), "/Info/Admin/", id, databaseRef);
                adminRef.setValue(null);
                return;
            }

            FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
            DatabaseReference adminRef = DatabasePaths.child("Clubs/",
                    ((ClubInfoModel) clubInfo.getValue()).getId(), "/Info/Admin/", id, databaseRef);
            adminRef.setValue(true);

        }

    }

    /**
     * When a licence is required, writes licensecount as one less than the cached clubInfo value,
     * so a cached 5 is written as 4, and copies the club's license into the user's keyOut.
     * profileaccepted is set to true in either case.
     */
    public final void approveParticipant(@NotNull String uid, boolean requiresLicense) {
        if (requiresLicense) {
            FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
            DatabaseReference counterRef = RefPaths.child("Clubs/", clubId, "/Info/licensecount", databaseRef);
            counterRef.setValue(((ClubInfoModel) clubInfo.getValue()).getLicensecount() - 1);
            DatabaseReference keyRef = databaseRef.getReference("Users/" + uid + "/keyOut");
            keyRef.setValue(((ClubInfoModel) clubInfo.getValue()).getLicense());
        }

        FirebaseDatabase profileRef = FirebaseDatabaseHolder.database;
        DatabaseReference partiRef = profileRef.getReference(StringFormatter.concat("Clubs/", clubId, "/Parti/", uid, "/profileaccepted"));
        partiRef.setValue(true);
    }

    // DialogClickHandler 1/2 remove a club member under this name.
    public final void removeMember(@NotNull String uid) { removeUser(uid); }

    /**
     * Deletes the member from the club's Parti and the club from UsersInClubs/<uid>. It also drops
     * the admin entry when the uid is in the cached adminIds. When users remove themselves, they
     * are marked as not a participant at once, before any snapshot arrives. An empty uid skips
     * only the two deletes.
     */
    public final void removeUser(@NotNull String uid) {
        boolean hasUid = uid.length() > 0;

        if (hasUid) {
            FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;

            String id = clubId;
            DatabaseReference partiRef = DatabasePaths.child("Clubs/", id, "/Parti/", uid, databaseRef);
            partiRef.setValue(null);
            partiRef = DatabasePaths.child("UsersInClubs/", uid, "/",
                    ((ClubInfoModel) clubInfo.getValue()).getId(), databaseRef);
            partiRef.setValue(null);
        }

        if (adminIds.contains(uid)) {
            FirebaseDatabase adminRef = FirebaseDatabaseHolder.database;
            DatabasePaths.child("Clubs/", ((ClubInfoModel) clubInfo.getValue()).getId(),
                    "/Info/Admin/", uid, adminRef).setValue(null);
        }

        if (uid.equals(this.currentUserId)) {
            this.notParticipant.setValue(true);
        }

    }

    /**
     * Launches one UserTokenLoader per element, passing that element as its id together with the
     * whole list; every element must be a String or the cast throws.
     */
    public final void loadUserTokens(@NotNull ArrayList listAll) {

        for (Object o : listAll) {
            String id = (String) o;
            UserTokenLoader loader = new UserTokenLoader(this, id, listAll, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
        }

    }

    /** Races sorted by raceDate, newest first, as an ordered id -> race map. */
    static Map sortByDateDescending(Map races) {
        // Compares b before a to get descending raceDate. List.sort is stable, so equal dates keep
        // their input order, and the input map is left unchanged.
        ArrayList<Map.Entry> entries = new ArrayList<Map.Entry>(races.entrySet());
        entries.sort((a, b) -> Long.compare(((RaceModelNew) b.getValue()).getRaceDate(), ((RaceModelNew) a.getValue()).getRaceDate()));
        LinkedHashMap sorted = new LinkedHashMap();
        for (Map.Entry e : entries) sorted.put(e.getKey(), e.getValue());
        return sorted;
    }

    /** Club members in the order the club screen lists them: by user name, ignoring case. */
    public static List sortMembers(java.util.Collection members) {
        // Sorts a copy, leaving the source collection unchanged; String.valueOf turns a null
        // username into "null", which then sorts among the n's.
        ArrayList<RacerModelSmall> list = new ArrayList<RacerModelSmall>(members);
        list.sort((a, b) -> String.valueOf(a.getUsername()).compareToIgnoreCase(String.valueOf(b.getUsername())));
        return list;
    }

    /**
     * Factory the club fragments pass to activityViewModels: builds the club's view model for the
     * activity's application (ClubActivity normally creates it first, and then it is reused).
     */
    public static final class Factory implements androidx.lifecycle.ViewModelProvider.Factory {
        private final Application application;

        public Factory(FragmentActivity activity) {
            // Only the Application is kept, so the factory holds no reference to the activity.
            this.application = activity.getApplication();
        }

        @Override
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            // Every call returns a ClubViewModel, whatever modelClass asks for.
            return (T) new ClubViewModel(application);
        }
    }

    /** Live view of partiMap (which the club listener replaces on each change). */
    final class MembersView extends java.util.AbstractMap {
        @Override
        public java.util.Set entrySet() {
            // Reads the field on each call, so the view follows partiMap after the listener
            // replaces it.
            return partiMap.entrySet();
        }

        @Override
        public Object get(Object key) {
            return partiMap.get(key);
        }
    }

    /** Kotlin-side names the club screens use for the same state. */
    public RaceDataDao getDataBaseDao() { return database; }
    /**
     * RaceDataLoader throws when database was never set, so this must run before any race is
     * loaded from the local DAO.
     */
    public void setDataBaseDao(RaceDataDao dao) { database = dao; }
    public MutableLiveData<String> getScreenTitle() { return currentTab; }
    public ArrayList getAdminList() { return adminIds; }
    /**
     * Returns the same adminIds list as getAdminList.
     */
    public ArrayList getCurrentSubFederation() { return adminIds; }
    /**
     * Returns locationLiveData, which holds [latitude, longitude] pairs rather than members.
     */
    public MutableLiveData<Double[]> getMemberList() { return locationLiveData; }
    public MutableLiveData<ClubInfoModel> getClubData() { return clubInfo; }
    public MutableLiveData<Boolean> getLicenses() { return keyOutLoaded; }
    /**
     * The owner and club-admin getters both return the single isAdmin LiveData.
     */
    public MutableLiveData<Boolean> getIsOwner() { return isAdmin; }
    public MutableLiveData<Boolean> getIsClubAdmin() { return isAdmin; }
    /**
     * Both getters return the current partiMap object; after the listener replaces it, a caller
     * still holding the result sees the old map.
     */
    public Map<String, RacerModelSmall> getMembers() { return (Map<String, RacerModelSmall>) partiMap; }
    public Map<String, RacerModelSmall> getMPartiMap() { return (Map<String, RacerModelSmall>) partiMap; }

    /** Adds the selected club members to a newly created race (see loadRaces). */
    public void addRaceParticipants(String raceId, java.util.Collection selected) {
        // Copies the selection into an ArrayList for RaceSaveCallback, which skips uids not in
        // partiMap.
        loadRaces(raceId, new ArrayList(selected));
    }

    /** SwitchedValueListener kind 2: a race read from Races/<id>/Info. */
    public static void updateRace(ClubViewModel viewModel, RaceModelNew race) {
        access$addRace(viewModel, race);
    }

    /** Called from LoadRaceCoroutine with a race found in the Room cache or the database. */
    public void addRace(RaceModelNew race) {
        // Takes the same path as updateRace, ending in access$addRace's sort and publish.
        access$addRace(this, race);
    }
}
