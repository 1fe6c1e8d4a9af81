package support;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Touches on a screen's background container (RaceMain, kind 1): a touch outside the fields
 * closes the soft keyboard and clears the focused field. The touch is not consumed.
 */
public final class ContainerTouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public ContainerTouchListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || fragment.getActivity() == null) {
            return false;
        }
        View focused = fragment.requireActivity().getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
        return false;
    }
}
