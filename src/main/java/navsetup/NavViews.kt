/*
 * Keeps one NavHostFragment per graph in the container and shows only the one for the selected
 * bottom item. controllerFor creates or reuses the hosts, installs the selection and reselection
 * listeners, and then lets each host try the starting intent's deep link.
 */
package navsetup

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation with one back stack per tab (the legacy race screen, RaceInfoActivity): each
 * graph gets its own NavHostFragment in the container, tagged "bottomNavigation#<index>"; the
 * bottom menu's item ids are the graphs' ids. The selected tab's host is attached and made the
 * primary navigation fragment, the others are detached; reselecting a tab pops it to its start.
 */
object NavViews {

    /**
     * Returns the NavController of the host that matches the initial selection, or of the first
     * graph when none matched; it returns null when navGraphIds is empty.
     */
    @JvmStatic
    fun controllerFor(
        navView: BottomNavigationView,
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent
    ): NavController? {
        val graphIdToTag = SparseArray<String>()
        var selectedController: NavController? = null
        var firstGraphId = 0

        // For example, three graphs get the tags bottomNavigation#0, #1 and #2, which the
        // listeners below use to find each host again.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
            val graphId = host.navController.graph.id
            if (index == 0) firstGraphId = graphId
            graphIdToTag.put(graphId, tag)
            if (navView.selectedItemId == graphId) {
                selectedController = host.navController
                fragmentManager.beginTransaction()
                    .attach(host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow()
            } else {
                fragmentManager.beginTransaction().detach(host).commitNow()
            }
        }

        // Returning false when state is already saved, or when the item id is not a graph id,
        // leaves the selection unchanged; a transaction cannot be committed after state is saved.
        navView.setOnItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
            val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
            val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
            val transaction = fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
            for (i in 0 until graphIdToTag.size()) {
                val tag = graphIdToTag.valueAt(i)
                if (tag != newTag) {
                    fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
            }
            transaction.setReorderingAllowed(true).commit()
            true
        }

        navView.setOnItemReselectedListener { item ->
            val tag = graphIdToTag[item.itemId] ?: return@setOnItemReselectedListener
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment
            val controller = host.navController
            // Passing false keeps the start destination and pops everything above it.
            controller.popBackStack(controller.graph.startDestination, false)
        }

        // A deep link in the starting intent selects its tab.
        navGraphIds.forEachIndexed { index, _ ->
            val host = fragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
            // Setting selectedItemId runs the selection listener above, which swaps the hosts;
            // this loop does not update the returned controller.
            if (host.navController.handleDeepLink(intent) && navView.selectedItemId != host.navController.graph.id) {
                navView.selectedItemId = host.navController.graph.id
            }
        }

        // firstGraphId is 0 when navGraphIds is empty, so the fallback is skipped and null is
        // returned.
        if (selectedController == null && firstGraphId != 0) {
            navView.selectedItemId = firstGraphId
            val host = fragmentManager.findFragmentByTag(graphIdToTag[firstGraphId]) as NavHostFragment
            selectedController = host.navController
        }
        return selectedController
    }

    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
        containerId: Int
    ): NavHostFragment {
        // A host that the FragmentManager already holds under the same tag is reused instead of
        // being added a second time.
        val existing = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existing?.let { return it }
        val host = NavHostFragment.create(navGraphId)
        // commitNow adds the host at once, so its navController can be read as soon as this method
        // returns.
        fragmentManager.beginTransaction()
            .add(containerId, host, fragmentTag)
            .commitNow()
        return host
    }
}
