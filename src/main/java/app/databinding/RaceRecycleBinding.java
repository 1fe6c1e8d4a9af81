/*
 * Base binding that keeps one RecyclerView as a final field and reports zero observable fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceRecycleBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final RecyclerView recycleView;

    public RaceRecycleBinding(Object _bindingComponent, View _root
        , RecyclerView recycleView) {
        super(_bindingComponent, _root, 0);
        this.recycleView = recycleView;
    }

}
