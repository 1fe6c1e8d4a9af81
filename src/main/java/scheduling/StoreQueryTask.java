/*
 * A producer that runs a ContextQuery for one transport context inside an event-store transaction.
 * It returns a Boolean for kind 0 and an Iterable for any other kind.
 */
package scheduling;

import producers.Producer;
import storage.ContextQuery;
import storage.EventStore;
import transport.TransportContext;

public final class StoreQueryTask implements Producer {
  public final int kind;
  public final DiskCacheManager holder;
  public final TransportContext transportContext;

  public StoreQueryTask(DiskCacheManager holder , TransportContext transportContext, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.transportContext = transportContext;
  }

  @Override
  public Object get() {
    switch (kind){
      case 0:
        EventStore eStore = (EventStore) holder.eventStore;
        // The result is unboxed and then boxed again because get returns Object, so callers still
        // receive a Boolean.
        return ((Boolean) eStore.runInTransaction(new ContextQuery(eStore, transportContext, 0))).booleanValue();
      default:
        EventStore store = (EventStore) holder.eventStore;
        return (Iterable) store.runInTransaction(new ContextQuery(store, transportContext, 1));
    }
  }
}
