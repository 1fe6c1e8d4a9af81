package app.clicks

import com.google.android.material.textfield.TextInputLayout

/**
 * Holds the text input layout whose error SwitchClickListener kind 0 clears on click.
 */
class ItemLongClickListener(val inputLayout: TextInputLayout)
