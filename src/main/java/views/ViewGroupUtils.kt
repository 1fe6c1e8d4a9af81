package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The children of a ViewGroup in order (androidx.core ViewGroup.children). */
object ViewGroupUtils {
    @JvmStatic
    fun getChildren(group: ViewGroup): Sequence<View> = group.children
}
