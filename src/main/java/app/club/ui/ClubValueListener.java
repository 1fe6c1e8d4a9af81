package app.club.ui;

import androidx.lifecycle.b0_2;

import app.refs.RefPaths;
import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Kind 0 handles the whole club node. Any other kind reads Users/<uid>/keyOut as a Long into
 * syncVersion.
 */
public final class ClubValueListener implements sa.q_2 {
    public final ClubViewModel viewModel;
    public final int kind;

    public ClubValueListener(ClubViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(sa.d_2 error) {
        switch (this.kind) {
            case 0:
                ce.s_2.j(error, "p0");
                return;
            default:
                ce.s_2.j(error, "p0");
                return;
        }
    }

    @Override
    public final void b(sa.c_2 snapshot) {
        switch (kind) {
            case 0:
                ce.s_2.j(snapshot, "p0");
                ArrayList adminList = new ArrayList<>();
                // Admin ids are the keys under Info/Admin. Their values are not read.
                for (sa.c_2 d : (Iterable<sa.c_2>) snapshot.a("Info/Admin").c()) {
                    String key = d.d();
                    ce.s_2.g(key);
                    adminList.add(key);
                }
                viewModel.getClass();
                viewModel.adminIds = adminList;
                b0_2 admin = viewModel.isAdmin;
                admin.k(adminList.contains(viewModel.currentUserId));
                // A LinkedHashMap keeps participants in snapshot order.
                Map map = new LinkedHashMap<>();
                for (sa.c_2 s : (Iterable<sa.c_2>) snapshot.a("Parti").c()) {
                    String pid = s.d();
                    ce.s_2.g(pid);
                    Object rm = s.e(RacerModelSmall.class);
                    ce.s_2.g(rm);
                    map.put(pid, rm);
                }
                // The map is replaced only when its contents differ. partiLoading is then flipped
                // rather than set, so its value only signals that a change happened.
                if (!ce.s_2.b(map, viewModel.partiMap)) {
                    viewModel.partiMap = pi.x_2.l1(map);
                    b0_2 loading = viewModel.partiLoading;
                    Object loadingValue = loading.d();
                    ce.s_2.g(loadingValue);
                    loading.k(!(Boolean) loadingValue);
                }
                b0_2 notParticipant = viewModel.notParticipant;
                notParticipant.k(!viewModel.partiMap.keySet().contains(viewModel.currentUserId));
                Object notPart = notParticipant.d();
                ce.s_2.g(notPart);
                // While the user is not a participant and syncVersion still holds its initial 1, a
                // kind 1 listener is attached to the user's keyOut.
                if ((Boolean) notPart && viewModel.syncVersion == 1L) {
                    sa.f_2 keyNode = RefPaths.child("Users/", viewModel.currentUserId, "/keyOut", FirebaseDatabaseHolder.database);
                    ClubValueListener listener = new ClubValueListener(viewModel, 1);
                    keyNode.b(listener);
                }
                Object isAdminVal = admin.d();
                ce.s_2.g(isAdminVal);
                // Only admins rebuild the pending list; for others pendingRequests keeps its
                // previous value. An entry is a participant whose profileaccepted is false.
                if ((Boolean) isAdminVal) {
                    ArrayList pending = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) viewModel.partiMap.entrySet()) {
                        String pid = (String) entry.getKey();
                        RacerModelSmall p = (RacerModelSmall) entry.getValue();
                        if (!p.getProfileaccepted()) {
                            pending.add(new PendingRequestData(
                                    p.getUsername(), p.getPhno(), p.getProfileimage(),
                                    p.getLoftlocationlat(), p.getLoftlocationlon(),
                                    p.getLoftimage(), p.getUid(), "0", 0L, false,
                                    p.getRequirelicense(), null, null, null, null, 30720, null));
                        }
                    }
                    viewModel.pendingRequests.k(pending);
                }
                b0_2 ciLive = viewModel.clubInfo;
                Object ciObj = snapshot.a("Info").e(ClubInfoModel.class);
                ce.s_2.g(ciObj);
                ClubInfoModel ci = (ClubInfoModel) ciObj;
                ciLive.k(ci);
                // raceIds is cleared and refilled only when a Races child exists. Without it, the
                // old ids stay.
                if (snapshot.f("Races")) {
                    ArrayList races = viewModel.raceIds;
                    races.clear();
                    for (sa.c_2 r : (Iterable<sa.c_2>) snapshot.a("Races").c()) {
                        String rid = r.d();
                        ce.s_2.g(rid);
                        races.add(rid);
                    }
                }
                break;
            default:
                ce.s_2.j(snapshot, "p0");
                // keyOut must hold a number.
                Object sync = snapshot.e(Long.TYPE);
                ce.s_2.g(sync);
                viewModel.syncVersion = ((Number) sync).longValue();
        }
    }
}
