package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** NavHostFragment.findNavController under the name the approval screen calls. */
object NavHelper {
    @JvmStatic
    fun findController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
