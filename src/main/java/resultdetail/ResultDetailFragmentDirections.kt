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

        /** The result's full-screen image (with its distance, time and velocity); without a result, the bare action. */
        @JvmStatic
        fun actionResultDetailFragmentToResultImageEditFragment(resultModel: ResultModel? = null): NavDirections =
            if (resultModel != null) actionResultDetailFragmentToResultImageFragment(resultModel) else ImageEditDirections(null)
    }
}
