/*
 * Packs many unrelated callbacks into one final class. Each instance carries an int type and two
 * captured objects, and each interface method switches on that type to decide what the objects are
 * cast to and what work runs. A caller must pair a type number with the interface method that
 * handles it; apply's case 24, for example, builds a type-26 instance and hands it to a flat-map
 * step, which later runs it through apply. The work covers campaign fetching and impression
 * bookkeeping, rate-limit counters, event-store cleanup, local-document garbage collection and
 * write acknowledgement, camera completer wiring, token requests and task continuations. All three
 * fields are final, so an instance's behaviour is fixed once it is constructed.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import androidx.appcompat.widget.f4_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import app.config.BroadcastProcessor;
import app.core.SharedUtils;
import app.dispatch.AccessTokenSource;
import app.dispatch.AuthResultWrapper;
import app.dispatch.FailureLogger;
import app.race.bridge.AppLogger;
import app.racemanager.dispatch.CallbackDispatcher;
import app.racemanager.dispatch.DismissReason;
import app.racemanager.dispatch.DisplayCallbacks;
import app.racemanager.dispatch.DisplayErrorReason;
import app.util.fn.RunAction;
import app.util.fn.ValueMapper;
import app.work.StringFormatter;
import app.wrapper.ChannelHolder;
import app.wrapper.FutureCallbackAdapter;
import app.wrapper.ResultHandler;
import appcore.AppHandle;
import asserts.Assertions;
import authapi.AuthError;
import authapi.AuthResult;
import blockingcalls.BlockingCalls;
import blockingcalls.BlockingExecutor;
import blockingcalls.CallStyle;
import blockingcalls.ResponseFuture;
import cameracore.CameraDefaults;
import cameracore.CameraRuntime;
import cameracore.CancelForwarder;
import cameracore.MeteringAction;
import cameracore.PictureRequest;
import cameracore.ZoomRatioValue;
import camerasetup.InitTask;
import camlog.CameraLog;
import campaignflow.ActionLogListener;
import campaignflow.CampaignFetcher;
import campaignflow.Counter;
import campaignflow.DisplayCallbacksHandler;
import campaignflow.FetchRecorder;
import campaignflow.GrpcClient;
import campaignflow.ImpressionCacheUpdate;
import campaignflow.ImpressionStore;
import campaignflow.InstallationInfo;
import campaignflow.MessageStreamManager;
import campaignflow.ProviderSetup;
import campaignflow.RateLimitState;
import campaignflow.RateLimiterClient;
import campaignflow.ResponseCache;
import campaignflow.ResponseHolder;
import campaignflow.StreamStep;
import campaigns.CampaignState;
import campaigns.CampaignStateBuilder;
import campaigns.ClientAppInfo;
import campaigns.FetchRequest;
import campaigns.Impression;
import campaigns.ImpressionList;
import campaigns.ServingSupport;
import captureconfig.CaptureCallbacks;
import chains.ChainedFuture;
import completers.Completer;
import completers.CompleterFuture;
import completers.CompleterResolver;
import credentials.CredentialsProvider;
import credentials.ScheduledCallback;
import display.MessageDisplay;
import displaystate.DisplayState;
import execs.ExecutorLambda;
import executors.InlineExecutor;
import functions.ValueFunction;
import functions.ValueSupplier;
import futuretools.FutureUtils;
import gcparams.CollectionParams;
import handlers.HandlerEntry;
import handlers.HandlerTarget;
import installations.InstallationsApi;
import lambdas.MultiFunction;
import listenable.PendingResult;
import listeners.RaceLoadSuccessListener;
import local.CollectionResults;
import local.CollectorDelegate;
import local.DocumentsView;
import local.GarbageCollector;
import local.LocalStore;
import local.RemoteDocumentCache;
import local.SequenceBuffer;
import local.SequenceCollector;
import messages.CampaignMessage;
import messages.RateLimitRule;
import model.DocumentKey;
import model.DocumentVersion;
import model.KeyedDocument;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import playservices.NotAvailableException;
import playservices.RepairableException;
import preview.SurfaceResultListener;
import preview.TextureSurfaceView;
import protocodec.ProtoCodec;
import protocodec.ProtoCodecs;
import query.DocumentFilter;
import racemanager.listeners.LinkStateBuilder;
import reasons.DropReason;
import results.ResultCallback;
import rpc.CallDeadline;
import rpc.CallKind;
import rpc.CallSettings;
import rpc.ManagedRpcChannel;
import rpc.MethodInfo;
import rpc.RpcCall;
import rpc.RpcChannel;
import rx.MaybeValue;
import rxops.EmptySource;
import rxops.FilterSource;
import rxops.FlatMapSource;
import scheduling.DropRecord;
import scheduling.EventUploader;
import security.ProviderUpdater;
import settings.SettingsBuilder;
import signals.ClientSignals;
import sortedmaps.ImmutableMapView;
import steps.LoggingStep;
import storage.EventStore;
import synchronization.Producer;
import timing.TimeSource;
import tokens.TokenFailureListener;
import tokens.TokenProvider;
import tokens.TokenSuccessListener;
import utils.ParcelWriter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Shared callback object; {@link #type} selects which behaviour each interface method runs
 * with the two captured values.
 */
