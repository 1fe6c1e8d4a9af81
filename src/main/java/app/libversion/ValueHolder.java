/*
 * Packs many unrelated callback roles into one class: each constructor records a numeric kind and
 * stores a value object, and most methods cast that value to the type their role needs. A holder
 * must therefore only receive calls for the role its constructor set up, since a mismatched call
 * fails with ClassCastException at the cast. A few methods also switch on kind to choose between
 * variants, and several constructors build the value themselves (a config, a set, a string
 * builder, a node provider) instead of taking it. Static helpers format and log messages under the
 * "PlayCore" tag.
 */
package app.libversion;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.n_2;

import app.sheet.InsetSheetDialog;
import app.sheet.SheetInsetsCallback;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.wrapper.ToolbarMenuHost;

import app.view.InsetsListener;
import app.view.ViewListener;
import app.view.WindowInsetsSnapshot;

import app.loader.AssetFetcherSource;
import app.loader.AssetPathLoader;
import app.loader.HelperLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.LocalUriLoader;
import app.loader.UriFetcherSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Set;

import app.menu.MenuCallback;
import app.menu.DiskCacheManager;

import app.concurrent.JobScheduler;
import app.concurrent.ResultOthersViewHolder;

import app.io.ByteReader;
import app.io.EndOfDataException;

import app.listener.RaceViewModel;

import app.parcel3.TouchGestureListener;

import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsFlags;
import app.analytics.AnalyticsPreferences;
import app.analytics.AnalyticsScheduler;
import app.analytics.AnalyticsService;
import app.analytics.EventSink;

import app.dispatch2.ManagedSession;
import app.dispatch2.SessionRegistry;
import app.dispatch2.TaskDispatcher;
import app.dispatch2.UrlBuilder;

import app.check.Checks;
import app.client.ClientHandle;
import app.config.FeatureRegistry;
import app.connection.ConnectionSettings;
import app.connection.ConnectionStatus;
import app.features.DeviceFeature;
import app.futures.FutureChain;
import app.futures.ResultCallback;
import app.handler.CallbackHandler;
import app.itemdata.ItemInfo;
import app.items.ItemInfoReader;
import app.layout.InsetAwareLayout;
import app.nodes.NodeInfo;
import app.nodes.NodeProviderApi26;
import app.nodes.NodeProviderBase;
import app.provider.StateProvider;
import app.state.SessionState;
import app.work.util.FlexibleDelegate;
import app.wrapper.ContentHelper;

import app.runtime.ImmutableConfig;
import app.runtime.MutableConfig;
import app.runtime.TaskSource;

