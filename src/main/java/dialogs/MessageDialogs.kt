package dialogs

import androidx.fragment.app.Fragment
import app.core.SharedUtils

/** Shows a plain message with an Ok button (SharedUtils.showMessageDialog). */
fun showMessageDialog(fragment: Fragment, message: String) = SharedUtils.showMessageDialog(fragment, message)
