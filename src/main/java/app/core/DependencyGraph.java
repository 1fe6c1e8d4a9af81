/*
 * Wires the app's object graph once, in the constructor, by wrapping each module in
 * ProviderUtils.of and passing earlier sources into later ones, so the order of construction
 * follows the order of dependencies. A single ContextProvider over the supplied holder is shared
 * by most modules. Two DeferredProvider placeholders are handed to modules before their real
 * sources exist, and each receives its delegate once further down. Only baseProvider and
 * mainProvider are kept as fields; every other source lives only inside the modules that received
 * it.
 */
package app.core;

import app.assets.AssetModule;
import app.config.ServiceModule;
import app.defaults.DefaultModule;
import app.executors.ExecutorModule;
import app.glue.IndexedModule;
import app.handshake.HandshakeHelper;
import app.inject.ContextSource;
import app.inject.DeferredProvider;
import app.inject.ProviderUtils;
import app.modules.ContextModule;
import app.modules.DeferredModule;
import app.modules.ManagerModule;
import app.modules.PairModule;
import app.modules.SingleModule;
import app.modules.TripleModule;

public final class DependencyGraph {
    public final ContextHolder contextHolder;
    public final ContextSource baseProvider;
    public final ContextSource mainProvider;

    public DependencyGraph(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
        // Created once and shared, so every module that takes it reads the same holder.
        ContextProvider contextProvider = new ContextProvider(contextHolder);
        ContextSource contextModule = ProviderUtils.of(new ContextModule(contextProvider, 1));
        // Built early because most modules below take it as their first argument.
        this.baseProvider = ProviderUtils.of(new PairModule(contextProvider, contextModule, 2));
        ContextSource executorSource = ProviderUtils.of(ExecutorModule.INSTANCE);
        ContextSource contextExecutorSource = ProviderUtils.of(new PairModule(contextProvider, executorSource, 1));
        ContextSource callbackSource = ProviderUtils.of(new CallbackAdapter(contextProvider, 0));
        // Deferred providers break the dependency cycles; they are filled in below.
        DeferredProvider deferredProvider = new DeferredProvider();
        ContextSource glideSource = ProviderUtils.of(com.bumptech.glide.c_2.a);
        ContextSource serviceSource = ProviderUtils.of(new ServiceModule(this.baseProvider, deferredProvider, executorSource, glideSource));
        DeferredProvider deferredProvider2 = new DeferredProvider();
        // Receives both placeholders while neither has a delegate yet; their targets are assigned
        // further down.
        ContextSource handshakeSource = ProviderUtils.of(new HandshakeHelper(this.baseProvider, deferredProvider, deferredProvider2, executorSource, 0));
        ContextSource indexedSource = ProviderUtils.of(new IndexedModule(this.baseProvider, 28));
        ContextSource singleSource = ProviderUtils.of(new SingleModule(this.baseProvider, 1));
        ContextSource fragmentSource = ProviderUtils.of(new androidx.fragment.app.g_2(this.baseProvider, deferredProvider, serviceSource, glideSource, executorSource, 6, 0));
        ContextSource defaultSource = ProviderUtils.of(DefaultModule.INSTANCE);
        ContextSource tripleSource = ProviderUtils.of(new TripleModule(this.baseProvider, deferredProvider, defaultSource, 2));
        ContextSource deferredModuleSource = ProviderUtils.of(new DeferredModule(deferredProvider, 1));
        ContextSource serviceTripleSource = ProviderUtils.of(new TripleModule(serviceSource, this.baseProvider, deferredModuleSource, 1));
        ContextSource componentSource = ProviderUtils.of(new ComponentModule(serviceSource, deferredProvider, handshakeSource, indexedSource, singleSource, fragmentSource, tripleSource, serviceTripleSource, 0));
        ContextSource utilsSource = ProviderUtils.of(SharedUtils.FACTORY);
        ContextSource glideSource2 = ProviderUtils.of(com.bumptech.glide.d_2.b);
        ContextSource assetSource = ProviderUtils.of(new AssetModule(contextProvider, serviceSource, componentSource, deferredProvider, executorSource, utilsSource, defaultSource, glideSource, glideSource2));
        // Each placeholder may be assigned only once: a delegate that is already set ends
        // construction with IllegalStateException. The asset source is the first point at which
        // everything it needs exists.
        if (deferredProvider2.delegate != null) {
            throw new IllegalStateException();
        }
        deferredProvider2.delegate = assetSource;
        // Takes deferredProvider2 after it has been filled, whereas the earlier modules received
        // it empty.
        ContextSource managerSource = ProviderUtils.of(new ManagerModule(callbackSource, deferredProvider2, executorSource, contextProvider, contextModule, glideSource));
        ContextSource contextTripleSource = ProviderUtils.of(new TripleModule(contextProvider, contextExecutorSource, managerSource, 3));
        // deferredProvider is filled last because its target, contextTripleSource, depends on
        // managerSource, which in turn needed the filled deferredProvider2.
        if (deferredProvider.delegate != null) {
            throw new IllegalStateException();
        }
        deferredProvider.delegate = contextTripleSource;
        ContextSource contextModule2 = ProviderUtils.of(new ContextModule(contextProvider, 2));
        // Combines the base source, both now-filled placeholders and several shared sources into
        // the second public entry point.
        this.mainProvider = ProviderUtils.of(new ComponentModule(this.baseProvider, deferredProvider, deferredProvider2, contextModule2, serviceSource, executorSource, utilsSource, glideSource, 1));
        ProviderUtils.of(new PairModule(this.mainProvider, contextProvider, 3));
    }
}
