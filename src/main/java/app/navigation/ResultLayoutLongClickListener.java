/*
 * Long-click counterpart for the three top-placed result views. It uses the same kind-to-slot
 * mapping: 0 goes to item 0 and container, 1 to item 1 and profileLayout1, and any other kind to
 * item 2 and profileLayout2. The result and layout go to showResultOptions. Each branch that
 * returns gives true, so the long click is consumed and no plain click follows it. A null binding
 * or a list too short for the index throws instead.
 */
package app.navigation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.result.RaceResultFragment;

import java.util.List;

import app.databinding.RaceActivityBaseBinding;

public final class ResultLayoutLongClickListener implements View.OnLongClickListener {
    /**
     * 0 and 1 are explicit; every other value falls to the third slot.
     */
    public final int kind;
    public final RaceResultFragment fragment;
    /**
     * On every long click the index 0, 1 or 2 is read from this list, so the list must be longer
     * than that index.
     */
    public final List list;

    public ResultLayoutLongClickListener(RaceResultFragment fragment, List list, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        List list = this.list;
        RaceResultFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // The item is fetched before the binding check, so an out-of-range index throws
                // first.
                ResultModel firstResult = (ResultModel) list.get(0);
                RaceActivityBaseBinding firstBinding = fragment.binding;
                if (firstBinding != null) {
                    ConstraintLayout firstLayout = firstBinding.resultTopThree.container;
                    // This label only names the value in the exception raised when the layout is
                    // null.
                    Intrinsics.checkNotNullExpressionValue(firstLayout, "binding.top.firstLayout");
                    fragment.showResultOptions(firstResult, firstLayout);
                    return true;
                }
                // Reached only when binding is null; the call throws, so the throw null never
                // runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                int defaultFlag2 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                ResultModel secondResult = (ResultModel) list.get(1);
                RaceActivityBaseBinding secondBinding = fragment.binding;
                if (secondBinding != null) {
                    ConstraintLayout secondLayout = secondBinding.resultTopThree.profileLayout1;
                    Intrinsics.checkNotNullExpressionValue(secondLayout, "binding.top.secondLayout");
                    fragment.showResultOptions(secondResult, secondLayout);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int defaultFlag3 = RaceResultFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // Default branch: item 2 anchored at profileLayout2.
                ResultModel thirdResult = (ResultModel) list.get(2);
                RaceActivityBaseBinding thirdBinding = fragment.binding;
                if (thirdBinding != null) {
                    ConstraintLayout thirdLayout = thirdBinding.resultTopThree.profileLayout2;
                    Intrinsics.checkNotNullExpressionValue(thirdLayout, "binding.top.thirdLayout");
                    fragment.showResultOptions(thirdResult, thirdLayout);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
