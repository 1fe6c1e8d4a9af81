/*
 * Loads racer data from a Firebase snapshot into the race view model, then drives the follow-up
 * actions that depend on it. load() first copies every child of the snapshot into a
 * key-to-RacerModel map off the main thread. Back on the caller's context, it updates the loading,
 * pending, initialization and racer state and may start a one-shot read of the user's keyOut node.
 * It then decides whether to observe the device and whether to load loft images, and finally
 * starts result listening when it is not already running. Several view-model flags are read with
 * non-null casts, so they must hold values before load() is called.
 */
package app.race2

import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RacerModel
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RaceStateLoader(
    private val viewModel: RaceViewModel,
    private val racerStore: DataSnapshot
) {

    suspend fun load() {

        // Each child needs a non-null key and a value that maps to RacerModel; otherwise the !!
        // asserts throw and load() fails before any view-model state changes.
        val map = withContext(Dispatchers.IO) {
            val racers = HashMap<String, RacerModel>()
            for (child in racerStore.children) {
                racers[child.key!!] = child.getValue(RacerModel::class.java)!!
            }
            racers
        }

        // Captured before the pending model can clear the loading flag, so the comparison further
        // down can tell whether this call changed it.
        val previousLoadingState = viewModel.loadingLiveData.value as Boolean?

        val rawPendingModel = racerStore
            .child(viewModel.currentUserId)
            .getValue(RacerModel::class.java)

        // A user whose own record already has a loft image or phone number stops counting as
        // loading; a missing record leaves the flag untouched.
        rawPendingModel?.let {
            if (it.loftimage.length > 0 || it.phno.length > 0)
                viewModel.loadingLiveData.value = false
        }

        // Needs loadingLiveData to hold a non-null value; the keyOut read starts only while still
        // loading and only when sequence is 1.
        if (viewModel.loadingLiveData.value as Boolean && viewModel.sequence == 1L) {

            val path = "Users/" + viewModel.currentUserId + "/keyOut"

            viewModel.database
                .getReference(path)
                .addListenerForSingleValueEvent(
                    RaceDataCallback(viewModel, 7)
                )
        }

        viewModel.pendingLiveData.value = rawPendingModel
        viewModel.isInitialized.value = true
        viewModel.racersLiveData.value = map

        viewModel.loadFinalResults()

        // True when this call left the loading flag as it found it; for example, null before and
        // false now gives false.
        val followFlag = previousLoadingState == viewModel.loadingLiveData.value

        val source = viewModel.raceLiveData

        // Only a non-admin, non-supervisor on a single-device race that is still running gets the device observed
        if (!followFlag || !viewModel.isFinalPlacement) {

            // Set before the checks below, so a later call that leaves loading unchanged skips
            // this whole block, resetRaceModel included.
            viewModel.isFinalPlacement = true

            val race = source.value as RaceModel
            if (race.singledevice) {

                val race = source.value as RaceModel
                if (race.admin != viewModel.currentUserId) {
                    val race = source.value as RaceModel
                    if (race.supervisor != viewModel.currentUserId) {

                        val loading = viewModel.loadingLiveData.value as Boolean
                        if (!loading) {
                            val race = source.value as RaceModel
                            if (!race.racecompleted) {
                                viewModel.observeDevice(viewModel.naText)
                            }
                        }
                    }
                }
            }

            viewModel.resetRaceModel()
        }

        // ---------- Trigger UI flags ----------
        val resultReady = viewModel.raceStateLiveData
        // Only the first load sets this flag; a value that is already present, true or false, is
        // kept.
        if (resultReady.value == null) {
            resultReady.value = true
        }

        val loadLoftConflict = viewModel.sendResultLiveData
        val loadLoftConflictFromRace = viewModel.sendResult
        val aggregatedAllow = viewModel.placementChoiceLiveData

        val loadLoftImages = viewModel.loadingLiveData

        val allowLoadLoftImages =
            loadLoftImages.value as Boolean &&
                    !(aggregatedAllow.value as Boolean) &&
                    !(source.value as RaceModel).racecompleted

        // Traced for sendResult and the stored choice: true/true, true/false and false/false each
        // call loadLoftImages exactly once, while false/true calls nothing.
        if (allowLoadLoftImages) {
            val sendResult = loadLoftConflictFromRace
            val loadLoftChoice = loadLoftConflict

            var triggerLoadLoftImages = false

            val flag = sendResult
            if (flag) {
                val choice = loadLoftChoice.value as Boolean
                if (choice) {
                    viewModel.loadLoftImages()
                    triggerLoadLoftImages = true
                }
            }

            if (!triggerLoadLoftImages) {
                val choice = loadLoftChoice.value as Boolean
                if (!choice) {
                    viewModel.loadLoftImages()
                }
            }
        }

        // ---------- Finalize ----------
        viewModel.raceStateEvents.value = true

        if (!viewModel.resultListening) {
            viewModel.listenUserResults()
        }
    }
}
