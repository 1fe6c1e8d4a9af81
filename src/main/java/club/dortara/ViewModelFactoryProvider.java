/*
 * Supplies the ViewModelProvider.Factory for a fragment's view model as a zero-argument Kotlin
 * function. invoke returns the result of getViewModelFactory. That method asks the
 * ViewModelStoreOwner obtained from the owner producer for its default factory and falls back to
 * the fragment's own default factory. The type field picks a switch branch, but every value,
 * including ones above 10, reaches the same code.
 */
package club.dortara;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import parcel.ParcelWriter;
import producer.OwnerProducer;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int type;
    public final Fragment fragment;
    public final OwnerProducer owner;

    public ViewModelFactoryProvider(Fragment fragment, OwnerProducer owner, int type) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.owner = owner;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                // The owner is looked up again on each call rather than cached.
                ViewModelStoreOwner viewModelStoreOwner = ParcelWriter.getOwner(this.owner);
                // An owner that does not implement HasDefaultViewModelProviderFactory leaves the
                // holder null, which forces the fragment fallback below.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                // Fall back to the fragment's own factory when the owner supplies none
                if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                }
                // The check throws only if the fragment's own default factory is also null.
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                return getViewModelFactory();
        }
    }
}
