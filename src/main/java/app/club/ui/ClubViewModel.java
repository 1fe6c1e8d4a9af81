package app.club.ui;

import app.core.SharedUtils;
import app.database.DatabasePaths;
import app.listeners.RaceLoadSuccessListener;
import app.refs.RefPaths;
import app.sorting.Function1Adapter;
import app.support2.FirebaseDatabaseHolder;
import app.work.StringFormatter;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b0_2;

import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.internal.location.zzce;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.database.RaceDataDao;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.race.bridge.c1_2;
import app.race.bridge.h0_2;
import app.race.bridge.k1_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a club screen's state: club info, admins, participants, pending requests, races and device
 * location. b() tears down the location updates, the club listener and the coroutine job.
 */
public final class ClubViewModel extends AndroidViewModel {
    public sa.f_2 clubRef;
    public sa.q_2 clubListener;
    /**
     * clubId starts empty. approveParticipant and removeUser build paths from it, so it must be
     * set first.
     */
    public String clubId = new String();
    public final String currentUserId;
    public final b0_2 clubInfo;
    public ArrayList adminIds;
    public Map partiMap;
    public final b0_2 partiLoading;
    public final b0_2 isAdmin;
    public final b0_2 notParticipant;
    public final b0_2 pendingRequests;
    public String mode;
    public final b0_2 locationLiveData;
    public float lastAccuracy;
    public float bestAccuracy;
    public final zzbp locationClient;
    public LocationUpdateCallback locationCallback;
    public final b0_2 currentTab;
    public final ArrayList raceIds;
    public final LinkedHashMap raceMap;
    public RaceDataDao database;
    public final c1_2 job;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final b0_2 raceList;
    public long syncVersion;
    public final LinkedHashMap raceCache;
    public final b0_2 loadState;

    public ClubViewModel(@NotNull Application application) {
        super(application);
        ce.s_2.j(application, "application");

        // Construction requires a signed-in user.
        String userId = FirebaseAuth.getInstance().e();
        ce.s_2.g(userId);
        currentUserId = userId;
        clubInfo = new b0_2();
        adminIds = new ArrayList();
        partiMap = new LinkedHashMap();
        partiLoading = new b0_2();
        isAdmin = new b0_2();
        notParticipant = new b0_2();
        pendingRequests = new b0_2();
        mode = "Loft";
        locationLiveData = new b0_2();
        // Both fields start at Float.MAX_VALUE so that the first nonzero fix becomes best.
        lastAccuracy = Float.MAX_VALUE;
        bestAccuracy = Float.MAX_VALUE;
        // Reading the field makes sure the location services class is initialized.
        int api = k7.l_2.a;
        locationClient = new zzbp(application);
        b0_2 flag = new b0_2();
        currentTab = new b0_2();
        raceIds = new ArrayList();
        raceMap = new LinkedHashMap();

        job = ol.z_2.b();
        kotlinx.coroutines.scheduling.d_2 dispatcher = h0_2.a;
        k1_2 mainDispatcher = kotlinx.coroutines.internal.n_2.a;
        mainDispatcher.getClass();
        scope = uh.c_2.a(
                SharedUtils.plusContext(mainDispatcher, job)
        );
        raceList = new b0_2();
        // ClubValueListener compares against 1 before attaching the keyOut listener.
        syncVersion = 1L;
        raceCache = new LinkedHashMap();
        loadState = new b0_2();

        // ClubValueListener reads partiLoading and notParticipant back, so they must hold values
        // before the first club update.
        Boolean off = Boolean.FALSE;
        partiLoading.k(off);
        isAdmin.k(off);
        notParticipant.k(true);
        flag.k(off);
        currentTab.k("Main");
    }

    /**
     * Adds or replaces the race by id, then sets raceList to the whole map sorted by
     * Function1Adapter(9). A replaced race keeps its first insertion position.
     */
    public static final void access$addRace(ClubViewModel viewModel, RaceModelNew race) {
        viewModel.raceMap.put(race.getId(), race);
        LinkedHashMap races = viewModel.raceMap;
        List sorted = pi.o_2.u0((Iterable) pi.w_2.m1(races),
                new Function1Adapter(9));
        viewModel.raceList.k(pi.x_2.i1(new pi.z_2(sorted)));
    }

