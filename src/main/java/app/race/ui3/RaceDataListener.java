/*
 * ValueEventListener for several database paths of a race, where the type chosen at construction
 * picks the handler. Each handler parses the snapshot and writes the result into RaceViewModel
 * fields or LiveData. Handlers cover device registration, bird maps, results, info, an existence
 * flag, the race model and an online flag.
 */
package app.race.ui3;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacePartiDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import rf.RaceViewModel;

public final class RaceDataListener implements ValueEventListener {
    public final int type;
    public final RaceViewModel viewModel;

    public RaceDataListener(RaceViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // A cancelled read is ignored for types 0 to 5; only the online listener resets its value
        // to null.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                viewModel.onlineLive.setValue(null);
        }
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        switch (type) {
            case 0: {
                int deviceNumber = 1;
                if (snapshot.hasChild("current")) {
                    // currentDevice is set first because the lookup below reads it back.
                    viewModel.currentDevice.setValue(snapshot.child("current").getValue(String.class));
                    DataSnapshot all = snapshot.child("all");
                    if (all.hasChild((String) Objects.requireNonNull(viewModel.currentDevice.getValue()))) {
                        Object number = snapshot.child("all").child((String) Objects.requireNonNull(viewModel.currentDevice.getValue())).getValue(int.class);
                        // Example: with current "abc" and all {abc: 3}, deviceNumber becomes 3. If
                        // "abc" is missing from all, it stays 1.
                        deviceNumber = ((Number) Objects.requireNonNull(number)).intValue();
                    }
                    viewModel.deviceNumber = deviceNumber;
                } else {
                    // First registration: this device becomes the current one with number 1.
                    Map devices = Collections.singletonMap(viewModel.deviceId, 1);
                    Map entry = new LinkedHashMap();
                    entry.put("current", viewModel.deviceId);
                    entry.put("all", devices);
                    // The entry is written under Devices/userId, and deviceNumber is left
                    // unchanged in this branch.
                    viewModel.raceRef.child("Devices").child(viewModel.userId).setValue(entry);
                }
                return;
            }
            case 1: {
                // LinkedHashMap keeps the snapshot's child order, with each child parsed by
                // parseBirds. A child with a null key makes requireNonNull throw.
                Map map = new LinkedHashMap<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    String key = child.getKey();
                    Objects.requireNonNull(key);
                    map.put(key, viewModel.parseBirds(child));
                }
                viewModel.birdsLiveData.setValue(map);
                return;
            }
            case 2:
                // The snapshot is stored on the view model before processResults is called.
                viewModel.resultSnapshot = snapshot;
                viewModel.processResults();
                return;
            case 3:
                viewModel.infoLiveData.setValue(viewModel.parseBirds(snapshot));
                return;
            case 4:
                // true only when the node exists, whatever its content.
                viewModel.dialogLive.setValue(snapshot.exists());
                return;
            case 5: {
                RaceModelNew raceModel = snapshot.getValue(RaceModelNew.class);
                if (raceModel != null) {
                    if (viewModel.welnoLixLive.getValue() != null) {
                        RacePartiDatabase parti = (RacePartiDatabase) Objects.requireNonNull(viewModel.welnoLixLive.getValue());
                        // When the cached participant list's rev differs from the race's partiVer,
                        // it is fetched again. No fetch happens while welnoLixLive is still null.
                        if (parti.getRev() != raceModel.getPartiVer()) {
                            viewModel.fetchParti(raceModel.getPartiVer());
                        }
                    }
                    viewModel.updateAdminFlags(raceModel);
                    viewModel.isSupervisor = Objects.equals(raceModel.getSupervisorUID(), viewModel.userId);
                    // The race is published only after the admin flags and isSupervisor have been
                    // updated.
                    viewModel.raceLiveData.setValue(raceModel);
                    MutableLiveData selected = viewModel.catLiveData;
                    Map<String, CatModel> cat = raceModel.getCat();
                    // The selected category is looked up again by idRef in the new race, so
                    // catLiveData holds the fresh object. It becomes null if that category is
                    // gone, and it throws if nothing was selected before.
                    selected.setValue(cat.get(((CatModel) Objects.requireNonNull(selected.getValue())).getIdRef()));
                }
                return;
            }
            default: {
                Boolean book = snapshot.getValue(boolean.class);
                // A missing or non-boolean value is treated as false.
                if(book==null) book = false;

                viewModel.onlineLive.setValue(book);
                return;
            }
        }
    }
}
