package base

import androidx.fragment.app.Fragment

/** Common base of the race screens' plain fragments (the flying time table). */
open class BaseFragment : Fragment()
