package app.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.racemanager.datamodel.ResultModel

/** Holds accepted results gathered across races (filled by SnapshotListener kind 7; empty on cancel). */
class RaceStateViewModel : ViewModel() {
    val resultsLive = MutableLiveData<List<ResultModel>>()
}
