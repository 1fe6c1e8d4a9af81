package producer;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The ownerProducer of fragment-ktx's viewModels(): supplies the ViewModelStoreOwner (the fragment by default). */
public interface OwnerProducer extends Function0<ViewModelStoreOwner> {
}
