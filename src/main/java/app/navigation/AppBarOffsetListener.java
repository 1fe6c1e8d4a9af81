/*
 * Maps an AppBarLayout's vertical offset onto the result fragment's displayMode: fully expanded
 * gives mode 1, fully collapsed gives mode 2, and any position in between gives mode 3. For modes
 * 1 and 2 the listener reads the old mode first and calls handleLoadState only when the mode
 * changes. Repeated offset events at the same edge therefore do nothing beyond rewriting the
 * field.
 */
package app.navigation;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.result.RaceResultFragment;

import app.databinding.RaceActivityBaseBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final RaceResultFragment fragment;

    public AppBarOffsetListener(RaceResultFragment raceResultFragment) {
        this.fragment = raceResultFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
        RaceResultFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An offset of 0 means the bar is fully expanded.
        if (i == 0) {
            int previousMode = fragment.displayMode;
            fragment.displayMode = 1;
            if (previousMode != 1) {
                fragment.handleLoadState(1);
                return;
            }
            return;
        }
        // The offset is compared by absolute value with the total scroll range. With a range of
        // 200, an offset of -200 counts as collapsed and -150 falls through to mode 3.
        if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            int previousMode = fragment.displayMode;
            fragment.displayMode = 2;
            if (previousMode != 2) {
                fragment.handleLoadState(2);
                return;
            }
            return;
        }
        RaceActivityBaseBinding raceActivityBaseBinding = fragment.binding;
        if (raceActivityBaseBinding != null) {
            // Mode 3 never calls handleLoadState and re-shows contentLayout on every offset change.
            raceActivityBaseBinding.contentLayout.setVisibility(View.VISIBLE);
            fragment.displayMode = 3;
        } else {
            // A null binding makes this call throw, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
