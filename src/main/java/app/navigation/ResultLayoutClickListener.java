/*
 * Click listener for the three top-placed result views. The kind picks a list index and the
 * matching layout in the resultTopThree binding, and the click calls openPictureWithTransition
 * with that result and layout. Kind 0 pairs item 0 with container, kind 1 pairs item 1 with
 * profileLayout1, and every other kind pairs item 2 with profileLayout2. The result is read from
 * the list passed at construction, not from the fragment's current results.
 */
package app.navigation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.result.RaceResultFragment;

import java.util.List;

import app.databinding.RaceActivityBaseBinding;

public final class ResultLayoutClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly; any other value is treated as the third slot.
     */
    public final int kind;
    public final RaceResultFragment fragment;
    /**
     * The list needs an item at the index the kind selects (0, 1 or 2), or list.get throws
     * IndexOutOfBoundsException on click.
     */
    public final List list;

    public ResultLayoutClickListener(RaceResultFragment fragment, List list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        List list = this.list;
        RaceResultFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The list is read before the binding is checked, so a short list fails even when
                // the view is bound.
                ResultModel firstResult = (ResultModel) list.get(0);
                RaceActivityBaseBinding firstBinding = fragment.binding;
                if (firstBinding != null) {
                    ConstraintLayout firstLayout = firstBinding.resultTopThree.container;
                    // The label string only names the value in the exception raised when the
                    // layout is null; it is not the name of the field read.
                    Intrinsics.checkNotNullExpressionValue(firstLayout, "binding.top.firstLayout");
                    fragment.openPictureWithTransition(firstResult, firstLayout);
                    return;
                } else {
                    // A null binding makes this call throw, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int defaultFlag2 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // Second slot: item 1 is paired with profileLayout1.
                ResultModel secondResult = (ResultModel) list.get(1);
                RaceActivityBaseBinding secondBinding = fragment.binding;
                if (secondBinding != null) {
                    ConstraintLayout secondLayout = secondBinding.resultTopThree.profileLayout1;
                    Intrinsics.checkNotNullExpressionValue(secondLayout, "binding.top.secondLayout");
                    fragment.openPictureWithTransition(secondResult, secondLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int defaultFlag3 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // Third slot, used for any kind other than 0 or 1: item 2 is paired with
                // profileLayout2.
                ResultModel thirdResult = (ResultModel) list.get(2);
                RaceActivityBaseBinding thirdBinding = fragment.binding;
                if (thirdBinding != null) {
                    ConstraintLayout thirdLayout = thirdBinding.resultTopThree.profileLayout2;
                    Intrinsics.checkNotNullExpressionValue(thirdLayout, "binding.top.thirdLayout");
                    fragment.openPictureWithTransition(thirdResult, thirdLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