public final class TaskDispatcher implements CompleterResolver, Continuation, Producer, HandlerTarget, ValueSupplier,
        ValueFunction, FirebaseInAppMessagingDisplay, RunAction, ValueMapper {
    /**
     * Branch selector read by every switching method. A value that matches no explicit case in a
     * method runs that method's default branch, so an unexpected number quietly takes the default
     * path rather than failing.
     */
    public final int type;
    /**
     * Untyped first capture. Each branch casts it to the type that branch expects, so pairing the
     * wrong objects with a type number surfaces only as a ClassCastException when the callback
     * runs.
     */
    public final Object first;
    /**
     * Second capture, cast per branch like first. Some branches, such as register and
     * displayMessage, read both captures without checking type.
     */
    public final Object second;

    /**
     * Stores the three values without validation. Whether first and second fit the chosen type is
     * only checked by the casts at call time.
     */
    public TaskDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by describe's case 6. While holding provider.a, it wraps provider.c in a ChainedFuture
     * and transforms it asynchronously through a CallbackDispatcher built on the runtime. The
     * FutureCallbackAdapter then resolves the completer once that chain finishes. Both steps use
     * the direct executor, so they run on whichever thread completes the future.
     */
    private void initializeCameraX(Completer completer) {
        androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2) this.first;
        CameraRuntime runtime = (CameraRuntime) this.second;
        // provider.c is read and the chain attached while provider.a is held, so this happens as
        // one step with respect to any other block that locks the same object.
        synchronized (provider.a) {
            ChainedFuture chain = ChainedFuture.of(provider.c);
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(runtime, 1);
            InlineExecutor executor = ParcelWriter.directExecutor();
            FutureUtils.addCallback(FutureUtils.transformAsync(chain, callbackDispatcher, executor),
                    new FutureCallbackAdapter(provider, completer, runtime, 9), ParcelWriter.directExecutor());
        }
    }

    /**
     * Type 9 deletes already-uploaded events from the event store. Every other type records
     * dropped-event counts in the metrics store. Both paths return null.
     */
    @Override
    public final Object produce() {
        switch (this.type) {
            case 9: {
                EventUploader uploader = (EventUploader) this.first;
                Iterable events = (Iterable) this.second;
                EventStore eventStore = (EventStore) uploader.eventStore;
                // An empty iterable skips the delete, so no statement is compiled or executed.
                if (events.iterator().hasNext()) {
                    // The ids are concatenated into the SQL text through toInClause rather than
                    // bound as parameters, and the statement is compiled and executed directly.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(events);
                    eventStore.database().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventUploader uploader = (EventUploader) this.first;
                Map counts = (Map) this.second;
                // Each entry maps a key string to an Integer count and gets its own
                // runInTransaction call, all with reason INVALID_PAYLOD. For example, {"a": 3,
                // "b": 1} produces two DropRecords, with counts 3 and 1.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // The Integer count is widened to long for the DropRecord. A null value here
                    // would throw on unboxing.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventStore metricsStore = (EventStore) uploader.metricsStore;
                    metricsStore.runInTransaction(new DropRecord(key, count, reason));
                }
                return null;
            }
        }
    }

    /**
     * Every branch runs inside one try, so any Throwable, checked ones included, leaves through
     * rethrow without the method declaring it.
     */
    @Override
    public final Object apply(Object value) {
        try {
            switch (this.type) {
                case 15: {
                    DocumentFilter filter = (DocumentFilter) this.first;
                    Set keys = (Set) this.second;
                    KeyedDocument document = (KeyedDocument) value;
                    // A document passes if the filter accepts it or its key is in the captured
                    // set. A key in the set therefore keeps the document even when the filter
                    // would reject it.
                    return filter.matches(document) || keys.contains(document.key);
                }
                case 22: {
                    ImpressionStore store = (ImpressionStore) this.first;
                    Impression impression = (Impression) this.second;
                    ImpressionList existing = (ImpressionList) value;
                    ImpressionList emptyImpressions = ImpressionStore.EMPTY_IMPRESSIONS;
                    // Appends one impression. The builder starts from the existing list, the
                    // captured impression is added, and the result is written to storage. Once
                    // that write completes, ImpressionCacheUpdate with mode 0 updates the store's
                    // cache with the new list.
                    com.google.protobuf.d0_2 builder = ImpressionList.builderFrom(existing);
                    builder.o();
                    ImpressionList.addImpression(impression, (ImpressionList) builder.b);
                    ImpressionList updated = (ImpressionList) builder.m();
                    // The returned value is the write's completion source, so the cache update
                    // happens only after the storage write finishes.
                    return store.storage.write(updated).doOnComplete(new ImpressionCacheUpdate(store, updated, 0));
                }
                case 23: {
                    ImpressionStore store = (ImpressionStore) this.first;
                    HashSet campaignIds = (HashSet) this.second;
                    ImpressionList existing = (ImpressionList) value;
                    ImpressionList emptyImpressions = ImpressionStore.EMPTY_IMPRESSIONS;
                    AppLogger.debug("Existing impressions: " + existing.toString());
                    // Clears impressions for the given campaign ids by rebuilding from an empty
                    // builder instead of removing in place. For example, existing impressions for
                    // campaigns A, B and C with ids {B} give a new list of A and C.
                    com.google.protobuf.d0_2 builder = ImpressionList.newBuilder();
                    for (Impression impression : (Iterable<Impression>) existing.getImpressions()) {
                        if (!campaignIds.contains(impression.getCampaignId())) {
                            builder.o();
                            ImpressionList.addImpression(impression, (ImpressionList) builder.b);
                        }
                    }
                    ImpressionList updated = (ImpressionList) builder.m();
                    AppLogger.debug("New cleared impression list: " + updated.toString());
                    // Mode 1 of ImpressionCacheUpdate is chained here, and mode 0 in case 22. The
                    // cache is refreshed only after the write completes.
                    return store.storage.write(updated).doOnComplete(new ImpressionCacheUpdate(store, updated, 1));
                }
                case 24: {
                    MessageStreamManager manager = (MessageStreamManager) this.first;
                    MaybeValue installationSource = (MaybeValue) this.second;
                    ImpressionList impressions = (ImpressionList) value;
                    MaybeValue result;
                    // With data collection disabled, no fetch is attempted. The result is an empty
                    // CampaignState whose expiration is 1, wrapped as a present value.
                    if (!manager.dataCollection.isEnabled()) {
                        AppLogger.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
                        com.google.protobuf.d0_2 builder = CampaignState.newBuilder();
                        builder.o();
                        CampaignState.setExpiration((CampaignState) builder.b, 1L);
                        result = MaybeValue.just((CampaignState) builder.m());
                    } else {
                        // Installation info is first filtered by MultiFunction(21). Only values
                        // that pass are flat-mapped through a type-26 dispatcher, which performs
                        // the blocking fetch with the current impressions as the seen list.
                        MultiFunction filterFunction = new MultiFunction(21);
                        FilterSource filtered = new FilterSource(installationSource, filterFunction, 0);
                        TaskDispatcher fetchCampaigns = new TaskDispatcher(26, manager, impressions);
                        MaybeValue fetched = new FlatMapSource(filtered, fetchCampaigns, 1);
                        com.google.protobuf.d0_2 builder = CampaignState.newBuilder();
                        builder.o();
                        CampaignState.setExpiration((CampaignState) builder.b, 1L);
                        // If the fetch yields nothing, the same expiration-1 empty state is used.
                        // The chosen state then passes, in order, a logging step, a StreamStep on
                        // the manager, a write to the response cache and a record in the fetch
                        // recorder.
                        MaybeValue handled = fetched.orElse(MaybeValue.just((CampaignState) builder.m()))
                                .onSuccess(new LoggingStep(8)).onSuccess(new StreamStep(manager, 1));
                        ResponseCache responseCache = manager.responseCache;
                        MaybeValue cached = handled.onSuccess(new CallbackDispatcher(responseCache, 2));
                        FetchRecorder fetchRecorder = manager.fetchRecorder;
                        // An error anywhere in the chain is logged and then replaced by
                        // EmptySource.INSTANCE. A failed fetch therefore reaches subscribers as an
                        // empty result rather than an error.
                        result = cached.onSuccess(new CallbackDispatcher(fetchRecorder, 3)).onError(new LoggingStep(9))
                                .recover(EmptySource.INSTANCE);
                    }
                    return result;
                }
                case 26: {
                    MessageStreamManager manager = (MessageStreamManager) this.first;
                    ImpressionList impressions = (ImpressionList) this.second;
                    // Runs on the thread that subscribes to the flat-map and blocks it for up to
                    // the 30-second deadline while the fetch is in flight.
                    InstallationInfo installation = (InstallationInfo) value;
                    CampaignFetcher fetcher = manager.fetcher;
                    AppLogger.info("Fetching campaigns from service.");
                    ProviderSetup providerSetup = fetcher.providerSetup;
                    try {
                        // A failure to install the security provider is printed and ignored, so
                        // the fetch still goes ahead.
                        ProviderUpdater.install(providerSetup.context);
                    } catch (RepairableException | NotAvailableException e) {
                        e.printStackTrace();
                    }
                    GrpcClient client = (GrpcClient) fetcher.clientProvider.get();
                    com.google.protobuf.d0_2 requestBuilder = FetchRequest.newBuilder();
                    AppHandle app = fetcher.app;
                    app.ensureActive();
                    // ensureActive runs before each read of the app's options. The sender id
                    // becomes the request's project number.
                    String senderId = app.options.senderId;
                    requestBuilder.o();
                    FetchRequest.setProjectNumber((FetchRequest) requestBuilder.b, senderId);
                    com.google.protobuf.o0_2 seenImpressions = impressions.getImpressions();
                    requestBuilder.o();
                    // The impressions already seen are sent along with the request.
                    FetchRequest.setSeenImpressions((FetchRequest) requestBuilder.b, seenImpressions);
                    com.google.protobuf.d0_2 signalsBuilder = ClientSignals.newBuilder();
                    // The platform version is the SDK level as a decimal string, for example "33".
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    signalsBuilder.o();
                    ClientSignals.setPlatformVersion((ClientSignals) signalsBuilder.b, platformVersion);
                    // Locale.toString gives the language code form, such as "en_US". The time zone
                    // below is sent by its ID, such as "Europe/Paris".
                    String languageCode = Locale.getDefault().toString();
                    signalsBuilder.o();
                    ClientSignals.setLanguageCode((ClientSignals) signalsBuilder.b, languageCode);
                    String id = TimeZone.getDefault().getID();
                    signalsBuilder.o();
                    ClientSignals.setTimeZone((ClientSignals) signalsBuilder.b, id);
                    Context context = fetcher.context;
                    String versionName;
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package entry is logged and leaves versionName null.
                        Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                        versionName = null;
                    }
                    // A null or empty version name leaves the app-version signal unset instead of
                    // sending an empty string.
                    if (!TextUtils.isEmpty(versionName)) {
                        signalsBuilder.o();
                        ClientSignals.setAppVersion((ClientSignals) signalsBuilder.b, versionName);
                    }
                    ClientSignals clientSignals = (ClientSignals) signalsBuilder.m();
                    requestBuilder.o();
                    FetchRequest.setClientSignals((FetchRequest) requestBuilder.b, clientSignals);
                    com.google.protobuf.d0_2 appInfoBuilder = ClientAppInfo.newBuilder();
                    AppHandle appForInfo = fetcher.app;
                    appForInfo.ensureActive();
                    String applicationId = appForInfo.options.applicationId;
                    appInfoBuilder.o();
                    ClientAppInfo.setAppId((ClientAppInfo) appInfoBuilder.b, applicationId);
                    // The installation id and its token value identify this client instance in the
                    // request.
                    String instanceId = installation.id;
                    appInfoBuilder.o();
                    ClientAppInfo.setInstanceId((ClientAppInfo) appInfoBuilder.b, instanceId);
                    String instanceToken = installation.token.value;
                    appInfoBuilder.o();
                    ClientAppInfo.setInstanceToken((ClientAppInfo) appInfoBuilder.b, instanceToken);
                    ClientAppInfo appInfo = (ClientAppInfo) appInfoBuilder.m();
                    requestBuilder.o();
                    FetchRequest.setClientApp((FetchRequest) requestBuilder.b, appInfo);
                    FetchRequest request = (FetchRequest) requestBuilder.m();
                    ChannelHolder channelHolder = client.channelHolder;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    RpcChannel channel = (RpcChannel) channelHolder.channel;
                    CallSettings callSettings = (CallSettings) channelHolder.options;
                    if (unit == null) {
                        TimeSource timeSource = CallDeadline.timeSource;
                        throw new NullPointerException("units");
                    }
                    // The deadline is 30000 ms, converted to 30,000,000,000 ns, and is applied to
                    // a copy of the channel's call settings.
                    CallDeadline deadline = new CallDeadline(unit.toNanos(30000L));
                    SettingsBuilder deadlineBuilder = CallSettings.toBuilder(callSettings);
                    deadlineBuilder.deadline = deadline;
                    CallSettings timedSettings = new CallSettings(deadlineBuilder);
                    FutureUtils.checkNotNull(channel, "channel");
                    MethodInfo method = ServingSupport.fetchMethod;
                    // The method descriptor is created lazily with double-checked locking on
                    // ServingSupport.class. The second read inside the lock stops two threads from
                    // each building one. Later calls reuse the cached fetchMethod.
                    if (method == null) {
                        synchronized (ServingSupport.class) {
                            method = ServingSupport.fetchMethod;
                            if (method == null) {
                                CallKind kind = CallKind.UNARY;
                                String fullName = MethodInfo.fullName(
                                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                        "FetchEligibleCampaigns");
                                FetchRequest defaultRequest = FetchRequest.defaultInstance();
                                com.google.protobuf.w_2 extensionRegistry = ProtoCodecs.extensionRegistry;
                                ProtoCodec requestCodec = new ProtoCodec(defaultRequest);
                                CampaignState defaultResponse = CampaignState.defaultInstance();
                                ProtoCodec responseCodec = new ProtoCodec(defaultResponse);
                                // It is a unary method whose request and response codecs are built
                                // from the FetchRequest and CampaignState default instances.
                                method = ServingSupport.fetchMethod = new MethodInfo(kind, fullName, requestCodec,
                                        responseCodec, null, false, false, true);
                            }
                        }
                    }
                    Logger logger = BlockingCalls.logger;
                    BlockingExecutor blockingExecutor = new BlockingExecutor();
                    CallStyle style = CallStyle.BLOCKING;
                    // The call is marked with the BLOCKING style and given its own
                    // BlockingExecutor, so its callbacks run on this thread only while
                    // waitAndDrain is running.
                    SettingsBuilder blockingBuilder = CallSettings.toBuilder(timedSettings.withOption(BlockingCalls.styleKey, style));
                    blockingBuilder.executor = blockingExecutor;
                    RpcCall call = channel.newCall(method, new CallSettings(blockingBuilder));
                    // Blocking unary call: drain the executor until the response arrives, keeping the interrupt flag.
                    boolean interrupted = false;
                    Object responseValue;
                    try {
                        ResponseFuture responseFuture = BlockingCalls.futureUnaryCall(call, request);
                        while (!responseFuture.isDone()) {
                            try {
                                // If the wait is interrupted, the call is cancelled but the loop
                                // keeps draining until the future is done. The interrupt is
                                // recorded and restored in the finally block.
                                blockingExecutor.waitAndDrain();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                call.cancel("Thread interrupted", e);
                            }
                        }
                        // The executor is shut down only after the future completes, and the
                        // result is then read without a checked exception.
                        blockingExecutor.shutdown();
                        responseValue = BlockingCalls.getUnchecked(responseFuture);
                    } catch (RuntimeException e) {
                        // Any runtime exception or error from the call is passed to cancelThrow
                        // together with the call.
                        BlockingCalls.cancelThrow(call, e);
                        throw null;
                    } catch (Error e) {
                        BlockingCalls.cancelThrow(call, e);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    CampaignState response = (CampaignState) responseValue;
                    long expiration = response.getExpiration();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A response is accepted unchanged only if its expiration is between one
                    // minute and three days from now. The bounds are 60,000 ms and 259,200,000 ms
                    // added to separate currentTimeMillis readings.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                        long checkedExpiration = response.getExpiration();
                        long laterTimeMillis = System.currentTimeMillis();
                        if (checkedExpiration <= TimeUnit.DAYS.toMillis(3L) + laterTimeMillis) {
                            return response;
                        }
                    }
                    // Out-of-range expiration: replace it with one day from now.
                    com.google.protobuf.d0_2 responseBuilder = (CampaignStateBuilder) response.A();
                    long nowMillis = System.currentTimeMillis();
                    // Example: an expiration 30 seconds ahead fails the lower bound, so it becomes
                    // now plus 86,400,000 ms, which is one day.
                    long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + nowMillis;
                    responseBuilder.o();
                    CampaignState.setExpiration((CampaignState) responseBuilder.b, defaultExpiration);
                    response = (CampaignState) responseBuilder.m();
                    return response;
                }
                // Increments a rate-limit counter. It builds a copy of the counter with value + 1,
                // so 4 becomes 5. It then returns a RateLimitState built from the captured one,
                // with the rule's key mapped to the new counter.
                default: {
                    RateLimitState limits = (RateLimitState) this.first;
                    RateLimitRule rule = (RateLimitRule) this.second;
                    Counter counter = (Counter) value;
                    RateLimitState emptyLimits = RateLimiterClient.EMPTY_LIMITS;
                    com.google.protobuf.d0_2 counterBuilder = Counter.builderFrom(counter);
                    counterBuilder.o();
                    Counter.clearValue((Counter) counterBuilder.b);
                    long incremented = counter.getValue() + 1L;
                    counterBuilder.o();
                    Counter.setValue((Counter) counterBuilder.b, incremented);
                    Counter updated = (Counter) counterBuilder.m();
                    com.google.protobuf.d0_2 limitsBuilder = RateLimitState.builderFrom(limits);
                    String key = rule.key;
                    limitsBuilder.o();
                    // put on the mutable map replaces any counter already stored under the same
                    // key, so each rule key holds exactly one counter.
                    RateLimitState.mutableLimits((RateLimitState) limitsBuilder.b).put(key, updated);
                    return (RateLimitState) limitsBuilder.m();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fans out one registration to both captured targets, first before second. An exception from
     * the first stops the second from being registered.
     */
    @Override
    public final void register(HandlerEntry handler) {
        HandlerTarget firstTarget = (HandlerTarget) this.first;
        HandlerTarget secondTarget = (HandlerTarget) this.second;
        firstTarget.register(handler);
        secondTarget.register(handler);
    }

    /**
     * Each completion goes through a ScheduledCallback bound to the captured executor. With kind
     * 0, the callback completes with null at once. Otherwise, the access token is requested from
     * the provider's current source when there is one, and success or failure is forwarded to the
     * same callback.
     */
    public final void requestToken(boolean forceRefresh, ResultCallback callback) {
        CredentialsProvider credentialsProvider = (CredentialsProvider) this.first;
        ScheduledExecutorService executorService = (ScheduledExecutorService) this.second;
        ScheduledCallback scheduledCallback = new ScheduledCallback(executorService, callback, 2);
        TokenProvider tokenProvider = (TokenProvider) credentialsProvider;
        int kind = tokenProvider.kind;
        AtomicReference providerRef = tokenProvider.providerRef;
        switch (kind) {
            case 0:
                StringFormatter.consume(providerRef.get());
                scheduledCallback.complete(null);
                break;
            default: {
                // The provider reference is read once. If it is null at that moment, the callback
                // is completed with null instead of waiting for a source.
                AccessTokenSource tokenSource = (AccessTokenSource) providerRef.get();
                if (tokenSource != null) {
                    ((FirebaseAuth) tokenSource).getAccessToken(forceRefresh)
                            .addOnSuccessListener(new TokenSuccessListener(scheduledCallback))
                            .addOnFailureListener(new TokenFailureListener(scheduledCallback));
                    break;
                }
                scheduledCallback.complete(null);
                break;
            }
        }
    }

    @Override
    public final void displayMessage(CampaignMessage message, DisplayCallbacks callbacks) {
        MessageDisplay messageDisplay = (MessageDisplay) this.first;
        Activity activity = (Activity) this.second;
        // Only one message can be active. A trigger that arrives while another is showing is
        // logged and dropped, not queued.
        if (messageDisplay.activeMessage == null) {
            // The message and callbacks are stored before showActiveMessage runs, so that call
            // sees the new active message.
            messageDisplay.activeMessage = message;
            messageDisplay.activeCallbacks = callbacks;
            messageDisplay.showActiveMessage(activity);
        } else {
            SharedUtils.logDebug("Active FIAM exists. Skipping trigger");
        }
    }

    /**
     * Type 13 runs LRU garbage collection on the local store. Every other type applies a write
     * acknowledgement and returns the affected documents.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 13: {
                LocalStore store = (LocalStore) this.first;
                GarbageCollector collector = (GarbageCollector) this.second;
                SparseArray activeTargets = store.targetsById;
                CollectionParams params = collector.params;
                long threshold = params.thresholdBytes;
                long upperBound = -1L;
                CollectionResults outcome;
                // A threshold of -1 disables collection. A cache smaller than the threshold is
                // also skipped. Both cases only log and return an empty CollectionResults.
                if (threshold == -1L) {
                    ServingSupport.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    outcome = new CollectionResults();
                } else {
                    CollectorDelegate delegate = collector.delegate;
                    long cacheSize = delegate.byteSize();
                    long cacheThreshold = params.thresholdBytes;
                    if (cacheSize < cacheThreshold) {
                        ServingSupport.log(1, "LruGarbageCollector",
                                "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + cacheThreshold);
                        outcome = new CollectionResults();
                    } else {
                        long startTime = System.currentTimeMillis();
                        // Collect ten percent of the target sequence numbers, at most 1000.
                        int sequenceCount = (int) (10 / 100.0F * delegate.targetCount());
                        if (sequenceCount > 1000) {
                            ServingSupport.log(1, "LruGarbageCollector",
                                    StringFormatter.concat("Capping sequence numbers to collect down to the maximum of 1000 from ",
                                    sequenceCount));
                            sequenceCount = 1000;
                        }
                        long countedTime = System.currentTimeMillis();
                        // When the count is 0, upperBound stays -1, and both removals below still
                        // run with that bound.
                        if (sequenceCount != 0) {
                            // The buffer holds sequenceCount entries. It is fed sequence numbers
                            // from every target and from every orphaned document, and the head of
                            // its queue becomes the upper bound for both removals.
                            SequenceBuffer buffer = new SequenceBuffer(sequenceCount);
                            delegate.forEachTarget(new SequenceCollector(buffer, 0));
                            delegate.forEachOrphanedDocument(new SequenceCollector(buffer, 1));
                            upperBound = (Long) buffer.queue.peek();
                        }
                        long foundTime = System.currentTimeMillis();
                        // The store's targetsById array is passed to removeTargets along with the
                        // bound. Documents are removed only after targets.
                        int removedTargets = delegate.removeTargets(upperBound, activeTargets);
                        long targetsRemovedTime = System.currentTimeMillis();
                        int removedDocuments = delegate.removeOrphanedDocuments(upperBound);
                        long documentsRemovedTime = System.currentTimeMillis();
                        // The log gives one duration per phase, each taken as the difference
                        // between consecutive clock readings, plus the total from start to the end
                        // of document removal.
                        StringBuilder builder = com.google.android.material.datepicker.f_2.i("LRU Garbage Collection:\n\tCounted targets in "
                                + (countedTime - startTime) + "ms\n");
                        Locale locale = Locale.ROOT;
                        ServingSupport.log(1, "LruGarbageCollector",
                                com.google.android.material.datepicker.f_2.i(com.google.android.material.datepicker.f_2.i(com.google.android.material.datepicker.f_2.i(builder.append(String.format(locale,
                                "\tDetermined least recently used %d sequence numbers in %dms\n",
                                Integer.valueOf(sequenceCount), Long.valueOf(foundTime - countedTime)))
                                .toString())
                                .append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(removedTargets),
                                Long.valueOf(targetsRemovedTime - foundTime))).toString())
                                .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                Integer.valueOf(removedDocuments), Long.valueOf(documentsRemovedTime - targetsRemovedTime)))
                                .toString())
                                .append(String.format(locale, "Total Duration: %dms",
                                Long.valueOf(documentsRemovedTime - startTime))).toString());
                        outcome = new CollectionResults();
                    }
                }
                return outcome;
            }
            default: {
                LocalStore store = (LocalStore) this.first;
                androidx.fragment.app.g_2 batchResult = (androidx.fragment.app.g_2) this.second;
                int storeConstant = LocalStore.sharedConstant;
                // Acknowledges a written batch. The mutation queue is told about it first, and
                // then each affected remote document is brought up to the acknowledged version.
                MutationBatch batch = (MutationBatch) batchResult.b;
                store.mutationQueue.acknowledge(batch, (com.google.protobuf.m_2) batchResult.e);
                MutationBatch acknowledgedBatch = (MutationBatch) batchResult.b;
                for (DocumentKey key : (HashSet<DocumentKey>) acknowledgedBatch.keys()) {
                    RemoteDocumentCache remoteDocuments = store.remoteDocuments;
                    KeyedDocument document = remoteDocuments.get(key);
                    DocumentVersion ackVersion = (DocumentVersion) ((ImmutableMapView) batchResult.R).get(key);
                    // Every key in the batch must have an acknowledged version. A missing one
                    // fails the check.
                    Assertions.check(ackVersion != null, "docVersions should contain every doc in the write.");
                    // Mutations are applied only when the cached document's version compares lower
                    // than the acknowledged one. Documents already at or beyond it are left
                    // unchanged.
                    if (document.version.compareWith(ackVersion) < 0) {
                        List mutations = acknowledgedBatch.mutations;
                        int size = mutations.size();
                        List mutationResults = (List) batchResult.d;
                        // Mutations and results are matched by index, so both lists must be the
                        // same length. Only mutations for this document's key are applied, each
                        // with its own result.
                        Assertions.check(mutationResults.size() == size,
                                "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                        for (int i = 0; i < size; i++) {
                            Mutation mutation = (Mutation) mutations.get(i);
                            if (mutation.key.equals(document.key)) {
                                mutation.apply(document, (MutationResult) mutationResults.get(i));
                            }
                        }
                        // A document whose type has state 1 is not written back to the remote
                        // cache. Otherwise it is stored with batchResult.c as the version.
                        if (!StateUtils.hasState(document.documentType, 1)) {
                            remoteDocuments.add(document, (DocumentVersion) batchResult.c);
                        }
                    }
                }
                // The batch is removed from the queue only after every document has been handled.
                // The consistency check and the release of the batch's references follow.
                store.mutationQueue.remove(acknowledgedBatch);
                store.mutationQueue.checkConsistency();
                store.referenceSet.removeReferences(((MutationBatch) batchResult.b).batchId);
                DocumentsView documentsView = store.documentsView;
                HashSet changedKeys = new HashSet<>();
                // Only keys whose mutation result has non-empty transform results are
                // recalculated. For example, mutations [set k1, transform k2], where only the
                // second result has transforms, give changedKeys {k2}.
                for (int i = 0; i < ((List) batchResult.d).size(); i++) {
                    if (!((MutationResult) ((List) batchResult.d).get(i)).transformResults.isEmpty()) {
                        changedKeys.add(((Mutation) ((MutationBatch) batchResult.b).mutations.get(i)).key);
                    }
                }
                documentsView.recalculate(documentsView.source.getAll(changedKeys));
                // The returned documents cover every key in the batch, read from the local
                // documents view after recalculation.
                return store.documentsView.getDocuments(batch.keys());
            }
        }
    }

    /**
     * Each case connects the completer to its operation, usually by handing it to an executor or a
     * callback, and returns a string naming that operation. The returned label does not depend on
     * whether the operation succeeds.
     */
    @Override
    public final String describe(Completer completer) {
        switch (this.type) {
            case 0: {
                StillCaptureController controller = (StillCaptureController) this.first;
                CaptureCallbacks captureCallbacks = (CaptureCallbacks) this.second;
                // The completer is reached through a StillCaptureCallback registered on the
                // captured capture callbacks.
                captureCallbacks.register(new StillCaptureCallback(controller, completer));
                return "submitStillCapture";
            }
            case 1: {
                FocusMeteringControl control = (FocusMeteringControl) this.first;
                MeteringAction action = (MeteringAction) this.second;
                // The focus/metering work is posted to the control's own executor rather than run
                // on the calling thread. Zoom below follows the same pattern with a different task
                // mode.
                RaceMainRefreshTask task = new RaceMainRefreshTask(control, completer, action, 1);
                control.executor.execute(task);
                return "startFocusAndMetering";
            }
            case 2: {
                ZoomControl zoomControl = (ZoomControl) this.first;
                ZoomRatioValue ratio = (ZoomRatioValue) this.second;
                ((Executor) zoomControl.executor).execute(new RaceMainRefreshTask(zoomControl, completer, ratio, 2));
                return "setZoomRatio";
            }
            case 4: {
                CameraRuntime runtime = (CameraRuntime) this.first;
                Context context = (Context) this.second;
                Executor executor = runtime.executor;
                // The elapsed-realtime timestamp is taken at call time, before the init task is
                // queued, and is passed into it with the runtime, the context and the executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new InitTask(runtime, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            }
            case 5: {
                CameraDefaults capture = (CameraDefaults) this.first;
                PictureRequest request = (PictureRequest) this.second;
                // The completer is hooked to the capture's pending work first.
                capture.pendingWork.whenDone(new CallbackDispatcher(completer, 2), ParcelWriter.callbackExecutor());
                // The pipeline is created at most once under the pipelineRef lock. Later requests
                // reuse the stored pipeline.
                synchronized (capture.pipelineRef) {
                    if (capture.pipelineRef.get() == null) {
                        capture.pipelineRef.set(capture.createPipeline());
                    }
                }
                PendingResult pending = capture.submitRequest(request);
                // The outcome of the submitted request resolves the completer through a callback
                // on the capture's sequential executor.
                FutureUtils.addCallback(pending, new androidx.appcompat.widget.z_2(capture, completer, 14),
                        capture.sequentialExecutor);
                CancelForwarder cancelForwarder = new CancelForwarder(pending, 0);
                InlineExecutor executor = ParcelWriter.directExecutor();
                CompleterFuture future = completer.future;
                if (future != null) {
                    // Cancellation is forwarded from the completer's future to the pending
                    // request, but only when the completer has a future.
                    future.addListener(cancelForwarder, executor);
                }
                return "takePictureInternal";
            }
            case 6:
                initializeCameraX(completer);
                return "ProcessCameraProvider-initializeCameraX";
            default: {
                TextureSurfaceView surfaceView = (TextureSurfaceView) this.first;
                Surface surface = (Surface) this.second;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                // The surface is handed to the view's surface request, and a SurfaceResultListener
                // receives the completer along with the result.
                surfaceView.surfaceRequest.provideSurface(surface, ParcelWriter.directExecutor(),
                        new SurfaceResultListener(completer, 1));
                return "provideSurface[request=" + surfaceView.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }

    @Override
    public final void run() {
        // Type 18 stores a response, types 19 to 21 report dismiss, action and display-error
        // events, and the default caches rate limits.
        switch (this.type) {
            case 18:
                ((ResponseHolder) this.first).response = (CampaignState) this.second;
                return;
            case 19: {
                DisplayState state = (DisplayState) this.first;
                DismissReason reason = (DismissReason) this.second;
                DisplayCallbacksHandler handler = (DisplayCallbacksHandler) state.callbacks;
                CampaignMessage message = (CampaignMessage) state.message;
                // Test messages skip installation-id logging and the analytics event. Real ones
                // fetch the installation id and log through a listener on the handler's executor,
                // then log "fiam_dismiss" with false.
                if (!message.metadata.isTestMessage) {
                    Task task = ((InstallationsApi) handler.installations).getId();
                    RaceLoadSuccessListener raceLoadSuccessListener = new RaceLoadSuccessListener(handler, message, reason, 1);
                    task.addOnSuccessListener(handler.listenerExecutor, raceLoadSuccessListener);
                    handler.logEvent(message, "fiam_dismiss", false);
                }
                Iterator it = handler.listeners.dismissListeners.values().iterator();
                while (it.hasNext()) {
                    StringFormatter.consume(it.next());
                    throw null;
                }
                return;
            }
            case 20: {
                DisplayState state = (DisplayState) this.first;
                DisplayCallbacksHandler handler = (DisplayCallbacksHandler) state.callbacks;
                CampaignMessage message = (CampaignMessage) state.message;
                if (!message.metadata.isTestMessage) {
                    Task task = ((InstallationsApi) handler.installations).getId();
                    ActionLogListener actionLogListener = new ActionLogListener(handler, message, 1);
                    task.addOnSuccessListener(handler.listenerExecutor, actionLogListener);
                    // Action clicks log "fiam_action" with true, unlike the dismiss case.
                    handler.logEvent(message, "fiam_action", true);
                }
                Iterator it2 = handler.listeners.actionListeners.values().iterator();
                while (it2.hasNext()) {
                    StringFormatter.consume(it2.next());
                    throw null;
                }
                return;
            }
            case 21: {
                DisplayState state = (DisplayState) this.first;
                DisplayErrorReason errorReason = (DisplayErrorReason) this.second;
                DisplayCallbacksHandler handler = (DisplayCallbacksHandler) state.callbacks;
                CampaignMessage message = (CampaignMessage) state.message;
                // Display errors for non-test messages only log through the installation-id
                // listener; no logEvent call is made here.
                if (!message.metadata.isTestMessage) {
                    Task task = ((InstallationsApi) handler.installations).getId();
                    RaceLoadSuccessListener raceLoadSuccessListener2 = new RaceLoadSuccessListener(handler, message, errorReason, 2);
                    task.addOnSuccessListener(handler.listenerExecutor, raceLoadSuccessListener2);
                }
                Iterator it3 = handler.listeners.errorListeners.values().iterator();
                while (it3.hasNext()) {
                    StringFormatter.consume(it3.next());
                    throw null;
                }
                return;
            }
            default: {
                RateLimiterClient client = (RateLimiterClient) this.first;
                RateLimitState limits = (RateLimitState) this.second;
                RateLimitState emptyLimits = RateLimiterClient.EMPTY_LIMITS;
                // The cache becomes a present MaybeValue holding the captured limits.
                client.cachedLimits = MaybeValue.just(limits);
                return;
            }
        }
    }

    /**
     * Type 8 links a credential after sign-in, type 16 opens a call on a resolved channel, and the
     * default type handles a broadcast fallback.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (this.type) {
            case 8: {
                AuthError credential = (AuthError) this.first;
                LinkStateBuilder linkState = (LinkStateBuilder) this.second;
                // getResult(Exception.class) rethrows the task's failure if it is an Exception, so
                // a failed sign-in fails this continuation.
                AuthResult result = (AuthResult) task.getResult(Exception.class);
                // With no credential, the sign-in result is passed through as a completed task.
                // Otherwise the user is linked with the credential, ResultHandler(17) continues
                // with the link state, and failures are logged.
                return credential == null ? Tasks.forResult(result)
                        : ((AuthResultWrapper) result).user.linkWithCredential(credential).continueWithTask(new ResultHandler(linkState, 17))
                        .addOnFailureListener(new FailureLogger("WBPasswordHandler", "linkWithCredential+merge failed."));
            }
            case 16: {
                f4_2 holder = (f4_2) this.first;
                MethodInfo method = (MethodInfo) this.second;
                // The channel comes from the finished task, and the call uses the call settings
                // stored in holder.d.
                return Tasks.forResult(((ManagedRpcChannel) task.getResult()).newCall(method, (CallSettings) holder.d));
            }
            default: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = BroadcastProcessor.lock;
                // Result code 402 falls back to delivering the intent through the bound service.
                return com.bumptech.glide.d_2.x() && ((Integer) task.getResult()).intValue() == 402
                        ? BroadcastProcessor.bindToService(context, intent).continueWith(new ExecutorLambda(9), new MultiFunction(24))
                        : task;
            }
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as it is.
     * Declaring a RuntimeException return type lets callers write throw rethrow(...), although the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
