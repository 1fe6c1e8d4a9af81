// Stand-in for com.qtalk:recyclerviewfastscroller (no registry serves it): a plain FrameLayout around the
// list, with no fast-scroll handle.
package com.qtalk.recyclerviewfastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerViewFastScroller extends FrameLayout {
    /** Text of the scroll popup for an adapter position (no popup is shown by the stand-in). */
    public interface OnPopupTextUpdate {
        CharSequence onChange(int position);
    }

    public RecyclerViewFastScroller(Context context) {
        super(context);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
