package app.races

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.racemanager.datamodel.RaceModelNew

/** Holds a list of races read from the database (filled by SnapshotListener kind 5; empty on cancel). */
class RaceListViewModel : ViewModel() {
    val racesLive = MutableLiveData<List<RaceModelNew>>()
}
