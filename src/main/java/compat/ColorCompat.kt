package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.getColor under the name the approval screen calls. */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
