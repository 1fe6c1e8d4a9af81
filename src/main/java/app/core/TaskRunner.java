/*
 * Runs one of several unrelated background jobs, chosen by kind, against a target object that
 * run() casts to the type its branch expects, so a mismatched target ends in ClassCastException.
 * The jobs include waiting out deadlines on a queue, starting an HTTP/2 task and tearing down its
 * connection, connecting a WebSocket and pumping its outgoing buffers, and showing an in-app
 * window over an activity. Others build a database repo's session and sync trees while replaying
 * persisted writes, or scan disk-cached packs. Branches read and change their target's fields
 * directly, so the target's own locking and state rules apply.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.animation.SlideInListener;
import app.appinfo.AppInstance;
import app.binding.BindingWrapper;
import app.cache.CachePolicy;
import app.callbacks.DismissCallback;
import app.config.ActionCallback;
import app.continuation.CombinedContinuation;
import app.database.DatabaseException;
import app.dispatch.DelegatingCallback;
import app.dispatch2.TaskDispatcher;
import app.events.ConnectionEvents;
import app.executor.TaskExecutor;
import app.handshake.HandshakeHelper;
import app.http2.Http2Connection;
import app.http2.Http2Task;
import app.inapp.InAppDisplay;
import app.inapp.ShowRequest;
import app.inject.ProviderUtils;
import app.installations.InstallationProvider;
import app.layouts.DismissibleBinding;
import app.listeners.PackSuccessListener;
import app.logging.EventBus;
import app.logging.LogWrapper;
import app.noop.NoopPersistence;
import app.persistence.DefaultPersistenceManager;
import app.persistence.PersistenceManager;
import app.platform.BackgroundStateListener;
import app.platform.DiskStorageEngine;
import app.platform.ListenableTokenProvider;
import app.race.bridge.ProxyHub;
import app.realtime.BackoffMetadata;
import app.realtime.RealtimeFetcher;
import app.server.ServerValues;
import app.session.Session;
import app.session.SessionConfig;
import app.session.SessionConnection;
import app.session.SessionTask;
import app.session.TokenRequest;
import app.snapshot.Node;
import app.state.StateHolder;
import app.status.CloseStatus;
import app.stream.StreamController;
import app.stream.StreamState;
import app.text.DatabasePaths;
import app.timing.DeadlineQueue;
import app.dispatch2.TimeOffsets;
import app.tokens.TokenAdapter;
import app.util.CastHelper;
import app.util2.FlexibleWrapper;
import app.websocket.WebSocketClient;
import app.websocket.WebSocketException;
import app.websocket.WebSocketWriter;
import app.window.EntranceAnimator;
import app.window.FiamWindowManager;
import app.window.SwipeDismissTouchListener;
import app.window.WindowConfig;
import app.window.WindowSwipeDismissTouchListener;
import app.work.AppCheckController;
import app.work.CacheEntry;
import app.work.InfoKeys;
import app.work.ListResolver;
import app.work.ListResolverStep;
import app.work.MergeOperation;
import app.work.MergeSet;
import app.work.Observer;
import app.work.RepoInfo;
import app.work.RepoSyncListener;
import app.work.SyncOp;
import app.work.TokenProvider;
import app.work.UpdateHandler;

/**
 * A job is fixed at construction because kind and target are final. run() returns nothing, so
 * outcomes surface through the target's fields, callbacks, logging or thrown exceptions.
 */
public final class TaskRunner implements Runnable {

