package app.navargs

import androidx.fragment.app.Fragment

/**
 * Producers for the race result screen's view models. Kind 21 gives the activity's view model
 * store and kind 22 its default factory (the shared race view model); any other kind gives the
 * fragment itself as the owner.
 */
class ArgsOwnerProvider(private val kind: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        21 -> fragment.requireActivity().viewModelStore
        22 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
