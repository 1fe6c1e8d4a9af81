package app.ui.support

import android.widget.AutoCompleteTextView

/**
 * End icon of a dropdown text field (SwitchClickListener kind 2): a click on the icon opens the
 * field's suggestion list.
 */
open class DropdownEndIconDelegate(var autoCompleteTextView: AutoCompleteTextView? = null) {
    open fun showDropdown() {
        autoCompleteTextView?.showDropDown()
    }
}
