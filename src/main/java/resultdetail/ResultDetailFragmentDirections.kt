package resultdetail

import androidx.navigation.NavDirections
import app.resultdetail.ResultDetailToImageDirections
import com.dranolix.racemanager.datamodel.ResultModel

/**
 * Actions of the result detail screen. Both image actions lead to the result's full-screen race image
 * (R.id.action_resultDetailFragment_to_raceImageFullScreenFragment), the only action the graph
 * gives this screen.
 */
class ResultDetailFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionResultDetailFragmentToResultImageFragment(resultModel: ResultModel): NavDirections =
            ResultDetailToImageDirections(resultModel, "Result-${resultModel.result.idRef}")

        /** The result's full-screen image (with its distance, time and velocity). */
        @JvmStatic
        fun actionResultDetailFragmentToResultImageEditFragment(resultModel: ResultModel): NavDirections =
            actionResultDetailFragmentToResultImageFragment(resultModel)
    }
}
