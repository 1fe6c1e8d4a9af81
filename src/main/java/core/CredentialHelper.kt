package core

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment
import rf.RaceViewModel

/**
 * Consumer of the timed photo the camera screen (ZalsaLixFragment) hands back through the
 * back-stack entry's "PhotoUri" result (a CameraCaptureDataClass), see SharedUtils.observePhotoUri.
 * kind 3 (RaceHomeFragment): a bird-arrival result is pushed to Races/<id>/Result (accepted 1,
 * pending approval) and its photo is queued for upload (upload type 1 writes the image URL on the
 * result). kind 4 (ConveyorPhotoFragment): the liberation photo's place is written to the race's
 * Info (and to every race of the same federation), the photo is queued for upload (type 2 writes
 * Info/libPhoto) and the admins get notification "B".
 */
class CredentialHelper(val fragment: Fragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val capture = data as? CameraCaptureDataClass ?: return
        val viewModel: RaceViewModel by fragment.activityViewModels()
        val race = viewModel.raceLiveData.value ?: return
        val raceRef = FirebaseDatabaseHolder.database.getReference("Races").child(race.id)
        when (kind) {
            3 -> {
                val cat = capture.cat ?: viewModel.catLiveData.value ?: return
                val resultRef = raceRef.child("Result").push()
                val resultId = resultRef.key ?: return
                val result = FinalResultModelNew(
                    idRef = resultId,
                    lat = capture.lat,
                    lon = capture.lon,
                    image = capture.uri.toString(),
                    timefinished = capture.time,
                    distance = viewModel.pendingDistance ?: 0.0,
                    accepted = 1,
                    uid = viewModel.userId,
                    cat = cat.idRef
                )
                resultRef.setValue(result)
                viewModel.uploadRequest.value =
                    ImageUploadServiceDataClass(race.id, capture.uri, resultId, race.id, 1, null)
            }
            else -> {
                val fedRaces: List<RaceModelNew>? = (fragment as ConveyorPhotoFragment).locationHelper?.locations?.value
                val raceIds = (fedRaces?.map { it.id } ?: listOf()).plus(race.id).distinct()
                val info = mapOf<String, Any>(
                    "libLat" to capture.lat,
                    "libLon" to capture.lon,
                    "libPhotoAccepted" to false
                )
                for (id in raceIds) {
                    FirebaseDatabaseHolder.database.getReference("Races").child(id).child("Info").updateChildren(info)
                }
                viewModel.uploadRequest.value =
                    ImageUploadServiceDataClass(race.id, capture.uri, "liberation", race.id, 2, raceIds)
                viewModel.sendNotification("Liberation photo of ${race.name} is uploaded", "B", true)
            }
        }
    }
}