    /**
     * Branch selector: values 0 to 12 have their own branch, and any other value falls to default,
     * which behaves like 12.
     */
    public final int kind;
    /**
     * Cast inside run() to whatever type the chosen branch needs.
     */
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Waits until the queue reports no further deadline. Each pass asks the queue for the delay
     * from the current System.nanoTime. A delay of -1 ends the method, other non-positive values
     * re-ask at once, and a positive delay waits on the queue's monitor for at most that long, so
     * a notify on the queue wakes it early. InterruptedException is swallowed, so an interrupt
     * only cuts the current wait short.
     */
    private void awaitNextDeadline() {
        while (true) {
            long nanoTime = System.nanoTime();
            DeadlineQueue deadlineQueue = (DeadlineQueue) this.target;
            long nextDelay = deadlineQueue.nextDelay(nanoTime);
            if (nextDelay == -1) {
                return;
            }
            if (nextDelay > 0) {
                // Object.wait takes milliseconds plus a nanosecond remainder below one million, so
                // a delay of 2,500,000 ns becomes 2 ms and 500,000 ns.
                long millis = nextDelay / 1000000;
                long nanos = nextDelay - (1000000 * millis);
                // wait must hold the queue's monitor, otherwise it throws
                // IllegalMonitorStateException.
                synchronized (deadlineQueue) {
                    try {
                        deadlineQueue.wait(millis, (int) nanos);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    /**
     * Submits the task's runnable to its executor first. Then, while holding the task's lock, it
     * sets maxIdle to Integer.MAX_VALUE and calls scheduleShutdown, so both happen as one step
     * under that lock.
     */
    private void startHttp2Task() {
        Http2Task http2Task = (Http2Task) this.target;
        http2Task.executor.execute(http2Task.runnable);
        synchronized (http2Task.lock) {
            http2Task.maxIdle = Integer.MAX_VALUE;
            http2Task.scheduleShutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                awaitNextDeadline();
                return;
            case 11:
                startHttp2Task();
                return;
            // Tears down an HTTP/2 connection in three steps: flush the buffered bytes, close the
            // sink, then close the socket. Each step has its own try, so an IOException in one is
            // reported to the transport, cast to Http2Task, and the later closes still run.
            case 10: {
                Http2Connection http2Connection = (Http2Connection) this.target;
                try {
                    // Writes only when a sink exists and the buffer holds at least one byte,
                    // passing the whole buffered size.
                    if (http2Connection.sink != null && http2Connection.buffer.size > 0L) {
                        http2Connection.sink.write(http2Connection.buffer, http2Connection.buffer.size);
                    }
                } catch (IOException e) {
                    ((Http2Task) http2Connection.transport).onException(e);
                }
                try {
                    if (http2Connection.sink != null) {
                        http2Connection.sink.close();
                    }
                } catch (IOException e) {
                    ((Http2Task) http2Connection.transport).onException(e);
                }
                try {
                    if (http2Connection.socket != null) {
                        http2Connection.socket.close();
                    }
                } catch (IOException e) {
                    ((Http2Task) http2Connection.transport).onException(e);
                }
                return;
            }
            // Does nothing unless the fetcher allows a fetch. Inside a backoff window, where now
            // is before backoffEndTime, it only schedules a retry; otherwise it starts the
            // installation id and token fetches together.
            case 9: {
                RealtimeFetcher fetcher = (RealtimeFetcher) this.target;
                if (fetcher.canFetch()) {
                    BackoffMetadata backoffMetadata = fetcher.metadataStore.getBackoffMetadata();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (new Date(currentTimeMillis).before(backoffMetadata.backoffEndTime)) {
                        fetcher.scheduleRetry();
                    } else {
                        InstallationProvider installations = (InstallationProvider) fetcher.installations;
                        Task idTask = installations.fetchId();
                        Task tokenTask = installations.fetchToken();
                        // whenAllComplete finishes once both tasks finish, whether they succeed or
                        // fail, so the continuation receives both tasks and can inspect each
                        // result itself.
                        Task whenAllComplete = Tasks.whenAllComplete(idTask, tokenTask);
                        CombinedContinuation continuation = new CombinedContinuation(fetcher, idTask, tokenTask, 12);
                        ScheduledExecutorService executor = fetcher.executor;
                        Task continueWithTask = whenAllComplete.continueWithTask(executor, continuation);
                        // Wrapping the continuation's task in another whenAllComplete makes
                        // ActionCallback run on the fetcher's executor even when that task fails.
                        Tasks.whenAllComplete(continueWithTask).continueWith(executor, new ActionCallback(3, fetcher, continueWithTask));
                    }
                }
                return;
            }
            case 8: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.V == null) {
                    appStartTrace.e0 = true;
                }
                return;
            }
            // Shows an in-app binding as its own window over the activity. A new window is
            // refused, with an error log, while the previous binding's root view is still shown or
            // while the activity is finishing.
            case 7: {
                ShowRequest showRequest = (ShowRequest) this.target;
                FiamWindowManager fiamWindowManager = showRequest.display.windowManager;
                BindingWrapper bindingWrapper = showRequest.bindingWrapper;
                Activity activity = showRequest.activity;
                BindingWrapper current = fiamWindowManager.current;
                if (current != null && current.getRootView().isShown()) {
                    SharedUtils.logError("Fiam already active. Cannot show new Fiam.");
                } else {
                    if (activity.isFinishing()) {
                        SharedUtils.logError("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        WindowConfig config = bindingWrapper.getConfig();
                        // Size and flags come from the binding's config; the window type and pixel
                        // format are fixed values.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(config.width.intValue(), config.height.intValue(), 1003, config.windowFlags.intValue(), -3);
                        Rect insets = FiamWindowManager.getInsets(activity);
                        // When the gravity contains all bits of 48, the window's y offset becomes
                        // the top inset; for example, an inset of 63 px places the window 63 px
                        // down.
                        if ((config.gravity.intValue() & 48) == 48) {
                            layoutParams.y = insets.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = config.gravity.intValue();
                        layoutParams.windowAnimations = 0;
                        WindowManager windowService = (WindowManager) activity.getSystemService("window");
                        windowService.addView(bindingWrapper.getRootView(), layoutParams);
                        // Insets are read again after addView, but only to be logged.
                        Rect newInsets = FiamWindowManager.getInsets(activity);
                        SharedUtils.logFloatPair("Inset (top, bottom)", newInsets.top, newInsets.bottom);
                        SharedUtils.logFloatPair("Inset (left, right)", newInsets.left, newInsets.right);
                        // Only dismissible bindings get swipe-to-dismiss on their dialog view. A
                        // config width of -1 uses the plain listener; any other width uses the
                        // window variant, which also receives the layout params, the window
                        // manager and the binding.
                        if (bindingWrapper instanceof DismissibleBinding) {
                            DismissCallback dismissCallback = new DismissCallback(fiamWindowManager, bindingWrapper, 9);
                            SwipeDismissTouchListener touchListener;
                            if (config.width.intValue() == -1) {
                                View view = bindingWrapper.getDialogView();
                                touchListener = new SwipeDismissTouchListener(view, dismissCallback);
                            } else {
                                View view = bindingWrapper.getDialogView();
                                touchListener = new WindowSwipeDismissTouchListener(view, dismissCallback, layoutParams, windowService, bindingWrapper);
                            }
                            bindingWrapper.getDialogView().setOnTouchListener(touchListener);
                        }
                        // The visibility check at the top of this branch reads this field on the
                        // next request.
                        fiamWindowManager.current = bindingWrapper;
                    }
                }
                // When config.animate is set, the root view is made fully transparent, measured,
                // and moved up by its measured height over 1 ms, with SlideInListener attached.
                // For example, a measured height of 120 px gives translationY -120.
                if (showRequest.bindingWrapper.getConfig().animate) {
                    InAppDisplay display = showRequest.display;
                    EntranceAnimator animator = display.animator;
                    Application application = display.application;
                    ViewGroup rootView = showRequest.bindingWrapper.getRootView();
                    rootView.setAlpha(0.0f);
                    rootView.measure(-2, -2);
                    int measuredHeight = rootView.getMeasuredHeight() * (-1);
                    Point point = new Point(0, measuredHeight);
                    rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new SlideInListener(rootView, application));
                }
                return;
            }
            // Closes the controller only if it reports itself open, moving it to
            // StreamState.Initial with CloseStatus.NORMAL.
            case 6: {
                StreamController streamController = (StreamController) this.target;
                if (streamController.isOpen()) {
                    streamController.close(StreamState.Initial, CloseStatus.NORMAL);
                }
                return;
            }
            // Writer thread body: take blocks until a buffer is queued, and each buffer is written
            // to the channel until stopped is set or the thread is interrupted.
            case 5: {
                WebSocketWriter writer = (WebSocketWriter) this.target;
                try {
                    while (!writer.stopped && !Thread.interrupted()) {
                        ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(buffer);
                    }
                    // Flush whatever is still queued after stopping.
                    int remaining = writer.queue.size();
                    // The count is taken once before draining, so buffers added while draining are
                    // not written here.
                    for (int i = 0; i < remaining; i++) {
                        ByteBuffer buffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(buffer);
                    }
                } catch (IOException e) {
                    // A write failure is reported to the event handler as a WebSocketException.
                    // The socket is closed only when the client is in state 3, which the connect
                    // branch sets after a successful handshake, and the client is shut down in
                    // every case.
                    WebSocketException error = new WebSocketException("IO Exception", e);
                    WebSocketClient webSocket = writer.webSocket;
                    webSocket.eventHandler.onError(error);
                    if (webSocket.state == 3) {
                        webSocket.closeSocket();
                    }
                    webSocket.shutdown();
                } catch (InterruptedException e) {
                }
                return;
            }
            // Connects the client on this thread: it opens the socket, sends the handshake
            // request, and reads and checks the response. It then wires up the streams and reads
            // incoming data until startReading returns. The finally block calls closeSocket on
            // every exit, including the early return and the end of reading.
            case 4: {
                WebSocketClient webSocket = (WebSocketClient) this.target;
                try {
                    Socket socket = webSocket.createSocket();
                    // The socket is published under the client's lock. If the client reached state
                    // 5 in the meantime, the new socket is closed and cleared and the connect
                    // stops. A failed close becomes a RuntimeException, which the Throwable
                    // handler below reports.
                    synchronized (webSocket) {
                        webSocket.socket = socket;
                        if (webSocket.state == 5) {
                            try {
                                webSocket.socket.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            webSocket.socket = null;
                            return;
                        }
                    }
                    InputStream inputStream = socket.getInputStream();
                    DataInputStream stream = new DataInputStream(inputStream);
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(webSocket.handshake.getRequestBytes());
                    // A header line may be at most 1000 bytes; a line that fills the buffer
                    // without ending in CR LF aborts with a WebSocketException.
                    byte[] line = new byte[1000];
                    ArrayList<String> headerLines = new ArrayList<>();
                    boolean headersComplete = false;
                    int lineLength = 0;
                    // Read CRLF-terminated header lines until the empty line that ends the handshake.
                    while (!headersComplete) {
                        // Bytes are read one at a time, so nothing past the blank line is consumed
                        // and any data after the headers stays in the stream handed to the reader.
                        int read = stream.read();
                        if (read == -1) {
                            throw new WebSocketException("Connection closed before handshake was complete");
                        }
                        line[lineLength] = (byte) read;
                        lineLength++;
                        if (line[lineLength - 1] == 10 && line[lineLength - 2] == 13) {
                            // The whole 1000-byte array is decoded, and trim strips both the CR LF
                            // and the zero bytes after it, since all are at or below the space
                            // character. A bare CR LF trims to an empty string and ends the
                            // headers.
                            String text = new String(line, WebSocketClient.CHARSET);
                            if (text.trim().equals("")) {
                                headersComplete = true;
                            } else {
                                headerLines.add(text.trim());
                            }
                            line = new byte[1000];
                            lineLength = 0;
                        } else if (lineLength == 1000) {
                            String message = "Unexpected long line in handshake: " + new String(line, WebSocketClient.CHARSET);
                            throw new WebSocketException(message);
                        }
                    }
                    // The first line is the status line and is checked separately from the
                    // headers.
                    String statusLine = headerLines.get(0);
                    HandshakeHelper.verifyStatusLine(statusLine);
                    headerLines.remove(0);
                    HashMap<String, String> headers = new HashMap<>();
                    for (String headerLine : headerLines) {
                        // Each header splits at the first colon-space. The name and value are
                        // lower-cased with Locale.US so the checks don't depend on the device
                        // locale, and a repeated name keeps its last value; for example, 'Upgrade:
                        // WebSocket' is stored as upgrade -> websocket.
                        String[] parts = headerLine.split(": ", 2);
                        String name = parts[0];
                        Locale locale = Locale.US;
                        headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
                    }
                    HandshakeHelper.verifyHeaders(headers);
                    WebSocketWriter writer = webSocket.writer;
                    // The writer and reader receive the streams only after verification. State 3
                    // is set before the writer thread starts, so the writer's failure path sees
                    // the connected state.
                    writer.channel = Channels.newChannel(outputStream);
                    webSocket.reader.input = stream;
                    webSocket.state = 3;
                    webSocket.writer.thread.start();
                    ConnectionEvents eventHandler = webSocket.eventHandler;
                    ((SessionConnection) eventHandler.target).executor.execute(new SessionTask(eventHandler, 0));
                    webSocket.reader.startReading();
                } catch (WebSocketException e) {
                    // Handshake and protocol errors are passed on unchanged; any other failure is
                    // wrapped with an 'error while connecting' message.
                    webSocket.eventHandler.onError(e);
                } catch (Throwable t) {
                    ConnectionEvents eventHandler = webSocket.eventHandler;
                    String message = "error while connecting: " + t.getMessage();
                    eventHandler.onError(new WebSocketException(message, t));
                } finally {
                    webSocket.closeSocket();
                }
                return;
            }
            // Builds the database repo's connection and state, then replays the writes saved by
            // persistence. The session gets a token request built from the repo's host, namespace
            // and secure flag. It also gets auth and app check token adapters and the path of a
            // directory named sslcache, which getDir creates under the application's data
            // directory.
            case 3: {
                AppCheckController appCheckController = (AppCheckController) this.target;
                RepoInfo repoInfo = appCheckController.repoInfo;
                String host = repoInfo.host;
                String namespace = repoInfo.namespace;
                boolean secure = repoInfo.secure;
                TokenRequest tokenRequest = new TokenRequest(0, host, namespace, secure);
                SyncOp syncOp = appCheckController.syncOp;
                TaskDispatcher platform = syncOp.getPlatform();
                EventBus eventBus = syncOp.eventBus;
                TokenProvider authTokenProvider = syncOp.authTokenProvider;
                TaskExecutor authExecutor = syncOp.getExecutor();
                TokenAdapter authTokens = new TokenAdapter(12, authTokenProvider, authExecutor);
                TokenProvider appCheckTokenProvider = syncOp.appCheckTokenProvider;
                TaskExecutor appCheckExecutor = syncOp.getExecutor();
                TokenAdapter appCheckTokens = new TokenAdapter(12, appCheckTokenProvider, appCheckExecutor);
                TaskExecutor sessionExecutor = syncOp.getExecutor();
                boolean persistenceEnabled = syncOp.persistenceEnabled;
                String clientName = syncOp.clientName;
                AppInstance app = syncOp.app;
                // ensureActive is called before the app's options are read for the application id.
                app.ensureActive();
                String applicationId = app.options.applicationId;
                String cachePath = ((Context) syncOp.getPlatform().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                SessionConfig sessionConfig = new SessionConfig(eventBus, authTokens, appCheckTokens, sessionExecutor, persistenceEnabled, clientName, applicationId, cachePath);
                Session session = new Session(sessionConfig, tokenRequest, appCheckController);
                ((AppInstance) platform.app).addStateListener(new BackgroundStateListener(session));
                appCheckController.session = session;
                TokenProvider authProvider = syncOp.authTokenProvider;
                TaskExecutor authListenerExecutor = syncOp.executorHolder.executor;
                DelegatingCallback authListener = new DelegatingCallback(appCheckController);
                ((ListenableTokenProvider) authProvider).addTokenChangeListener(authListenerExecutor, authListener);
                TokenProvider appCheckProvider = syncOp.appCheckTokenProvider;
                TaskExecutor appCheckListenerExecutor = syncOp.executorHolder.executor;
                CallbackAdapter appCheckListener = new CallbackAdapter(appCheckController, 5);
                ((ListenableTokenProvider) appCheckProvider).addTokenChangeListener(appCheckListenerExecutor, appCheckListener);
                appCheckController.session.initialize();
                String repoHost = appCheckController.repoInfo.host;
                PersistenceManager persistenceManager;
                // With persistence on, the storage key is the host, an underscore and the
                // persistence key, so host h and key k give h_k. A key already in usedKeys throws
                // DatabaseException, so each pair can be opened only once per usedKeys set. With
                // persistence off, a no-op manager is used.
                if (syncOp.persistenceEnabled) {
                    TaskDispatcher taskDispatcher = syncOp.persistenceKeys;
                    String persistenceKey = syncOp.persistenceKey;
                    String storageKey = TimeOffsets.concat(repoHost, "_", persistenceKey);
                    if (((Set) taskDispatcher.usedKeys).contains(storageKey)) {
                        String message = DatabasePaths.concat("SessionPersistenceKey '", persistenceKey, "' has already been used.");
                        throw new DatabaseException(message);
                    }
                    ((Set) taskDispatcher.usedKeys).add(storageKey);
                    DiskStorageEngine storageEngine = new DiskStorageEngine((Context) taskDispatcher.context, syncOp, storageKey);
                    CachePolicy cachePolicy = new CachePolicy(10485760L);
                    persistenceManager = new DefaultPersistenceManager(syncOp, storageEngine, cachePolicy);
                } else {
                    persistenceManager = new NoopPersistence();
                }
                // The info sync tree always uses no-op persistence; only the server sync tree uses
                // the manager chosen above.
                appCheckController.stateHolder = new StateHolder(4);
                appCheckController.proxyHub = new ProxyHub();
                appCheckController.dispatcher = new TaskDispatcher(12);
                NoopPersistence infoPersistence = new NoopPersistence();
                FlexibleWrapper infoListener = new FlexibleWrapper(appCheckController, 5);
                appCheckController.infoSyncTree = new ListResolver(syncOp, infoPersistence, infoListener);
                RepoSyncListener serverListener = new RepoSyncListener(appCheckController);
                appCheckController.serverSyncTree = new ListResolver(syncOp, persistenceManager, serverListener);
                // Replays stored user writes in stored order, and ids must strictly increase. Ids
                // 3 then 5 are accepted and leave nextWriteId at 6, while 5 then 5 throws
                // IllegalStateException. Because lastWriteId starts at Long.MIN_VALUE, any first
                // id other than that value passes.
                List writes = persistenceManager.loadUserWrites();
                HashMap serverValues = ServerValues.generate(appCheckController.serverClock);
                long lastWriteId = Long.MIN_VALUE;
                for (CacheEntry entry : (List<CacheEntry>) writes) {
                    Observer observer = new Observer(4, appCheckController, entry);
                    long writeId = entry.writeId;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    appCheckController.nextWriteId = 1L + writeId;
                    boolean overwrite = entry.isOverwrite();
                    LogWrapper operationLogger = appCheckController.operationLogger;
                    long restoredId = entry.writeId;
                    UpdateHandler path = entry.path;
                    // An overwrite is resent to the server as a 'p' request with the raw value.
                    // The server sync tree then applies the value, with server values resolved
                    // against the tree at that path.
                    if (overwrite) {
                        if (operationLogger.isDebugEnabled()) {
                            operationLogger.debug(null, com.google.android.material.datepicker.f_2.f("Restoring overwrite with id ", restoredId));
                        }
                        appCheckController.session.sendWrite("p", path.toPathString(), entry.getOverwrite().getValue(true), null, observer);
                        Node overwriteNode = entry.getOverwrite();
                        ListResolver serverSyncTree = appCheckController.serverSyncTree;
                        Node resolved = ServerValues.resolveNode(overwriteNode, new ListResolverStep(serverSyncTree, path), serverValues);
                        appCheckController.serverSyncTree.applyUserOverwrite(entry.path, entry.getOverwrite(), resolved, entry.writeId, false);
                    } else {
                        // A merge is resent as an 'm' request with the serialized merge. It is
                        // then applied to the server sync tree through a MergeOperation run inside
                        // the persistence runner's transaction.
                        if (operationLogger.isDebugEnabled()) {
                            operationLogger.debug(null, com.google.android.material.datepicker.f_2.f("Restoring merge with id ", restoredId));
                        }
                        appCheckController.session.sendWrite("m", path.toPathString(), entry.getMerge().serialize(), null, observer);
                        MergeSet resolvedMerge = ServerValues.resolveMerge(entry.getMerge(), appCheckController.serverSyncTree, path, serverValues);
                        ListResolver serverSyncTree = appCheckController.serverSyncTree;
                        UpdateHandler mergePath = entry.path;
                        MergeSet merge = entry.getMerge();
                        long mergeId = entry.writeId;
                        MergeOperation mergeOperation = new MergeOperation(serverSyncTree, false, mergePath, merge, mergeId, resolvedMerge);
                        List events = (List) serverSyncTree.persistenceRunner.runInTransaction(mergeOperation);
                    }
                    lastWriteId = writeId;
                }
                // After replay, the connected and authenticated info values both start at false.
                Boolean no = Boolean.FALSE;
                appCheckController.updateInfo(InfoKeys.CONNECTED, no);
                appCheckController.updateInfo(InfoKeys.AUTHENTICATED, no);
                return;
            }
            case 2: {
                Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    CastHelper.cast(iterator.next());
                    throw null;
                }
                return;
            }
            // Reports installed pack versions. It reads the pack state of each cache entry
            // directory and keeps only names with a non-null state. An IOException during the scan
            // is logged and stops the scan, leaving the states gathered so far.
            case 1: {
                PackLoader packLoader = (PackLoader) this.target;
                PackStatusService statusService = (PackStatusService) ((ProviderUtils) packLoader.serviceProvider).get();
                DiskCacheManager diskCacheManager = packLoader.diskCacheManager;
                HashMap<String, Long> versions = new HashMap<>();
                HashMap<String, PackState> states = new HashMap<>();
                try {
                    for (File file : (ArrayList<File>) diskCacheManager.listEntryDirs()) {
                        PackState packState = diskCacheManager.readPackState(file.getName());
                        if (packState != null) {
                            states.put(file.getName(), packState);
                        }
                    }
                } catch (IOException e) {
                    DiskCacheManager.logger.log(6, "Could not process directory while scanning installed packs: %s", new Object[]{e});
                }
                // For each pack, the staleness read from its directory picks a version
                // subdirectory, and that subdirectory's own staleness is reported. For example, a
                // pack p with staleness 3 reports the value read from p/3 under packsDir. The
                // first value is cast to int before it becomes the directory name.
                for (String packName : states.keySet()) {
                    File packsDir = diskCacheManager.packsDir();
                    int version = (int) DiskCacheManager.readStaleness(new File(packsDir, packName));
                    File packDir = new File(diskCacheManager.packsDir(), packName);
                    String versionName = String.valueOf(version);
                    versions.put(packName, DiskCacheManager.readStaleness(new File(packDir, versionName)));
                }
                androidx.emoji2.text.s_2 result = statusService.reportVersions(versions);
                // Each of the two listener registrations fetches its own executor from
                // executorProvider.
                ProviderUtils executorProvider = (ProviderUtils) packLoader.executorProvider;
                result.g((Executor) executorProvider.get(), new PackSuccessListener(diskCacheManager, 26));
                result.f((Executor) executorProvider.get(), LoggingListener.INSTANCE);
                return;
            }
            // Marks stale cache versions. Entries whose listFiles returns null, because they are
            // not directories or can't be read, are skipped; every other entry is touched, along
            // with each of its children.
            case 0: {
                DiskCacheManager diskCacheManager = (DiskCacheManager) this.target;
                ArrayList listEntryDirs = diskCacheManager.listEntryDirs();
                int size = listEntryDirs.size();
                for (int i = 0; i < size; i++) {
                    File file = (File) listEntryDirs.get(i);
                    if (file.listFiles() != null) {
                        DiskCacheManager.touchDirectory(file);
                        long readStaleness = DiskCacheManager.readStaleness(file);
                        // When the entry's staleness differs from the current version, an empty
                        // stale.tmp is created in the subdirectory named after that staleness;
                        // staleness 4 with current version 5 creates entry/4/stale.tmp.
                        // createNewFile leaves an existing marker as it is, and a failure is only
                        // logged.
                        if (diskCacheManager.versionSource.getVersion() != readStaleness) {
                            File file2 = new File(new File(file, String.valueOf(readStaleness)), "stale.tmp");
                            try {
                                file2.createNewFile();
                            } catch (IOException unused) {
                                DiskCacheManager.logger.log(6, "Could not write staleness marker.", new Object[0]);
                            }
                        }
                        File[] listFiles2 = file.listFiles();
                        int length = listFiles2.length;
                        for (int k = 0; k < length; k++) {
                            DiskCacheManager.touchDirectory(listFiles2[k]);
                        }
                    }
                }
                return;
            }
            default:
                awaitNextDeadline();
                return;
        }
    }
}
