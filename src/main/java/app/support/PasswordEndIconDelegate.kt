package app.support

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * End icon that shows or hides a password (SwitchClickListener kind 3). refreshIconState marks the
 * icon as selected while the password is visible.
 */
open class PasswordEndIconDelegate(val iconView: android.view.View) {
    var editText: EditText? = null

    open fun refreshIconState() {
        val field = editText ?: return
        iconView.isSelected = field.transformationMethod !is PasswordTransformationMethod
    }
}
