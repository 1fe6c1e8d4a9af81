/*
 * Abstract holder for a results screen: the ConstraintLayout root, a RecyclerView and an included
 * UserItemBindingBase binding, all kept in final fields.
 */
package app.databinding;

import android.view.View;

public abstract class ResultsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int UI_STATE_DEFAULT = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final UserItemBindingBase resultPoints;
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public ResultsBaseBinding(Object bindingComponent, View root,
                                                androidx.constraintlayout.widget.ConstraintLayout rootLayout, UserItemBindingBase resultPoints, androidx.recyclerview.widget.RecyclerView recycleView) {
        // Passing 1 as the local field count reserves one observable slot in ViewDataBinding.
        super( bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.resultPoints = resultPoints;
        this.recycleView = recycleView;
    }
}
