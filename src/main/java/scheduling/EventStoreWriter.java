/*
 * One class serves three roles, chosen by how it was constructed: bumping event attempt counts and
 * writing the next call time, scheduling a delayed callable or runnable, and forwarding native
 * session data. The Object fields are reused across roles, and each method casts them to the types
 * its own role needs. The constructor used must therefore match the method later called.
 */
package scheduling;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import concurrent.CallableSchedule;
import concurrent.FutureScheduler;
import concurrent.RunnableSchedule;
import concurrent.ScheduledExecutorWrapper;
import app.core.CallbackAdapter;
import deferred.ComponentProvider;
import deferred.ProviderHandler;
import producers.Producer;
import sql.StatementTask;
import storage.EventStore;
import time.WallClock;
import transport.TransportContext;
import updates.NextCallTimeWriter;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventStoreWriter implements Producer, FutureScheduler, ProviderHandler {
  public final Object context;
  public final Object store;
  public final Object ids;
  public final long delayMs;
  public final int kind;

  /**
   * Role for get(): kind is fixed at 0, and each field holds what its name says.
   */
  public EventStoreWriter(DiskCacheManager store, Iterable ids,
                          TransportContext context, long delayMs) {
    this.kind = 0;
    this.store = store;
    this.ids = ids;
    this.context = context;
    this.delayMs = delayMs;
  }

  /**
   * Role for schedule and writeNativeSession: the context argument is stored in ids and factory in
   * context. For kind 1, ids must hold a Callable; otherwise schedule reads it as a Runnable and
   * writeNativeSession as a String.
   */
  public EventStoreWriter(Object store, Object context, long delayMs, Object factory, int kind) {
    this.kind = kind;
    this.store = store;
    this.ids = context;
    this.delayMs = delayMs;
    this.context = factory;
  }

  @Override
  public Object get() {
    DiskCacheManager cacheManager = ((DiskCacheManager) store);
    Iterable ids = ((Iterable) this.ids);
    TransportContext  context = ((TransportContext) this.context);
    EventStore eStore = (EventStore) cacheManager.eventStore;
    // With no ids, the attempt-count transaction is skipped entirely, but the next call time below
    // is still written.
    if (ids.iterator().hasNext()) {
      String sb = "UPDATE events " + "SET num_attempts = num_attempts + 1 " + "WHERE _id in " + EventStore.toIdList(ids);
      String unlockEvents = "SELECT COUNT(*), transport_name " + "FROM events " + "WHERE num_attempts >= 16 " + "GROUP BY transport_name";
      eStore.runInTransaction(new StatementTask(eStore, sb, unlockEvents, 4));
    }
    // The next call time is the wall clock's current time plus delayMs, for example 1000 + 30000 =
    // 31000.
    long nextCallTime =((WallClock) cacheManager.clock).getTime() + delayMs;
    eStore.runInTransaction(new NextCallTimeWriter(nextCallTime, context));

    return null;
  }

  @Override
  public ScheduledFuture schedule(CallbackAdapter callback) {
    switch (kind){
      case 1:
        Callable callable = (Callable) ids;
        TimeUnit timeUnit = (TimeUnit) context;
        ScheduledExecutorWrapper controller = (ScheduledExecutorWrapper) store;

        CallableSchedule new_scheduler = new CallableSchedule(controller, callable, callback);
        // The task fires after delayMs, measured in the TimeUnit held in context. The returned
        // future comes from the wrapper's own executor.
        return ((ScheduledExecutorWrapper) store).scheduler.schedule(new_scheduler, delayMs, (TimeUnit) context);
      default:
        Runnable run = ((Runnable) ids);
        TimeUnit timeUnitx = ((TimeUnit) context);
        ScheduledExecutorWrapper franceController = ((ScheduledExecutorWrapper) store);

        RunnableSchedule new_franceScheduler = new RunnableSchedule(franceController,run, callback, 2);
        return franceController.scheduler.schedule(new_franceScheduler, delayMs, timeUnitx);
    }
  }

  @Override
  public void writeNativeSession(ComponentProvider nativeSessionFileProvider) {
    // store and ids are read as strings and context as the static session data. They are passed on
    // unchanged, together with delayMs and the provider.
    CrashlyticsNativeComponentDeferredProxy.b(((String) store),
        (String) ids, delayMs, (StaticSessionData) context, nativeSessionFileProvider);
  }
}
