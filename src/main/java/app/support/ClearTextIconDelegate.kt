package app.support

import android.widget.EditText

/**
 * End icon that clears the text of its edit text (SwitchClickListener kind 1). After the text
 * changes, refreshIconState shows the icon only while there is text left to clear.
 */
open class ClearTextIconDelegate(val iconView: android.view.View) {
    var editText: EditText? = null

    open fun refreshIconState() {
        val text = editText?.text
        iconView.visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
