/*
 * An immutable bundle of one app instance, one application component and two clients, which
 * ServiceProvider reads by index; note that the constructor takes the component last, after both
 * clients.
 */
package app.provider;

import fa.FirebaseAppInstance;

import tc.ItemLongClickListener;

import uc.ResultOthersItemListener;

public final class ServiceHolder {
    public final FirebaseAppInstance app;
    public final ResultOthersItemListener applicationComponent;
    public final ItemLongClickListener firstClient;
    public final ItemLongClickListener secondClient;

    public ServiceHolder(FirebaseAppInstance app, ItemLongClickListener clientParams,
                         ItemLongClickListener secondClient, ResultOthersItemListener applicationComponent) {
        this.app = app;
        this.applicationComponent = applicationComponent;
        this.firstClient = clientParams;
        this.secondClient = secondClient;
    }
}
