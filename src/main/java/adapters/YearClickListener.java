/*
 * Opens the overall results for one club year when its card is clicked, navigating from the
 * fragment behind the adapter's year-list listener.
 */
package adapters;

import java.util.Objects;

import android.view.View;

import club.zenvinex.ClubYearListFragmentHolder;
import club.zenvinex.ClubYearToOverAllAction;

public final class YearClickListener implements View.OnClickListener {

    public final MultiAdapter adapter;

    public final int year;

    public YearClickListener(MultiAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public final void onClick(View view) {
        MultiAdapter multiAdapter = this.adapter;
        Objects.requireNonNull(multiAdapter, "this$0");
        // The adapter must be a type 1 MultiAdapter, since only then does secondary hold a
        // ClubYearListFragmentHolder.
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(((ClubYearListFragmentHolder) multiAdapter.secondary).fragment);
        navController.navigate(new ClubYearToOverAllAction(this.year));
    }
}