public class ValueHolder
        implements MenuCallback, ResultCallback, ResultOthersViewHolder, ItemInfoReader,
        InsetsListener, StateProvider, LoaderFactory, AssetFetcherSource, UriFetcherSource, ByteReader,
        com.google.android.gms.common.internal.c_2, EventSink, ViewListener,
        RaceViewModel {

    /**
     * Declared volatile so a reference written by one thread is visible to reads on other threads.
     */
    public static volatile ValueHolder instance;

    // Selects the role this holder plays and so how value is interpreted.
    public final int kind;
    /**
     * Runtime type depends on the constructor that ran, e.g. a ByteBuffer for kind 19, a
     * MutableConfig for kind 6, or a HashSet for the int constructor's default branch.
     */
    public final Object value;

    public ValueHolder(SignInHubActivity activity) {
        this.kind = 21;
        this.value = activity;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri data) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, data, 1);
    }

    /**
     * Formats only when arguments are given, so a format containing a literal "%" with no args
     * passes through unchanged. If formatting fails, the error is logged and the raw args are
     * appended in brackets instead. Result is "logMessage : format", e.g. ("Tag", "x=%d", 5) gives
     * "Tag : x=5"; a null part becomes "null" through String.valueOf.
     */
    public static String formatLogMessage(String logMessage, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException exception) {

                Log.e("PlayCore", "Unable to format ".concat(format), exception);

                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        String valueOf = String.valueOf(logMessage);
        String valueOf2 = String.valueOf(format);
        // Capacity is both lengths plus three for the " : " separator.
        return new StringBuilder(valueOf.length() + 3 + valueOf2.length())
                .append(valueOf)
                .append(" : ")
                .append(valueOf2)
                .toString();
    }

    /**
     * Builds a kind-6 holder, whose value is a fresh MutableConfig, and subscribes a
     * TaskDispatcher that receives both this holder and the source before the holder is returned.
     */
    public static ValueHolder create(TaskSource taskCompletionSource) {
        ValueHolder dispatcher = new ValueHolder(6);
        taskCompletionSource.subscribe(new TaskDispatcher(3, dispatcher, taskCompletionSource));
        return dispatcher;
    }

    @Override
    public final WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets) {
        // Kind 26 treats value as a sheet dialog; every other kind treats it as an
        // InsetAwareLayout.
        switch (this.kind) {
            case 26: {
                InsetSheetDialog bottomSheetDialogFragment = (InsetSheetDialog) value;
                SheetInsetsCallback callback = bottomSheetDialogFragment.insetsCallback;
                if (callback != null) {
                    // The old callback is taken out of the behavior's list before being replaced,
                    // so callbacks built from earlier insets do not pile up there.
                    bottomSheetDialogFragment.behavior.U.remove(callback);
                }
                // The new callback is built from the current container and insets and is given the
                // dialog window before it is registered.
                bottomSheetDialogFragment.insetsCallback = new SheetInsetsCallback(bottomSheetDialogFragment.container, insets);
                bottomSheetDialogFragment.insetsCallback.setWindow(bottomSheetDialogFragment.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialogFragment.behavior;
                SheetInsetsCallback newCallback = bottomSheetDialogFragment.insetsCallback;
                ArrayList arrayList = bottomSheetBehavior.U;
                // The contains check keeps the same callback from being added twice.
                if (!arrayList.contains(newCallback)) {
                    arrayList.add(newCallback);
                }
                return insets;
            }
            default: {
                InsetAwareLayout layout = (InsetAwareLayout) value;
                // Only left, top and right insets are copied onto the layout before applyInsets
                // runs; the incoming insets are returned unchanged.
                layout.insetLeft = insets.getLeft();
                layout.insetTop = insets.getTop();
                layout.insetRight = insets.getRight();
                layout.applyInsets();
                return insets;
            }
        }
    }


    @Override
    public final void onConfigureFailed(Throwable th) {
        // Regardless of the throwable, the session finishes closing, is released by its registry,
        // and is then removed from the registry's sessions while holding the registry's lock, in
        // that order.
        ManagedSession session = (ManagedSession) this.value;
        session.finishClose();
        SessionRegistry registry = session.registry;
        registry.release(session);
        synchronized (registry.lock) {
            registry.sessions.remove(session);
        }
    }


    @Override
    public final void toggleMenu(DiskCacheManager diskCacheManager) {
        // When the menu view and its presenter both exist and the presenter's check returns true,
        // the window callback closes panel 108 with the given menu; otherwise the panel is
        // prepared and opened only if preparation returns true. A missing menu view or presenter
        // takes the open path.
        ToolbarMenuHost host = (ToolbarMenuHost) this.value;

        ActionMenuView actionMenuView = host.toolbarWrapper.toolbar.menuView;
        boolean overflowMenuShowing;
        if (actionMenuView != null) {
            n_2 presenter = actionMenuView.i0;
            overflowMenuShowing = presenter != null && presenter.h();
        } else {
            overflowMenuShowing = false;
        }

        if (overflowMenuShowing) {
            host.windowCallback.onPanelClosed(108, diskCacheManager);
        } else {
            if (host.windowCallback.onPreparePanel(0, null, diskCacheManager)) {
                host.windowCallback.onMenuOpened(108, diskCacheManager);
            }
        }
    }


    @Override
    public final long read(long byteCount) {
        ByteBuffer byteBuffer = (ByteBuffer) value;

        int min = (int) Math.min((long) byteBuffer.remaining(), byteCount);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return (long) min;
    }

    @Override
    public final void b(ConnectionStatus status) {
        ((q_2) this.value).b(status);
    }

    @Override
    public final Object createState() {
        UrlBuilder urlBuilder = (UrlBuilder) value;
        ConnectionSettings settings = (ConnectionSettings) urlBuilder.settings;
        SessionState state = new SessionState(settings, (CallbackHandler) urlBuilder.handler);
        return state;
    }

    @Override
    public final short readUnsignedByte() throws EndOfDataException {
        ByteBuffer byteBuffer = (ByteBuffer) value;

        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (((short) byteBuffer.get()) & 255);
    }

    /**
     * Always reports the transaction as not handled.
     */
    public boolean onTransact(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public final int readUnsignedShort() throws EndOfDataException {

        return readUnsignedByte() << 8 | readUnsignedByte();
    }



    @Override
    public final void logEvent(String origin, Bundle bundle) {

        if (!TextUtils.isEmpty(origin)) {
            ((AnalyticsClient) this.value).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        AnalyticsClient client = (AnalyticsClient) value;
        ((AnalyticsService) client.service).clock.getClass();
        client.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final Loader createFactory(LoaderRegistry registry) {
        // Kind 16 wraps value as an AssetManager with this holder as fetcher source, kind 17 wraps
        // the ContentHelper the int constructor builds, and any other kind returns a
        // LocalUriLoader over this holder.
        switch (this.kind) {
            case 16:
                return new AssetPathLoader((AssetManager) this.value, this);
            case 17: {
                return new HelperLoader((ContentHelper) value, 1);

            }

            default:
                return new LocalUriLoader(this);
        }
    }


    public final void logInfo(int level, String format, Object[] args) {

        if (Log.isLoggable("PlayCore", level)) {
            Log.i("PlayCore", formatLogMessage((String) this.value, format, args));
        }
    }


    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String asset) {
        return new com.bumptech.glide.load.data.k_2(assetManager, asset, 0);
    }


    @Override
    public final String setFutureResult(JobScheduler jobScheduler) {
        // The check before assignment is given the condition that no completer is set yet, with a
        // message saying the result may be set only once; the returned label embeds the chain's
        // string form.
        FutureChain chain = (FutureChain) this.value;
        com.bumptech.glide.c_2.i("The result can only set once!", chain.completer == null);
        chain.completer = jobScheduler;
        return "FutureChain[" + chain + "]";
    }


    public final void logError(Exception e, String format, Object... args) {
        // Writes at error level together with the exception, using the same prefix and formatting
        // rules as logInfo.
        if (Log.isLoggable("PlayCore", 6)) {

            Log.e("PlayCore", formatLogMessage((String) this.value, format, args), e);
        }
    }

    /**
     * Null or empty values are skipped. The separator comes from the last character, which is
     * never missing because the String constructor ends the builder with "?": "base?" then
     * ("a","1") then ("b","2") yields "base?a=1&b=2". The parameter named value shadows the field,
     * hence this.value for the builder.
     */
    public final void appendQueryParam(String parameter, String value) {
        if (!TextUtils.isEmpty(value)) {
            StringBuilder sb = (StringBuilder) this.value;

            sb.append(String.format("%s%s=%s", sb.charAt(sb.length() - 1) == '?' ? "" : "&", parameter, value));
        }
    }


    public final FlexibleDelegate createLoader() {
        // Expects the MutableConfig the kind-6 constructor creates; the result of
        // ImmutableConfig.from is wrapped in a FlexibleDelegate with a constant 8.
        return new FlexibleDelegate(ImmutableConfig.from((MutableConfig) value), 8);
    }

    @Override
    public final int getItemWidth(Object obj) {
        return ((ItemInfo) obj).width;
    }


    @Override
    public final boolean isItemEnabled(Object obj) {
        return ((ItemInfo) obj).enabled;
    }

    public NodeInfo getFragmentAt(int i) {
        return null;
    }

    /**
     * Because Void has no instances, any non-null result makes the cast throw ClassCastException;
     * null passes silently.
     */
    @Override
    public final void onSuccess(Object o) {
        // Only a Void result is expected here.
        Void result = (Void) o;
    }

    /**
     * A stored pending time of zero or less counts as no recent event.
     */
    public final boolean hasRecentEvent() {
        AnalyticsPreferences preferences = ((AnalyticsService) value).preferences;
        AnalyticsService.checkPreferences(preferences);
        return preferences.pendingEventTime.get() > 0;
    }

    public NodeInfo getFragmentForPosition(int i) {
        return null;
    }



    /**
     * Wraps the held set while locking on that same set; the result is a read-only view backed by
     * it, so later additions still show through.
     */
    public final Set getUnmodifiableSet() {
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }



    /**
     * Runs the scheduler's thread check first and does nothing while the service is disabled. A
     * non-empty bundle becomes a relative URI with the origin as path ("auto" if empty) and each
     * key as a query parameter, e.g. origin "" with {k=v} gives "auto?k=v"; that string and the
     * current time are stored as the pending event.
     */
    public final void logPendingEvent(Bundle bundle, String origin) {
        AnalyticsService service = (AnalyticsService) this.value;
        AnalyticsScheduler scheduler = service.scheduler;
        AnalyticsService.checkScheduler(scheduler);
        scheduler.checkOnThread();
        if (!service.isDisabled()) {
            String string;
            if (bundle.isEmpty()) {
                string = null;
            } else {
                String string2;
                if (origin.isEmpty()) {
                    string2 = "auto";
                } else {
                    string2 = origin;
                }

                Uri.Builder builder =new Uri.Builder();
                builder.path(string2);
                for (String str : bundle.keySet()) {
                    builder.appendQueryParameter(str, bundle.getString(str));
                }
                string = builder.build().toString();
            }
            // An empty bundle leaves string null, so nothing is stored and any earlier pending
            // event and time stay as they were.
            if (!TextUtils.isEmpty(string)) {
                AnalyticsPreferences preferences = service.preferences;
                AnalyticsService.checkPreferences(preferences);
                preferences.pendingEvent.set(string);
                AnalyticsPreferences preferences2 = service.preferences;
                AnalyticsService.checkPreferences(preferences2);
                service.clock.getClass();
                preferences2.pendingEventTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * True only when a pending event exists and the elapsed time since it was stored exceeds the
     * EVENT_TIMEOUT flag: stored at 1000, now 7000, timeout 5000 gives 6000 > 5000, so true; equal
     * to the timeout gives false.
     */
    public final boolean shouldUpdateEvent() {
        if (!hasRecentEvent()) {
            return false;
        }
        AnalyticsService service = (AnalyticsService) this.value;
        service.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsPreferences preferences = service.preferences;
        AnalyticsService.checkPreferences(preferences);
        return currentTimeMillis - preferences.pendingEventTime.get() > service.config.getLong(null, AnalyticsFlags.EVENT_TIMEOUT);
    }

    @Override
    public final boolean onMenuItemSelected(DiskCacheManager diskCacheManager, MenuItem menuItem) {
        return false;
    }

    /**
     * Accepts any value with any kind and checks neither, so the caller must pair them so later
     * casts succeed.
     */
    public ValueHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 5 stores the DeviceFeature looked up from the registry; the cast throws if the registry
     * returns another type.
     */
    public ValueHolder(FeatureRegistry container) {
        this.kind = 5;
        this.value = (DeviceFeature) container.get(DeviceFeature.class);

    }


    public ValueHolder(ClientHandle handle) {
        this.kind = 23;
        Checks.checkNotNull(handle);
        this.value = handle;
    }

    /**
     * Any kind but 29 requires a non-empty string and stores a StringBuilder of it ending in "?",
     * ready for appendQueryParam. Kind 29 stores a plain string instead: uid 10050, pid 1234 and
     * str "X" give "UID: [10050]  PID: [1234] X".
     */
    public ValueHolder(String str, int kind) {
        this.kind = kind;
        if (kind != 29) {
            Checks.checkNotEmpty(str);
            value = new StringBuilder(str.length() + 1).append(str).append("?");
        } else {
            int uid = android.os.Process.myUid();
            int pid = android.os.Process.myPid();
            String valueOf = String.valueOf(new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid).append("] ").toString());
            String valueOf2 = String.valueOf(str);
            String concat = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
            this.value = concat;
        }
    }


    /**
     * Kind 6 gets a new MutableConfig, kind 10 a node provider chosen by SDK level (26 and above
     * get the API 26 one), kind 17 a ContentHelper bound to this holder, and every other kind an
     * empty HashSet for getUnmodifiableSet. Providers and helper receive this while value is still
     * unset, though kind is already assigned.
     */
    public ValueHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 10) {
                if (kind != 17) {
                    this.value = new HashSet();
                    return;
                }
                this.value = new ContentHelper(this, 16);
                return;
            }
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                this.value = new NodeProviderApi26(this);
            } else {
                this.value = new NodeProviderBase(this);
            }
        } else {
            this.value = MutableConfig.create();
        }
    }

    public ValueHolder(ByteBuffer byteBuffer) {
        this.kind = 19;
        this.value = byteBuffer;
        // Sets the byte order on the buffer object itself, so every other holder of the same
        // buffer sees big-endian order too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ValueHolder(Context context, TouchGestureListener liveFeedFragment) {
        // Kind 9 holds a GestureDetector built from the context and listener with a null handler.
        this.kind = 9;
        this.value = new GestureDetector(context, liveFeedFragment, null);
    }

}
