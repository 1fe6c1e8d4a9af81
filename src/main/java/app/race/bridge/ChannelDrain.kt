package app.race.bridge

import kotlinx.coroutines.internal.i_2
import ll.l_2
import app.race.bridge.j1_2
import app.race.bridge.n_2
import app.race.bridge.o_2
import app.race.bridge.v0_2

internal suspend fun l_2<o_2>.drainList(job: j1_2) {

    when (val current = job.v()) {
        is n_2 -> b(current.e)
        is v0_2 -> {
            // A null list ends the drain without yielding anything.
            val list = current.i() ?: return
            // Scan list from head to tail and yield the child of every matching node
            var node = list.n() as i_2

            // The walk is circular. It stops when it comes back round to the list object it
            // started from.
            while (node != list) {
                if (node is n_2) b(node.e)
                node = node.o()
            }
        }
    }
}
