/*
 * Returns one of seven objects picked by a fixed index, so that one class can back several
 * provider slots. Indexes 0, 4 and 5 fetch library singletons through getInstance(). Indexes 1, 2
 * and 3, and any other value, read fields of the shared ServiceHolder. Every result passes through
 * SharedUtils.checkProvidesNotNull before it is returned.
 */
package app.provider;

import app.core.SharedUtils;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import ed.PerfConfig;

import fa.FirebaseAppInstance;

import ni.InstanceProvider;

import tc.ItemLongClickListener;

import uc.ResultOthersItemListener;

public final class ServiceProvider implements InstanceProvider {
    /**
     * Set at construction. Any value outside 0 to 5, negatives included, falls to the default
     * branch.
     */
    public final int index;

    public final ServiceHolder holder;

    public ServiceProvider(ServiceHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so each call repeats its lookup.
        switch (index) {
            case 0:
                PerfConfig result = PerfConfig.getInstance();
                SharedUtils.checkProvidesNotNull(result);
                return result;
            case 1:
                FirebaseAppInstance firebaseApp = holder.app;
                SharedUtils.checkProvidesNotNull(firebaseApp);
                return firebaseApp;
            case 2:
                ResultOthersItemListener component = holder.applicationComponent;
                SharedUtils.checkProvidesNotNull(component);
                return component;
            case 3:
                ItemLongClickListener result3 = holder.firstClient;
                SharedUtils.checkProvidesNotNull(result3);
                return result3;
            case 4:
                RemoteConfigManager configManager = RemoteConfigManager.getInstance();
                SharedUtils.checkProvidesNotNull(configManager);
                return configManager;
            case 5:
                SessionManager sessionManager = SessionManager.getInstance();
                SharedUtils.checkProvidesNotNull(sessionManager);
                return sessionManager;
            // For example, index 6 and index -1 both return holder.secondClient.
            default:
                ItemLongClickListener mainClient = holder.secondClient;
                SharedUtils.checkProvidesNotNull(mainClient);
                return mainClient;
        }
    }
}
