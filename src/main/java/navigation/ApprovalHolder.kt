/*
 * Builds MyRequestFragmentArgs from a bundle, passing null for resultModel when the key is absent.
 */
package navigation

import android.os.Bundle
import com.dranolix.racemanager.datamodel.ResultModel
import myrequest.ui.MyRequestFragmentArgs

/** Navigation arguments of the my-request screen: the optional "resultModel". */
object ApprovalHolder {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyRequestFragmentArgs {
        // Set before reading so the bundle can unmarshal the app's ResultModel class.
        bundle.classLoader = MyRequestFragmentArgs::class.java.classLoader
        return MyRequestFragmentArgs(if (bundle.containsKey("resultModel")) bundle.get("resultModel") as ResultModel? else null)
    }
}
