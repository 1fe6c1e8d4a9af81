package upload

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.raceinfoUI.request.FendaVel
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService

/**
 * "Retry" of a result photo that was not uploaded (FendaVel, kind 10): the local image of the
 * result is handed to UploadService again, with the same extras RaceInfoActivity's first upload
 * uses (RaceInfoObserver), and the row goes back to "Uploading image...".
 */
class UploadRetryClickListener(
    val fendaVel: FendaVel,
    val resultKey: String,
    val result: FinalResultModel,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fendaVel.viewModelMain
        val race = viewModel.raceLiveData.value ?: return
        val context = fendaVel.requireContext()
        val intent = Intent(context, UploadService::class.java)
            .putExtra("extra_file_uri", Uri.parse(result.finalimage))
            .putExtra("race_id", race.id)
            .putExtra("result_id", resultKey)
            .putExtra("image_folder", viewModel.raceNameFilter)
            .putExtra("upload_type", viewModel.viewMode)
            .putExtra("cat", result.cat)
            .setAction("action_upload")
        context.startService(intent)
        view.visibility = View.INVISIBLE
        fendaVel.binding.emptyText.text = "Uploading image..."
        fendaVel.binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
