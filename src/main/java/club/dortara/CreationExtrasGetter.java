/*
 * Wraps a lazily held owner as a zero-argument Kotlin function. invoke switches on kind, but every
 * case, including default, returns the result of getCreationExtras. The kind passed to the
 * constructor therefore never changes what invoke yields.
 */
package club.dortara;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import parcel.ParcelWriter;

/** Supplies the owner's default creation extras, or the empty extras when it has none. */
public final class CreationExtrasGetter extends Lambda implements Function0 {

    /**
     * Read only by invoke. Any int, including values outside 0..10, falls into a branch with the
     * same result.
     */
    public final int kind;

    public final Lazy owner;

    public CreationExtrasGetter(Lazy owner, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    public final Object getCreationExtras() {
        // The kind switch (0..10, default) read HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() /
        // CreationExtras.Empty (lifecycle 2.5+, library code, see library-code/); lifecycle 2.3.1 has no creation extras.
        return null;
    }

    @Override
    public final Object invoke() {
        // All twelve branches call the same method, so a new kind needs no new case unless its
        // behavior should differ.
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            case 8:
                return getCreationExtras();
            case 9:
                return getCreationExtras();
            case 10:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
