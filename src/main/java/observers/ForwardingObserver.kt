package observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands every value of source on to observer, and stops observing source once it has handed on
 * true (raceinfoUI RaceResult waits for isInitialized this way, so its data observers are
 * attached only once).
 */
class ForwardingObserver<T>(private val observer: Observer<T>, private val source: LiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
        if (value == true) {
            source.removeObserver(this)
        }
    }
}