    /**
     * locationCallback, clubRef and clubListener must all be set. If one is missing, the exception
     * is swallowed and the later steps, including job cancellation, are skipped.
     */
    @Override
    public final void b() {
        try {
            k7.e_2 client = this.locationClient;
            LocationUpdateCallback callback = this.locationCallback;
            if (callback == null) {
                ce.s_2.V("locationCallback");
                throw null;
            } else {
                client.removeLocationUpdates(callback);
                sa.n_2 query = this.clubRef;
                if (query == null) {
                    ce.s_2.V("clubRef");
                    throw null;
                }

                sa.q_2 listener = this.clubListener;
                if (listener == null) {
                    ce.s_2.V("clubLis");
                    throw null;
                }

                query.n(listener);
                d7.a_2.e(this.job);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * An empty id does nothing. Otherwise Races/<id> is read once through RaceSaveCallback.
     */
    public final void loadRaces(@NotNull String id, @NotNull ArrayList partiIds) {
        ce.s_2.j(id, "id");
        boolean empty = id.length() == 0;

        if (!empty) {
            sa.h_2 database = FirebaseDatabaseHolder.database;
            sa.q_2 li = new RaceSaveCallback(partiIds, this, database, id);
            sa.f_2 raceRef = database.a("Races/" + id);
            raceRef.b(li);
        }

    }

    public final void startLocationUpdates(@NotNull FragmentActivity activityContext) {
        LocationRequest locationRequest = LocationRequest.A();
        locationRequest.D(1000L);
        locationRequest.C(500L);
        // 100 is the high-accuracy priority of LocationRequest.
        ol.z_2.J(100);
        locationRequest.a = 100;

        ArrayList requests = new ArrayList();
        requests.add(locationRequest);
        int api = k7.l_2.a;
        k7.m_2 settingsRequest =
                (new k7.m_2(requests, false, false));
        zzce settingsClient = new zzce(activityContext);
        Task taskSettings = settingsClient.checkLocationSettings(settingsRequest);
        ce.s_2.i(taskSettings, "client.checkLocationSettings(builder.build())");

        // Updates start only from the success listener after the settings check. Failure kind 0
        // routes to the ClubViewModel branch.
        OnSuccessListener locSuccessListener = new RaceLoadSuccessListener(this, locationRequest, activityContext, 5);
        taskSettings.addOnSuccessListener(locSuccessListener);
        OnFailureListener locFailureListener = new LocationSettingsFailureListener(this, activityContext, 0);
        taskSettings.addOnFailureListener(locFailureListener);
    }

    /**
     * Removes id from Info/Admin when present, otherwise adds it. The answer comes from adminIds
     * as of the last snapshot. The path uses clubInfo's id, so clubInfo must be loaded.
     */
    public final void toggleAdmin(@NotNull String id) {
        boolean empty = id.length() == 0;

        if (!empty) {
            if (adminIds.contains(id)) {
                sa.h_2 databaseRef = FirebaseDatabaseHolder.database;
                sa.f_2 adminRef = DatabasePaths.child("Clubs/",
                        ((ClubInfoModel) clubInfo.d()).getId(), "/Info/Admin/", id, databaseRef);
                adminRef.x(null);
                return;
            }

            sa.h_2 databaseRef = FirebaseDatabaseHolder.database;
            sa.f_2 adminRef = DatabasePaths.child("Clubs/",
                    ((ClubInfoModel) clubInfo.d()).getId(), "/Info/Admin/", id, databaseRef);
            adminRef.x(true);

        }

    }

    public final void approveParticipant(@NotNull String uid, boolean requiresLicense) {
        // The new count comes from the cached clubInfo, so a cached licensecount of 5 writes 4.
        // The club license is then copied to the user's keyOut.
        if (requiresLicense) {
            sa.h_2 databaseRef = FirebaseDatabaseHolder.database;
            sa.f_2 counterRef = RefPaths.child("Clubs/", clubId, "/Info/licensecount", databaseRef);
            counterRef.x(((ClubInfoModel) clubInfo.d()).getLicensecount() - 1);
            sa.f_2 keyRef = databaseRef.a("Users/" + uid + "/keyOut");
            keyRef.x(((ClubInfoModel) clubInfo.d()).getLicense());
        }

        // profileaccepted is set whether or not a license is required.
        sa.h_2 profileRef = FirebaseDatabaseHolder.database;
        sa.f_2 partiRef = profileRef.a(StringFormatter.concat("Clubs/", clubId, "/Parti/", uid, "/profileaccepted"));
        partiRef.x(true);
    }

    public final void removeUser(@NotNull String uid) {
        ce.s_2.j(uid, "uid");
        boolean hasUid = uid.length() > 0;

        // An empty uid skips both deletes, but the admin and current-user checks below still run.
        if (hasUid) {
            sa.h_2 databaseRef = FirebaseDatabaseHolder.database;

            String id = clubId;
            sa.f_2 partiRef = DatabasePaths.child("Clubs/", id, "/Parti/", uid, databaseRef);
            partiRef.x(null);
            partiRef = DatabasePaths.child("UsersInClubs/", uid, "/",
                    ((ClubInfoModel) clubInfo.d()).getId(), databaseRef);
            partiRef.x(null);
        }

        if (adminIds.contains(uid)) {
            sa.h_2 adminRef = FirebaseDatabaseHolder.database;
            DatabasePaths.child("Clubs/", ((ClubInfoModel) clubInfo.d()).getId(),
                    "/Info/Admin/", uid, adminRef).x(null);
        }

        // Removing yourself sets notParticipant at once, before the club snapshot updates.
        if (ce.s_2.b(uid, this.currentUserId)) {
            this.notParticipant.k(true);
        }

    }

    /**
     * Launches one UserTokenLoader per id, and each one gets the full list.
     */
    public final void loadUserTokens(@NotNull ArrayList listAll) {
        ce.s_2.j(listAll, "listAll");

        for (Object o : listAll) {
            String id = (String) o;
            UserTokenLoader loader = new UserTokenLoader(this, id, listAll, null);
            ol.z_2.p(this.scope, loader);
        }

    }
}
