package editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import fendavel.PendingRequestViewHolder
import fendavel.addInnerTag

/**
 * Keyboard action of a pending-request row's inner-tag input (kind 1): "Done" adds the typed tag,
 * as a tap on the row's add button does.
 */
class TextEditorActionListener(val holder: PendingRequestViewHolder, val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            holder.binding.addInnerTag.performClick()
            return true
        }
        return false
    }
}
