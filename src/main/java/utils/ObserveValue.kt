package utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Observes this LiveData for as long as owner is alive, handing each new value to onChanged. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<T> {
    val observer = Observer<T> { value -> onChanged(value) }
    observe(owner, observer)
    return observer
}
