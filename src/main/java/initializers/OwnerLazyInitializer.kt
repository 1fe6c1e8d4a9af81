package initializers

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner for a lazy: the producer's value. */
class OwnerLazyInitializer(private val producer: () -> Any, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
