package app.racers

import com.dranolix.racemanager.datamodel.RacerModel

/**
 * Builds the legacy race's points list (BelneLinFragment): the accepted racers who finished,
 * fastest first, numbered from 1, posted to the fragment's view model.
 */
class BelneLinCollector(private val viewModel: BelneLinViewModel, private val racers: List<RacerModel>) {
    fun pointslist() {
        val list = racers.filter { it.racecompleted && it.profileaccepted }.sortedByDescending { it.velocity }
        list.forEachIndexed { index, racer -> racer.position = index + 1 }
        viewModel.liveData.postValue(list)
    }
}
