@file:JvmName("FragmentExtensions")

package app.core

import androidx.fragment.app.Fragment

/** Fragment forms of SharedUtils' helpers, as the hubs call them (fragment.showMessageDialog(text)). */
fun Fragment.showMessageDialog(str: String) = SharedUtils.showMessageDialog(this, str)

fun Fragment.hideKeyboard() = SharedUtils.hideKeyboard(this)
