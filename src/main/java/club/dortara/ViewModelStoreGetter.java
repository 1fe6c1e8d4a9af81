/*
 * Wraps a lazily held owner as a zero-argument Kotlin function that returns a ViewModelStore.
 * invoke switches on kind, but every case calls getViewModelStore. That method also ignores kind
 * in practice, because each of its cases passes the Lazy to ParcelWriter.ownerOf and asks the
 * returned object for its ViewModelStore. Nothing is cached here, so each invoke goes through
 * ownerOf again, and the store returned is whatever that owner holds at that moment.
 */
package club.dortara;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import parcel.ParcelWriter;

/** Supplies the view model store of the lazily resolved owner. */
public final class ViewModelStoreGetter extends Lambda implements Function0 {

    /**
     * Any int is accepted; values outside 0..10 reach the default branch, which does the same as
     * every numbered case.
     */
    public final int kind;

    /**
     * Passed whole to ParcelWriter.ownerOf on each call, not read or resolved directly in this
     * class.
     */
    public final Lazy owner;

    public ViewModelStoreGetter(Lazy owner, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    /**
     * All twelve cases are identical, so behavior does not depend on kind.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.kind) {
            case 0:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 1:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 2:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 3:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 4:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 5:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 6:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 7:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 8:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 9:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            case 10:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
            default:
                return ParcelWriter.ownerOf(this.owner).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelStore();
            case 10:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
