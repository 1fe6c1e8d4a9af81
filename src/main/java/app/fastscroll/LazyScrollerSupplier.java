/*
 * Builds a helper object on demand for a RecyclerViewFastScroller. Index 0 yields a u1_2 made from
 * this supplier with code 1. Any other index yields a ScrollerItemDecoration wrapping this
 * supplier.
 */
package app.fastscroll;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.parcel3.u1_2;

import zi.j_2;

public final class LazyScrollerSupplier extends j_2 implements yi.a_2 {

    public final int index;
    public final RecyclerViewFastScroller scroller;

    public LazyScrollerSupplier(RecyclerViewFastScroller scroller, int index) {
        super(0);
        this.index = index;
        this.scroller = scroller;
    }

    @Override
    public final Object s() {
        switch (index) {
            case 0:
                return new u1_2(this, 1);
            default:
                return new ScrollerItemDecoration(this);
        }
    }
}
