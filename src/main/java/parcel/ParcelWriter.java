package parcel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import producer.OwnerProducer;

/**
 * The owner accessors that androidx fragment-ktx's `by viewModels()` lambdas call (club.dortara
 * CreationExtrasGetter / ViewModelStoreGetter / ViewModelFactoryProvider): the view model store
 * owner, resolved again on every call.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** The owner held by the lazily initialised owner property. */
    public static ViewModelStoreOwner ownerOf(Lazy owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }

    /** The owner the producer supplies. */
    public static ViewModelStoreOwner getOwner(OwnerProducer owner) {
        return owner.invoke();
    }
}
