/*
 * When the search view closes, resets the fragment's search query LiveData to an empty string. It
 * returns true, which tells SearchView the close was handled, so its default close behaviour is
 * skipped.
 */
package app.navigation;

import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.result.RaceResultFragment;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final RaceResultFragment fragment;

    public SearchCloseListener(RaceResultFragment raceResultFragment) {
        this.fragment = raceResultFragment;
    }

    @Override
    public final boolean onClose() {
        int defaultFlag = RaceResultFragment.DEFAULT_FLAG;
        RaceResultFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSearchQuery().setValue("");
        return true;
    }
}
