package adapters;

import android.view.View;

import app.core.SharedUtils;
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
        ce.s_2.j(multiAdapter, "this$0");
        f2.g0_2 navController = z.o_2.n(((ClubYearListFragmentHolder) multiAdapter.secondary).fragment);
        int flags = SharedUtils.defaultFlags;
        navController.m(new ClubYearToOverAllAction(this.year));
    }
}
