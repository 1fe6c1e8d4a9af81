package club.dortara;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import oi.e_2;

import parcel.ParcelWriter;

/** Supplies the owner's default creation extras, or the empty extras when it has none. */
public final class CreationExtrasGetter extends Lambda implements Function0 {

    /**
     * All kinds behave the same; the value only tells instances apart. Changing one branch alone
     * would make the result depend on kind.
     */
    public final int kind;

    public final e_2 owner;

    public CreationExtrasGetter(e_2 owner, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    /**
     * Never returns null. When the owner has no default factory, or the factory returns null
     * extras, CreationExtras.Empty.INSTANCE is returned. The owner is resolved again on every
     * call.
     */
    public final CreationExtras getCreationExtras() {
        CreationExtras extras;
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner owner = ParcelWriter.ownerOf(this.owner);
                // An owner without a default factory is set to null. This lets the cast below
                // succeed and sends that owner to the Empty fallback.
                if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
                    owner = null;
                }
                HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory) owner;
                // Short-circuit evaluation calls getDefaultViewModelCreationExtras only when a
                // factory exists. The assignment inside the condition keeps a non-null result.
                if (factory == null || (extras = factory.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            // Identical to case 0; each later case repeats it unchanged.
            case 1:
                ViewModelStoreOwner owner2 = ParcelWriter.ownerOf(this.owner);
                if (!(owner2 instanceof HasDefaultViewModelProviderFactory)) {
                    owner2 = null;
                }
                HasDefaultViewModelProviderFactory factory2 = (HasDefaultViewModelProviderFactory) owner2;
                if (factory2 == null || (extras = factory2.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 2:
                ViewModelStoreOwner owner3 = ParcelWriter.ownerOf(this.owner);
                if (!(owner3 instanceof HasDefaultViewModelProviderFactory)) {
                    owner3 = null;
                }
                HasDefaultViewModelProviderFactory factory3 = (HasDefaultViewModelProviderFactory) owner3;
                if (factory3 == null || (extras = factory3.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 3:
                ViewModelStoreOwner owner4 = ParcelWriter.ownerOf(this.owner);
                if (!(owner4 instanceof HasDefaultViewModelProviderFactory)) {
                    owner4 = null;
                }
                HasDefaultViewModelProviderFactory factory4 = (HasDefaultViewModelProviderFactory) owner4;
                if (factory4 == null || (extras = factory4.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 4:
                ViewModelStoreOwner owner5 = ParcelWriter.ownerOf(this.owner);
                if (!(owner5 instanceof HasDefaultViewModelProviderFactory)) {
                    owner5 = null;
                }
                HasDefaultViewModelProviderFactory factory5 = (HasDefaultViewModelProviderFactory) owner5;
                if (factory5 == null || (extras = factory5.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 5:
                ViewModelStoreOwner owner6 = ParcelWriter.ownerOf(this.owner);
                if (!(owner6 instanceof HasDefaultViewModelProviderFactory)) {
                    owner6 = null;
                }
                HasDefaultViewModelProviderFactory factory6 = (HasDefaultViewModelProviderFactory) owner6;
                if (factory6 == null || (extras = factory6.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 6:
                ViewModelStoreOwner owner7 = ParcelWriter.ownerOf(this.owner);
                if (!(owner7 instanceof HasDefaultViewModelProviderFactory)) {
                    owner7 = null;
                }
                HasDefaultViewModelProviderFactory factory7 = (HasDefaultViewModelProviderFactory) owner7;
                if (factory7 == null || (extras = factory7.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 7:
                ViewModelStoreOwner owner8 = ParcelWriter.ownerOf(this.owner);
                if (!(owner8 instanceof HasDefaultViewModelProviderFactory)) {
                    owner8 = null;
                }
                HasDefaultViewModelProviderFactory factory8 = (HasDefaultViewModelProviderFactory) owner8;
                if (factory8 == null || (extras = factory8.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 8:
                ViewModelStoreOwner owner9 = ParcelWriter.ownerOf(this.owner);
                if (!(owner9 instanceof HasDefaultViewModelProviderFactory)) {
                    owner9 = null;
                }
                HasDefaultViewModelProviderFactory factory9 = (HasDefaultViewModelProviderFactory) owner9;
                if (factory9 == null || (extras = factory9.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 9:
                ViewModelStoreOwner owner10 = ParcelWriter.ownerOf(this.owner);
                if (!(owner10 instanceof HasDefaultViewModelProviderFactory)) {
                    owner10 = null;
                }
                HasDefaultViewModelProviderFactory factory10 = (HasDefaultViewModelProviderFactory) owner10;
                if (factory10 == null || (extras = factory10.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            case 10:
                ViewModelStoreOwner owner11 = ParcelWriter.ownerOf(this.owner);
                if (!(owner11 instanceof HasDefaultViewModelProviderFactory)) {
                    owner11 = null;
                }
                HasDefaultViewModelProviderFactory factory11 = (HasDefaultViewModelProviderFactory) owner11;
                if (factory11 == null || (extras = factory11.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            // Kinds outside 0 to 10 get the same result as every other case.
            default:
                ViewModelStoreOwner owner12 = ParcelWriter.ownerOf(this.owner);
                if (!(owner12 instanceof HasDefaultViewModelProviderFactory)) {
                    owner12 = null;
                }
                HasDefaultViewModelProviderFactory factory12 = (HasDefaultViewModelProviderFactory) owner12;
                if (factory12 == null || (extras = factory12.getDefaultViewModelCreationExtras()) == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
        }
    }

    @Override
    public final Object invoke() {
        // Every kind returns the non-null extras from getCreationExtras.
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
