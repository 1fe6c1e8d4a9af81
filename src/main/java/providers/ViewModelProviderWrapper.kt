package providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider(owner) with the owner's default factory (fragment or activity scope). */
class ViewModelProviderWrapper(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    fun <T : ViewModel> get(modelClass: Class<T>): T = provider.get(modelClass)
}
