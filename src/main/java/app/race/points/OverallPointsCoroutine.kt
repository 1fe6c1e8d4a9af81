/*
 * Computes overall race standings for the given racers by summing place points over every category
 * of the race, then ranks them and hands them to the fragment. run reads the race from the view
 * model and picks a starting point table. It fetches each category's results on the IO dispatcher
 * and adds points per user id. It then sorts, numbers positions and publishes on the Main
 * dispatcher. The point table carries across categories, so the order of the race's cat entries
 * affects scoring.
 */
package app.race.points

import adapters.ChainedComparator
import com.dranolix.racemanager.datamodel.PointsModel
import com.dranolix.racemanager.races.points.RaceOverallPointsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import races.birds.SortComparator

class OverallPointsCoroutine(
    private val fragment: RaceOverallPointsFragment,
    private val racers: List<String>
) {
    suspend fun run() {
        var currentPointTable: List<Int> = fragment.raceViewModel.raceLiveData.value!!.pointTable ?: listOf(0)
        
        // Without a point table the race awards points from its points value down to 1
        if (fragment.raceViewModel.raceLiveData.value!!.pointTable == null) {
            val maxPoints = fragment.raceViewModel.raceLiveData.value!!.points ?: 0
            // Example: points 3 gives [3, 2, 1]; a points value of 0 or null gives an empty table,
            // so no place scores until some category supplies its own table.
            currentPointTable = (maxPoints downTo 1).toList()
        }
        
        val usersPoints = LinkedHashMap<String, PointsModel>()
        val varietyIter = fragment.raceViewModel.raceLiveData.value!!.cat.entries.iterator()
        
        while (varietyIter.hasNext()) {
            val variety = varietyIter.next()
            val varietyPointTable = variety.value.pointTable
            
            // A category's own table replaces the current one and is never reset, so later
            // categories without a table keep scoring with it.
            if (varietyPointTable != null) {
                currentPointTable = varietyPointTable
            }
            
            val sequence = variety.key
            
            // run suspends here until the category's results return from the IO dispatcher.
            val finalResults = withContext(Dispatchers.IO) {
                fragment.fetchResults(racers, sequence)
            }
            
            // Results are in finishing order; each place earns the matching table entry
            for ((index, dataModel) in finalResults.withIndex()) {
                // Places past the table's last index earn nothing; with a 3-entry table only
                // indexes 0 to 2 score.
                if (currentPointTable.size - 1 >= index) {
                    val obtainedPoints = currentPointTable[index]
                    val uid = dataModel.user.uid
                    
                    // A user already scored in an earlier category has the new points added to the
                    // same PointsModel in place.
                    if (usersPoints.containsKey(uid)) {
                        val existingPointModel = usersPoints[uid]!!
                        existingPointModel.point = existingPointModel.point + obtainedPoints
                    } else {
                        usersPoints[uid] = PointsModel(
                            dataModel.user.uid,
                            dataModel.user.username,
                            dataModel.user.profileimage,
                            dataModel.user.phno,
                            0,
                            obtainedPoints
                        )
                    }
                }
            }
        }
        
        // LinkedHashMap keeps first-appearance order, which is the order the values enter the
        // sort.
        val valueList = ArrayList(usersPoints.values)
        val sortedPoints = valueList.sortedWith(ChainedComparator(SortComparator(6), 7))
        
        // Positions start at 1
        for ((index, item) in sortedPoints.withIndex()) {
            // Positions follow sorted order only, so equal totals still receive distinct
            // positions.
            item.position = index + 1
        }
        
        // The publishing step switches to Dispatchers.Main.
        withContext(Dispatchers.Main) {
            fragment.showPoints(sortedPoints)
        }
    }
}

// Accepted results of category cat with a velocity, of the given racers, fastest first and ties to the earlier
// arrival (ValidResultsFilter): the places points are awarded for.
@Suppress("UNCHECKED_CAST")
private fun RaceOverallPointsFragment.fetchResults(racers: List<String>, cat: String): List<com.dranolix.racemanager.datamodel.ResultModel> =
    ValidResultsFilter((raceViewModel.resultListLive.value ?: emptyList()).filter { it.user.uid in racers }, cat, null)
        .invokeSuspend(Unit) as List<com.dranolix.racemanager.datamodel.ResultModel>

// Publishes the standings to the fragment's PointsViewModel (PointsPublisher), which PointsObserver 0 shows.
private fun RaceOverallPointsFragment.showPoints(points: List<PointsModel>) {
    PointsPublisher(this, points, null).invokeSuspend(Unit)
}
