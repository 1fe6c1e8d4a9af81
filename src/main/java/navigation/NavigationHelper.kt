/*
 * Wraps the fragment's NavController in Controller, whose popBack pops one back-stack entry.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** NavHostFragment.findNavController under the names the stop-time screen calls. */
object NavigationHelper {
    class Controller(val navController: NavController) {
        /**
         * Returns true when something was popped and false otherwise.
         */
        fun popBack(): Boolean = navController.popBackStack()
    }

    @JvmStatic
    fun findController(fragment: Fragment): Controller = Controller(NavHostFragment.findNavController(fragment))
}
