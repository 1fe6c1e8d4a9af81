/*
 * Writes liberation scheduling into the realtime database under Races/<race id>/Info. scheduleRace
 * sets one category to status 2 with the given start time. If the race itself is still at status
 * 1, it also sets the race to status 2 with that time as its date. LiberationTimeSetListener calls
 * it once per race and category and decides the first flag.
 */
package app.liberation;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;
import app.support2.FirebaseDatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class LiberationViewModel extends ViewModel {
    public final FirebaseDatabase database;
    /** The category whose liberation time is to be picked; LiberationHolder opens the time picker for it. */
    public final androidx.lifecycle.MutableLiveData<CatModel> dateTimeResult = new androidx.lifecycle.MutableLiveData<>();

    public LiberationViewModel() {
        FirebaseDatabase databaseRef = FirebaseDatabaseHolder.database;
        this.database = FirebaseDatabaseHolder.database;
    }

    public final void scheduleRace(long raceTimeStamp, RaceModelNew race, CatModel category, boolean first) {
        Map<String, Object> catMap = MapsKt.mapOf(
                new Pair("status", 2),
                new Pair("raceStartTime", raceTimeStamp)
        );
        // When the race's cat map lacks this idRef, nothing is written for the category, though
        // the race-level update below can still run. On a call with first false for an
        // overall-only race, the category is updated only while its stored status is 1; status 0
        // or 2 skips it.
        if (race.getCat().containsKey(category.getIdRef())) {
            if (!first && race.getFedRaceOverallOnly()) {
                CatModel cm = (CatModel) race.getCat().get(category.getIdRef());
                Intrinsics.checkNotNull(cm);
                if (cm.getStatus() == 1) {
                    this.database.getReference("Races").child(race.getId()).child("Info").child("cat").child(category.getIdRef()).updateChildren(catMap);
                }
            } else {
                this.database.getReference("Races").child(race.getId()).child("Info").child("cat").child(category.getIdRef()).updateChildren(catMap);
            }
        }
        // updateChildren changes only the listed keys, so other fields under Info keep their
        // values, and a race past status 1 keeps its date.
        if (race.getStatus() == 1) {
            Map<String, Object> raceInfoMap = MapsKt.mapOf(
                    new Pair("status", 2),
                    new Pair("raceDate", raceTimeStamp)
            );
            this.database.getReference("Races").child(race.getId()).child("Info").updateChildren(raceInfoMap);
        }
    }

}
