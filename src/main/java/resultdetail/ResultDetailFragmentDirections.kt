package resultdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resultdetail.ResultDetailToImageDirections
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.ResultModel

/**
 * Actions of the result detail screen. Both image actions lead to the full-screen race image
 * (R.id.action_resultDetailFragment_to_raceImageFullScreenFragment), the only action the graph
 * gives this screen.
 */
class ResultDetailFragmentDirections private constructor() {
    private class ImageEditDirections(private val image: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_resultDetailFragment_to_raceImageFullScreenFragment
        override fun getArguments(): Bundle = Bundle().apply { putString("image", image) }
    }

    companion object {
        @JvmStatic
        fun actionResultDetailFragmentToResultImageFragment(resultModel: ResultModel): NavDirections =
            ResultDetailToImageDirections(resultModel, "Result-${resultModel.result.idRef}")

        @JvmStatic
        fun actionResultDetailFragmentToResultImageEditFragment(image: String? = null): NavDirections =
            ImageEditDirections(image)
    }
}
