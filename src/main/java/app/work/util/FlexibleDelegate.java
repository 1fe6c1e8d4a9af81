/*
 * Adapts one held object to many unrelated callback interfaces, so one class can act as a menu
 * callback, camera option reader, future listener, loader factory, insets listener, task
 * continuation and message field writer. Each constructor stores the held object, or one it
 * builds, in target together with a type code. Most methods simply cast target to the class they
 * expect, so calling a method the instance was not built for fails with a ClassCastException. The
 * type code changes behaviour only in the two menu callbacks and in buildLoader.
 */
package app.work.util;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.f4_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.e0_2;
import com.google.crypto.tink.shaded.protobuf.i1_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

import app.api.OptionsApplier;
import app.appcompat.LegacyInputContent;
import app.appcompat.WindowDelegate;
import racemanager.listeners.AuthArgs;
import racemanager.listeners.ErrorWithCause;
import app.authflow.AuthFlowParams;
import app.callbacks.TypefaceCallback;
import app.camera.AttachedUseCases;
import app.camera.ConfigOption;
import app.camera.ConfigReader;
import app.camera.OptionPriority;
import app.camera.OptionsConfig;
import app.camera.SessionErrorListener;
import app.camera.SessionSetup;
import app.camera.SurfaceClosedError;
import app.camera.SurfaceHandle;
import app.camerainterop.DatabasePaths;
import app.camerainterop.StateError;
import app.checks.Checks;
import app.concurrent.CompleterResolver;
import app.concurrent.ResultCompleter;
import app.connection.ConnectionStatus;
import app.direct.HandlerExecutor;
import app.dispatch.SignInMethodsResult;
import app.dispatch2.AttachedFilter;
import app.dispatch2.CameraController;
import app.dispatch2.TaskDispatcher;
import app.dispatch2.TaskRunnable;
import app.executor.ParcelWriter;
import app.fontinfo.FontEntry;
import app.fontstyle.FontStyleReader;
import app.futures.CombinedFuture;
import app.futures.FutureListener;
import app.imageload.engine.JobBuilder;
import app.imageload.engine.JobListener;
import app.imageload.engine.ResourceListener;
import app.imageload.executor.TaskExecutor;
import app.imageload.model.AssetFetcherProvider;
import app.imageload.model.AssetLoader;
import app.imageload.model.FactoryLoader;
import app.imageload.model.Loader;
import app.imageload.model.LoaderFactory;
import app.imageload.model.LoaderRegistry;
import app.imageload.model.ResourceUriLoader;
import app.imageload.model.UriFetcherProvider;
import app.inputcontent.FrameworkInputContent;
import app.libversion.ValueHolder;
import app.log.CameraLog;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.SubMenuModel;
import app.parcel3.SourceConfig;
import app.provider.ObjectFactory;
import app.quirks.DeviceQuirk;
import app.quirks.QuirkRegistry;
import app.result.ResultHolder;
import app.service.ServiceModule;
import app.text.TypefaceTarget;
import app.tracking.StatusCallback;
import app.util.ObjectPool;
import app.util.ObjectsHelper;
import app.view.InsetsListener;
import app.view.InsetsSnapshot;
import app.view.ViewCompatTags;
import app.view.ViewFlags;
import app.work.model.PreferenceDao;
import app.work.model.PreferenceEntry;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public class FlexibleDelegate implements MenuCallback, FutureListener, ConfigReader, CompleterResolver, ObjectFactory, TypefaceCallback, LoaderFactory, AssetFetcherProvider, UriFetcherProvider, Continuation, com.google.android.gms.common.internal.d_2, u_2, InsetsListener, FontStyleReader, OptionsApplier {

    /**
     * Set by the constructor; only onCloseMenu, onOpenSubMenu and buildLoader read it to pick a
     * branch, and every other method ignores it.
     */
    public int type;

    /**
     * Each interface method casts this to the one class it needs, so it must match the methods
     * that are actually called on this instance.
     */
    public final Object target;

    public FlexibleDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Moves provider to the front when toFront is set, or else to the end, but only if it was
     * present. remove drops the first occurrence, so a missing provider leaves the list untouched.
     * For example, [a, password, b] with toFront becomes [password, a, b].
     */
    public static void reposition(String provider, ArrayList<String> list, boolean toFront) {
        if (list.remove(provider)) {
            if (toFront) {
                list.add(0, provider);
            } else {
                list.add(provider);
            }
        }
    }

    /**
     * Type 23; the module is checked for null before it is stored.
     */
    public FlexibleDelegate(ServiceModule module) {
        this.type = 23;
        Checks.requireNonNull(module);
        this.target = module;
    }

    public FlexibleDelegate(MaterialButtonToggleGroup group) {
        this.type = 25;
        this.target = group;
    }

    /**
     * Type 29: stores output as the target and sets output.d to this delegate. The schema calls in
     * writeGroup and writeMessage pass output.d, so nested fields are written back through these
     * same write methods. A null output throws NullPointerException before anything is stored.
     */
    public FlexibleDelegate(o_2 output) {
        this.type = 29;
        Charset charset = e0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.d = this;
    }

    /**
     * Any code other than 15 is replaced by 7, and the target becomes the DeviceQuirk from the
     * registry; for example, new FlexibleDelegate(3) ends up with type 7. Code 15 keeps its type
     * and gets a fresh empty HashMap.
     */
    public FlexibleDelegate(int type) {
        this.type = type;
        if (type != 15) {
            this.target = (DeviceQuirk) QuirkRegistry.get(DeviceQuirk.class);
            this.type = 7;
        } else {
            this.target = new HashMap<>();
        }
    }

    public FlexibleDelegate(Context context, SourceConfig config) {
        this.type = 11;
        this.target = new ValueHolder(context, config);
    }

    /**
     * Gives the same result as the two-argument form; the int argument is never read.
     */
    public FlexibleDelegate(Context context, SourceConfig config, int unused) {
        this.type = 11;
        this.target = new ValueHolder(context, config);
    }

    public FlexibleDelegate(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 12;
        // API level 25 and later get FrameworkInputContent; older levels get LegacyInputContent
        // with the fixed extra arguments 14 and 0.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new FrameworkInputContent(uri, description, linkUri);
        } else {
            this.target = new LegacyInputContent(uri, description, linkUri, 14, 0);
        }
    }

    /**
     * Keeps the insets on the app bar only when the bar fits system windows, and stores null
     * otherwise. Work is done only when the stored value changes, and the incoming insets are
     * always returned unchanged.
     */
    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewCompatTags.registry;
        InsetsSnapshot newInsets;
        if (ViewFlags.fitsSystemWindows(appBarLayout)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!ObjectsHelper.areEqual(appBarLayout.S, newInsets)) {
            appBarLayout.S = newInsets;
            // Drawing stays switched off unless field g0 is non-null and the top inset is
            // positive; requestLayout then lays the bar out again with the new insets.
            appBarLayout.setWillNotDraw(!(appBarLayout.g0 != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final Object retrieveOptionOrDefault(ConfigOption option, Object defaultValue) {
        return getConfig().retrieveOptionOrDefault(option, defaultValue);
    }

    /**
     * Handles a failed camera configuration. A closed surface is reported to the first error
     * listener of the session setup that owns it, and a cancellation is only logged. Other errors
     * may move the controller to a failed state and are then logged by kind.
     */
    @Override
    public final void onFailure(Throwable error) {
        if (error instanceof SurfaceClosedError) {
            CameraController controller = (CameraController) this.target;
            SurfaceHandle surface = ((SurfaceClosedError) error).surface;
            AttachedUseCases useCases = controller.attachedUseCases;
            useCases.getClass();
            SessionSetup setup = null;
            // Takes the first setup from the filtered set whose surfaces include the closed one;
            // if none matches, nothing else happens.
            for (Iterator iterator = Collections.unmodifiableCollection(useCases.getSessionSetups(new AttachedFilter(6))).iterator(); iterator.hasNext();) {
                SessionSetup candidate = (SessionSetup) iterator.next();
                if (candidate.getSurfaces().contains(surface)) {
                    setup = candidate;
                    break;
                }
            }
            if (setup != null) {
                CameraController closingController = (CameraController) this.target;
                closingController.getClass();
                HandlerExecutor executor = ParcelWriter.mainExecutor();
                List list = setup.errorListeners;
                // Only the first listener is notified, posted to the main-thread executor; a setup
                // with no listeners is skipped silently.
                if (!list.isEmpty()) {
                    SessionErrorListener listener = (SessionErrorListener) list.get(0);
                    closingController.debugLog("Posting surface closed", new Throwable());
                    executor.execute(new TaskRunnable(6, listener, setup));
                    return;
                }
                return;
            }
            return;
        }
        if (error instanceof CancellationException) {
            ((CameraController) this.target).debugLog("Unable to configure camera cancelled", null);
            return;
        }
        // Only a controller in state 4 is set to state 4 again, with a StateError wrapping the
        // failure. This runs before the access and timeout branches, so those errors record it
        // first. Errors of any other type get no further handling after this step.
        if (((CameraController) this.target).state == 4) {
            ((CameraController) this.target).setState(4, new StateError(4, error), true);
        }
        if (error instanceof CameraAccessException) {
            ((CameraController) this.target).debugLog("Unable to configure camera due to " + error.getMessage(), null);
            return;
        }
        if (error instanceof TimeoutException) {
            CameraLog.warn("Camera2CameraImpl", "Unable to configure camera " + ((CameraController) this.target).cameraInfo.cameraId + ", timeout!");
        }
    }

    @Override
    public final Set getPriorities(ConfigOption option) {
        return getConfig().getPriorities(option);
    }

    @Override
    public final OptionPriority getOptionPriority(ConfigOption option) {
        return getConfig().getOptionPriority(option);
    }

    /**
     * Reads the stored counter for key, stores the next value and returns the value read, all
     * inside one outer transaction. A missing key reads as 0. For example, a stored 5 returns 5
     * and stores 6, while a stored Integer.MAX_VALUE returns MAX_VALUE and stores 0 rather than
     * overflowing.
     */
    public final int getAndIncrementId(String key) {
        Object obj = this.target;
        androidx.room.b0_2 roomDatabase = (WorkDatabase) obj;
        roomDatabase.beginTransaction();
        int intValue;
        try {
            Long value = ((WorkDatabase) obj).e().getLongValue(key);
            int nextId = 0;
            intValue = value != null ? value.intValue() : 0;
            if (intValue != Integer.MAX_VALUE) {
                nextId = intValue + 1;
            }
            PreferenceDao dao = ((WorkDatabase) obj).e();
            PreferenceEntry entry = new PreferenceEntry(nextId, key);
            // The insert runs in its own nested transaction on the DAO's database; the outer
            // transaction is marked successful only after the insert returns.
            androidx.room.b0_2 database = dao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertionAdapter.insert(entry);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            ((WorkDatabase) obj).setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return intValue;
    }

    /**
     * Hands out ids from 0 to maxId inclusive, and the class-wide lock stops two callers in this
     * process from reading the same counter value. When the value read is out of range, the stored
     * counter is reset to 1 and 0 is returned, so the next call gets 1. For example, with maxId
     * 100 and a stored 101, the counter first moves to 102, is then overwritten with 1, and the
     * call returns 0.
     */
    public final int nextJobSchedulerId(int maxId) {
        synchronized (FlexibleDelegate.class) {
            int andIncrementId = getAndIncrementId("next_job_scheduler_id");
            if (andIncrementId >= 0 && andIncrementId <= maxId) {
                return andIncrementId;
            }
            PreferenceDao dao = ((WorkDatabase) this.target).e();
            PreferenceEntry entry = new PreferenceEntry(1, "next_job_scheduler_id");
            androidx.room.b0_2 database = dao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertionAdapter.insert(entry);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return 0;
        }
    }

    /**
     * Hides the view only if it still has a parent, but reports status 0 to the target in either
     * case.
     */
    public final void dismissView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((StatusCallback) this.target).update(0);
    }

    /**
     * Every writer below casts target to the stream given to the type-29 constructor, so they work
     * only on such an instance. Here the boolean becomes byte 1 for true or 0 for false and is
     * passed after the u0 call with code 0.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 0);
        output.l0(value ? (byte) 1 : (byte) 0);
    }

    public final void writeBytes(int fieldNumber, com.google.crypto.tink.shaded.protobuf.k_2 bytes) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 2);
        output.n0(bytes);
    }

    /**
     * doubleToRawLongBits keeps the exact bit pattern, including NaN payloads, and the 64 bits go
     * to the same q0 call that writeFixed64 uses.
     */
    public final void writeDouble(int fieldNumber, double value) {
        o_2 output = (o_2) this.target;
        output.getClass();
        output.q0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 0);
        output.s0(value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((o_2) this.target).o0(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((o_2) this.target).q0(fieldNumber, value);
    }

    /**
     * Unlike the other writers, this one takes the value before the field number, so callers must
     * keep that order. The float's raw bits go through the same o0 call as writeFixed32.
     */
    public final void writeFloat(float value, int fieldNumber) {
        o_2 output = (o_2) this.target;
        output.getClass();
        output.o0(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The schema writes the group content through output.d, which is this delegate. That content
     * sits between two u0 calls on the same field number, with codes 3 and then 4.
     */
    public final void writeGroup(int fieldNumber, i1_2 schema, Object message) {
        o_2 output = (o_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 group = (com.google.crypto.tink.shaded.protobuf.b_2) message;
        output.u0(fieldNumber, 3);
        schema.j(group, output.d);
        output.u0(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 0);
        output.s0(value);
    }

    /**
     * The value from nested.b(schema) is passed to v0 before the schema writes the message body
     * through output.d, so that value always goes out ahead of the body.
     */
    public final void writeMessage(int fieldNumber, i1_2 schema, Object message) {
        o_2 output = (o_2) this.target;
        com.google.crypto.tink.shaded.protobuf.b_2 nested = (com.google.crypto.tink.shaded.protobuf.b_2) message;
        output.u0(fieldNumber, 2);
        output.v0(nested.b(schema));
        schema.j(nested, output.d);
    }

    public final void writeRawFixed32(int fieldNumber, int value) {
        ((o_2) this.target).o0(fieldNumber, value);
    }

    public final void writeRawFixed64(int fieldNumber, long value) {
        ((o_2) this.target).q0(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) {
        ((o_2) this.target).w0(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 0);
        output.v0(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((o_2) this.target).w0(fieldNumber, value);
    }

    /**
     * Zigzag mapping: the arithmetic shift spreads the sign bit, which is XORed with the value
     * shifted left, so small numbers of either sign stay small. For example, 0 gives 0, -1 gives
     * 1, 1 gives 2 and -2 gives 3.
     */
    public final void writeZigZag32(int fieldNumber, int value) {
        o_2 output = (o_2) this.target;
        output.u0(fieldNumber, 0);
        output.v0((value >> 31) ^ (value << 1));
    }

    /**
     * Same mapping on 64 bits, using a shift of 63 to spread the sign.
     */
    public final void writeZigZag64(int fieldNumber, long value) {
        ((o_2) this.target).w0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Type 2 forwards the closed menu to the WindowDelegate. For any other type, closing a submenu
     * first closes its root menu with false, and then the MenuCallback in the target's field e, if
     * set, is told.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        switch (this.type) {
            case 2:
                ((WindowDelegate) this.target).onPanelMenuClosed(menu);
                return;
            default:
                if (menu instanceof SubMenuModel) {
                    menu.getRootMenu().close(false);
                }
                MenuCallback callback = ((androidx.appcompat.widget.n_2) this.target).e;
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing);
                    return;
                }
                return;
        }
    }

    /**
     * With error code 0 the target requests its remote service using its own scopes. Any other
     * code is passed to the listener that zzc returns, if it returns one.
     */
    @Override
    public final void b(ConnectionStatus status) {
        if (status.errorCode == 0) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) this.target;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        com.google.android.gms.common.internal.f_2 failedClient = (com.google.android.gms.common.internal.f_2) this.target;
        if (com.google.android.gms.common.internal.f_2.zzc(failedClient) != null) {
            com.google.android.gms.common.internal.f_2.zzc(failedClient).b(status);
        }
    }

    /**
     * Builds a new JobBuilder from the target's seven fields, a to g in order; the first four are
     * cast to TaskExecutor, so the field order must match the constructor's parameters.
     */
    @Override
    public final Object create() {
        f4_2 parts;
        parts = (f4_2) this.target;
        return new JobBuilder((TaskExecutor) parts.a, (TaskExecutor) parts.b, (TaskExecutor) parts.c, (TaskExecutor) parts.d, (JobListener) parts.e, (ResourceListener) parts.f, (ObjectPool) parts.g);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        // refresh(false) is called only when applyTypeface returns true.
        TypefaceTarget textTarget = (TypefaceTarget) this.target;
        if (textTarget.applyTypeface(typeface)) {
            textTarget.refresh(false);
        }
    }

    /**
     * Type 17 wraps the AssetManager target, and type 18 wraps the Resources target with a
     * Uri-to-InputStream loader built by the registry. Any other type returns a FactoryLoader over
     * this delegate, so the target's class must match the branch chosen.
     */
    @Override
    public final Loader buildLoader(LoaderRegistry registry) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 17:
                return new AssetLoader((AssetManager) obj, this);
            case 18:
                return new ResourceUriLoader((Resources) obj, registry.build(Uri.class, InputStream.class));
            default:
                return new FactoryLoader(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.target, uri);
    }

    /**
     * Attaches the completer to the target's CombinedFuture. The check passed with the once-only
     * message requires that no completer is attached yet, and the returned label includes this
     * delegate's toString.
     */
    @Override
    public final String attachCompleter(ResultCompleter completer) {
        CombinedFuture future = (CombinedFuture) this.target;
        com.bumptech.glide.c_2.i("The result can only set once!", future.resultCompleter == null);
        future.resultCompleter = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final boolean containsOption(ConfigOption option) {
        return getConfig().containsOption(option);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The value is cast to Void and discarded; success needs no action here.
        Void result = (Void) obj;
    }

    /**
     * Each option-reading method in this class forwards through this cast, so all of them need an
     * OptionsConfig target.
     */
    @Override
    public final OptionsConfig getConfig() {
        return (OptionsConfig) this.target;
    }

    @Override
    public final Object retrieveOption(ConfigOption option) {
        return getConfig().retrieveOption(option);
    }

    @Override
    public final void applyOptions(TaskDispatcher taskDispatcher) {
        DatabasePaths.apply(this, taskDispatcher);
    }

    /**
     * Stores the result in the ResultHolder target and returns that same holder.
     */
    @Override
    public final Object t(com.google.android.gms.common.api.s_2 result) {
        Object obj = this.target;
        ((ResultHolder) obj).result = result;
        return (ResultHolder) obj;
    }

    /**
     * Builds the ordered list of sign-in providers for an account. A null method list counts as
     * empty. Only methods that map through c_2.U to a configured provider id are kept, and each is
     * inserted at index 0, so kept entries come out in reverse of their order in signInMethods.
     */
    @Override
    public final Object then(Task task) {
        List signInMethods = ((SignInMethodsResult) task.getResult()).signInMethods;
        if (signInMethods == null) {
            signInMethods = new ArrayList();
        }
        int size = ((AuthFlowParams) this.target).providers.size();
        List providers = (List) ((AuthFlowParams) this.target).providers;
        ArrayList arrayList = new ArrayList(size);
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            arrayList.add(((AuthArgs) it.next()).providerId);
        }
        ArrayList<String> orderedProviders = new ArrayList<>(signInMethods.size());
        Iterator it2 = signInMethods.iterator();
        while (it2.hasNext()) {
            String providerId = com.bumptech.glide.c_2.U((String) it2.next());
            if (arrayList.contains(providerId)) {
                orderedProviders.add(0, providerId);
            }
        }
        // When email link is configured and the account has a password method but no email-link
        // method, email link is offered as well.
        if (arrayList.contains("emailLink") && signInMethods.contains("password") && !signInMethods.contains("emailLink")) {
            orderedProviders.add(0, com.bumptech.glide.c_2.U("emailLink"));
        }
        // A successful lookup that found methods, none of which match a configured provider, fails
        // with ErrorWithCause(3) rather than returning an empty list.
        if (task.isSuccessful() && orderedProviders.isEmpty() && !signInMethods.isEmpty()) {
            return Tasks.forException(new ErrorWithCause(3));
        }
        // Order matters: google.com is moved to the front after password, so it ends up first. For
        // example, [a, password, google.com] becomes [password, a, google.com] and then
        // [google.com, password, a]; emailLink, if present, then moves to the end.
        reposition("password", orderedProviders, true);
        reposition("google.com", orderedProviders, true);
        reposition("emailLink", orderedProviders, false);
        return Tasks.forResult(orderedProviders);
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.k_2(manager, path, 1);
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    @Override
    public final Object retrieveOptionAtPriority(ConfigOption option, OptionPriority priority) {
        return getConfig().retrieveOptionAtPriority(option, priority);
    }

    /**
     * Type 2 calls the window callback's onMenuOpened with 108, if a callback exists, and always
     * returns true. For any other type it returns false when the menu is the presenter's field c;
     * otherwise it records the submenu item's id in k0 and returns the presenter's callback
     * result, or false when there is no callback.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        switch (this.type) {
            case 2:
                Window.Callback callback = ((WindowDelegate) this.target).getWindowCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
            default:
                androidx.appcompat.widget.n_2 presenter = (androidx.appcompat.widget.n_2) this.target;
                if (menu == presenter.c) {
                    return false;
                }
                presenter.k0 = ((SubMenuModel) menu).item.itemId;
                MenuCallback menuCallback = presenter.e;
                if (menuCallback != null) {
                    return menuCallback.onOpenSubMenu(menu);
                }
                return false;
        }
    }

    @Override
    public final Set listOptions() {
        return getConfig().listOptions();
    }
}
