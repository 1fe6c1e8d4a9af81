package holders

import androidx.fragment.app.Fragment

/** The creation-extras producer of the race result screen's view model: the owning activity. */
class FactoryHolder(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.activity
}
