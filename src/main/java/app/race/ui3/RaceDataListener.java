package app.race.ui3;

import androidx.annotation.NonNull;
import androidx.lifecycle.b0_2;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacePartiDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.core.SharedUtils;

import pi.x_2;

import app.database.c_2;
import app.database.d_2;
import app.database.q_2;

/**
 * One listener class for several database paths, with type picking the branch. Only the default
 * type reacts to errors, by clearing the online flag. Types 0 to 5 ignore errors.
 */
public final class RaceDataListener implements q_2 {
    public final int type;
    public final RaceViewModel viewModel;

    public RaceDataListener(RaceViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void a(@NonNull d_2 error) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                viewModel.onlineLive.k(null);
        }
    }

    @Override
    public void b(@NonNull c_2 snapshot) {
        switch (type) {
            case 0: {
                // Falls back to 1 when this device has no entry under "all".
                int deviceNumber = 1;
                if (snapshot.f("current")) {
                    viewModel.currentDevice.k(snapshot.a("current").e(String.class));
                    c_2 all = snapshot.a("all");
                    // This throws if "current" exists but holds null.
                    if (all.f((String) Objects.requireNonNull(viewModel.currentDevice.d()))) {
                        Object number = snapshot.a("all").a((String) Objects.requireNonNull(viewModel.currentDevice.d())).e(int.class);
                        deviceNumber = ((Number) Objects.requireNonNull(number)).intValue();
                    }
                    viewModel.deviceNumber = deviceNumber;
                } else {
                    // First registration: this device becomes the current one with number 1.
                    Map devices = SharedUtils.mapOf(new oi.g_2(viewModel.deviceId, 1));
                    Map entry = x_2.f1(new oi.g_2("current", viewModel.deviceId), new oi.g_2("all", devices));
                    viewModel.rootRef.t("Devices").t(viewModel.uid).x(entry);
                }
                return;
            }
            case 1: {
                Map map = new LinkedHashMap<>();
                // Children keep their received order, and a null key throws.
                for (c_2 child : (Iterable<c_2>) snapshot.c()) {
                    String key = child.d();
                    Objects.requireNonNull(key);
                    map.put(key, viewModel.parseSnapshot(child));
                }
                viewModel.childrenLive.k(map);
                return;
            }
            case 2:
                // The snapshot is stored before the callback, so onSnapshotUpdated sees the new
                // one.
                viewModel.latestSnapshot = snapshot;
                viewModel.onSnapshotUpdated();
                return;
            case 3:
                viewModel.snapshotLive.k(viewModel.parseSnapshot(snapshot));
                return;
            case 4:
                viewModel.valueLive.k(snapshot.g());
                return;
            case 5: {
                RaceModelNew raceModel = (RaceModelNew) snapshot.e(RaceModelNew.class);
                if (raceModel != null) {
                    // Participants are refetched only when a list is already loaded and its
                    // revision differs from the race's partiVer.
                    if (viewModel.partiLive.d() != null) {
                        RacePartiDatabase parti = (RacePartiDatabase) Objects.requireNonNull(viewModel.partiLive.d());
                        if (parti.getRev() != raceModel.getPartiVer()) {
                            viewModel.fetchParticipants(raceModel.getPartiVer());
                        }
                    }
                    // The model and the supervisor flag are set before the race is published, so
                    // observers of raceLiveData see them already updated.
                    viewModel.applyRaceModel(raceModel);
                    viewModel.isSupervisor = Objects.equals(raceModel.getSupervisorUID(), viewModel.uid);
                    viewModel.raceLiveData.k(raceModel);
                    b0_2 selected = viewModel.selectedCat;
                    Map<String, CatModel> cat = raceModel.getCat();
                    // The selected category is looked up again by id in the new model. It becomes
                    // null if that id is gone. This throws if nothing was selected.
                    selected.k(cat.get(((CatModel) Objects.requireNonNull(selected.d())).getIdRef()));
                }
                return;
            }
            default: {
                Boolean book = (Boolean) snapshot.e(boolean.class);
                // A missing value counts as offline.
                if(book==null) book = false;

                viewModel.onlineLive.k(book);
                return;
            }
        }
    }
}
