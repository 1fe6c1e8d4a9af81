package app.dispatch2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the target and argument objects it was created with.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch taken by run(); each branch casts target and argument to its own types,
     * so a mismatched pair fails there with ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The order here is kind, target, argument; the other constructor takes the listener first and
     * the kind last.
     */
    public TaskRunnable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Waits on the termination future. On success it decrements the shared use counter and logs;
     * any exception from get() is logged with the stack trace passed in as argument and then
     * rethrown as IllegalArgumentException.
     */
    private final void reportSurfaceTermination() {
        cameraimpl.DeferrableSurface deferrableSurface = (cameraimpl.DeferrableSurface) this.target;
        String stackTrace = (String) this.argument;
        Size size = cameraimpl.DeferrableSurface.DEFAULT_SIZE;
        deferrableSurface.getClass();
        try {
            deferrableSurface.terminationFuture.get();
            deferrableSurface.logState(cameraimpl.DeferrableSurface.USE_COUNT_COUNTER.decrementAndGet(), cameraimpl.DeferrableSurface.TERMINATED_COUNT.get(), "Surface terminated");
        } catch (Exception e) {
            checks.Checks.warn("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
            // closed and useCount are read under the surface's lock so the message reports one
            // consistent state.
            synchronized (deferrableSurface.lock) {
                Object[] details = {deferrableSurface, Boolean.valueOf(deferrableSurface.closed), Integer.valueOf(deferrableSurface.useCount)};
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", details), e);
            }
        }
    }

    /**
     * Sends the changed table names to every registered observer except those whose a() returns
     * true. If nothing is registered, it returns at once.
     */
    private final void notifyTablesChanged() {
        androidx.room.t_2 tracker = (androidx.room.t_2) this.target;
        String[] tables = (String[]) this.argument;
        int ignored = androidx.room.r_2.b;
        checks.Checks.checkParameter(tracker, "this$0");
        checks.Checks.checkParameter(tables, "$tables");
        androidx.room.o_2 registry = tracker.b;
        // Observers get a copy, so they never hold the caller's array.
        String[] tableCopy = Arrays.copyOf(tables, tables.length);
        registry.getClass();
        checks.Checks.checkParameter(tableCopy, "tables");
        // The whole walk holds registry.k's monitor, so changes made under that same monitor
        // cannot interleave with it.
        synchronized (registry.k) {
            Iterator it = registry.k.iterator();
            while (true) {
                collection.EntryIterator entryIterator = (collection.EntryIterator) it;
                // This return is the only exit from the loop, reached once the entries run out.
                if (!entryIterator.hasNext()) {
                    return;
                }
                Map.Entry entry = (Map.Entry) entryIterator.next();
                checks.Checks.checkExpression(entry, "(observer, wrapper)");
                androidx.room.l_2 observer = (androidx.room.l_2) entry.getKey();
                androidx.room.m_2 observerWrapper = (androidx.room.m_2) entry.getValue();
                if (!observer.a()) {
                    observerWrapper.b(tableCopy);
                }
            }
        }
    }

    @Override
    public final void run() {
        // Every branch runs inside this try, so checked exceptions (such as the IOException from
        // case 11) reach sneakyThrow and leave run() unwrapped.
        try {
            Bitmap stamped;
            switch (this.kind) {
                case 0:
                    SessionHolder sessionHolder = (SessionHolder) this.target;
                    cameraimpl.Listener listener = (cameraimpl.Listener) this.argument;
                    // The listener is removed from both the set and the map so the two stay in
                    // step.
                    ApprovalHolder approvalHolder = sessionHolder.approvals;
                    ((Set) approvalHolder.listeners).remove(listener);
                    ((Map) approvalHolder.listenerMap).remove(listener);
                    return;
                case 1:
                    SessionHolder sessionHolder2 = (SessionHolder) this.target;
                    concurrent.Completer completer = (concurrent.Completer) this.argument;
                    // The sequence number is taken before the task is built, so the task carries
                    // this exact value.
                    long sequence = sessionHolder2.nextSequence();
                    SessionTask sessionTask = new SessionTask(sessionHolder2, 0, sequence);
                    // The task's outcome is forwarded into the completer on the calling thread.
                    async.Futures.propagate(true, adapter.FutureAdapter.getFuture(sessionTask), completer, executors.ParcelWriter.direct());
                    return;
                case 2:
                    ((cameraimpl.Listener) this.argument).onPreviewChanged((preview.PreviewHolder) this.target);
                    return;
                case 3:
                    ((cameraimpl.Listener) this.argument).onWidgetChanged((androidx.appcompat.widget.z_2) this.target);
                    return;
                case 4:
                    final ResultWatcher resultWatcher = (ResultWatcher) this.target;
                    final TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.argument;
                    final int watcherId = ResultWatcher.DEFAULT_ID;
                    resultWatcher.getClass();
                    // Matches are gathered first and removed afterwards; removing inside the
                    // for-each would break the iteration with ConcurrentModificationException.
                    HashSet matched = new HashSet<>();
                    Set watched = (Set) resultWatcher.listeners;
                    for (DiskCacheManager candidate : (Set<DiskCacheManager>) watched) {
                        if (candidate.matches(totalCaptureResult)) {
                            matched.add(candidate);
                        }
                    }
                    if (!matched.isEmpty()) {
                        watched.removeAll(matched);
                    }
                    return;
                case 5:
                    UseCaseTracker useCaseTracker = (UseCaseTracker) this.target;
                    String useCaseId = (String) this.argument;
                    useCaseTracker.getClass();
                    useCaseTracker.log("Use case " + useCaseId + " INACTIVE", null);
                    // The use case is marked inactive before the session update, so the update
                    // already sees the new state.
                    useCaseTracker.useCaseState.markInactive(useCaseId);
                    useCaseTracker.updateSession();
                    return;
                case 6:
                    cameracore.ResetCallback resetCallback = (cameracore.ResetCallback) (cameraimpl.ErrorListener) this.target;
                    int resetKind = resetCallback.kind;
                    Size resetResolution = resetCallback.resolution;
                    String resetCameraId = resetCallback.cameraId;
                    Object resetConfig = resetCallback.config;
                    cameracore.CameraUseCase resetUseCase = resetCallback.useCase;
                    // Rebuilds the pipeline of a use case that is still bound to the same camera
                    switch (resetKind) {
                        case 0: {
                            cameracore.CameraDefaults captureUseCase = (cameracore.CameraDefaults) resetUseCase;
                            cameraimpl.CaptureConfig captureConfig = (cameraimpl.CaptureConfig) resetConfig;
                            // The capture pipeline is cleared even when the camera check below
                            // fails, so in that case the use case is left without a pipeline.
                            captureUseCase.clearPipeline();
                            // A rebuild happens only while a camera is attached and its id equals
                            // the one captured in the callback; otherwise the reset is dropped.
                            if (captureUseCase.getCamera() == null ? false : Objects.equals(resetCameraId, captureUseCase.getCameraId())) {
                                // The new builder is kept in sessionConfigBuilder before its
                                // build() result is applied.
                                captureUseCase.updateSessionConfig((captureUseCase.sessionConfigBuilder = captureUseCase.createCapturePipeline(resetCameraId, captureConfig, resetResolution)).build());
                                captureUseCase.notifyReset();
                            }
                            break;
                        }
                        default: {
                            cameracore.FallbackDefaults previewUseCase = (cameracore.FallbackDefaults) resetUseCase;
                            cameraimpl.PreviewConfig previewConfig = (cameraimpl.PreviewConfig) resetConfig;
                            cameracore.PreviewDefaults previewDefaults = cameracore.FallbackDefaults.DEFAULTS;
                            // Unlike the capture branch, the preview pipeline is not cleared when
                            // the camera check fails.
                            if (previewUseCase.getCamera() == null ? false : Objects.equals(resetCameraId, previewUseCase.getCameraId())) {
                                previewUseCase.updateSessionConfig(previewUseCase.createPreviewPipeline(resetCameraId, previewConfig, resetResolution).build());
                                previewUseCase.notifyReset();
                            }
                            break;
                        }
                    }
                    return;
                case 7:
                    Surface surface = (Surface) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    surface.release();
                    surfaceTexture.release();
                    return;
                case 8:
                    androidx.appcompat.widget.z_2 widget = (androidx.appcompat.widget.z_2) this.target;
                    cameraimpl.Receiver receiver = (cameraimpl.Receiver) this.argument;
                    widget.getClass();
                    receiver.receive(widget);
                    return;
                case 9:
                    cameracore.CaptureProcessorPipeline captureProcessorPipeline = (cameracore.CaptureProcessorPipeline) this.target;
                    cameracore.ImageProxyCloser imageProxyCloser = (cameracore.ImageProxyCloser) this.argument;
                    boolean pipelineClosed;
                    // Only the closed flag is read under the lock; the processing itself runs
                    // without holding it.
                    synchronized (captureProcessorPipeline.lock) {
                        pipelineClosed = captureProcessorPipeline.closed;
                    }
                    if (!pipelineClosed) {
                        Size imageSize = new Size(imageProxyCloser.getWidth(), imageProxyCloser.getHeight());
                        captureProcessorPipeline.inputHolder.getClass();
                        // This takes the first key of the input bundle; an empty bundle makes
                        // next() throw NoSuchElementException, and a missing or non-Integer value
                        // fails on the cast or unboxing below.
                        String inputId = (String) captureProcessorPipeline.inputHolder.getBundle().entries.keySet().iterator().next();
                        int inputValue = (Integer) captureProcessorPipeline.inputHolder.getBundle().get(inputId);
                        cameracore.ProcessingRequest processingRequest = new cameracore.ProcessingRequest(imageProxyCloser, imageSize, captureProcessorPipeline.inputHolder);
                        // The input holder is consumed here, so each stored input feeds exactly
                        // one request.
                        captureProcessorPipeline.inputHolder = null;
                        ProcessRequest processRequest = new ProcessRequest(inputId, Collections.singletonList(Integer.valueOf(inputValue)));
                        processRequest.addImage(processingRequest);
                        try {
                            captureProcessorPipeline.processor.process(processRequest);
                        } catch (Exception processingError) {
                            checks.Checks.warn("CaptureProcessorPipeline", "Post processing image failed! " + processingError.getMessage());
                        }
                    }
                    synchronized (captureProcessorPipeline.lock) {
                        captureProcessorPipeline.processing = false;
                    }
                    // Runs after processing is cleared, letting a close that arrived during
                    // processing complete now.
                    captureProcessorPipeline.finishIfClosed();
                    return;
                case 10:
                    cameracore.CameraDefaults unboundUseCase = (cameracore.CameraDefaults) this.target;
                    app.race.ui3.CaptureRequest2 request = (app.race.ui3.CaptureRequest2) this.argument;
                    cameracore.CameraConfig defaults = cameracore.CameraDefaults.DEFAULT_CONFIG;
                    unboundUseCase.getClass();
                    new cameracore.CameraException(4, "Not bound to a valid Camera [" + unboundUseCase + "]", null);
                    request.getClass();
                    return;
                case 11:
                    // Stamps the capture details on the photo, compresses it and saves it to MediaStore
                    cameracore.ImageCaptureCore imageCaptureCore = (cameracore.ImageCaptureCore) this.target;
                    cameracore.ImageProxyCloser capturedImage = (cameracore.ImageProxyCloser) this.argument;
                    app.race.ui3.CaptureRequest2 captureCallback = imageCaptureCore.callback;
                    captureCallback.getClass();
                    checks.Checks.checkParameter(capturedImage, "image");
                    String[] permissions = ZalsaLixFragment.CAMERA_PERMISSIONS;
                    ZalsaLixFragment zalsaLixFragment = captureCallback.fragment;
                    zalsaLixFragment.getClass();
                    // Copies the whole of plane 0 from its current position to its limit; a buffer
                    // that does not decode fails the check below.
                    ByteBuffer buffer = capturedImage.getPlanes()[0].getBuffer();
                    checks.Checks.checkExpression(buffer, "planeProxy.buffer");
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    checks.Checks.checkExpression(decoded, "decodeByteArray(bytes, 0, bytes.size)");
                    Activity activity = zalsaLixFragment.activitySaved;
                    if (activity == null) {
                        checks.Checks.throwUninitialized("activitySaved");
                        throw null;
                    }
                    // The unstamped bitmap goes to the UI thread before the caption is drawn.
                    activity.runOnUiThread(new app.zalsalix.dispatch.DispatchTask(4, zalsaLixFragment, decoded));
                    long takenAt = captureCallback.timestamp;
                    // Hours, minutes, seconds and the date are all formatted in the Asia/Kolkata
                    // zone, whatever the device zone is.
                    String hours = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("HH"), takenAt, "formater.format(calender.timeInMillis)");
                    String minutes = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("mm"), takenAt, "formater.format(calender.timeInMillis)");
                    String seconds = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("ss"), takenAt, "formater.format(calender.timeInMillis)");
                    app.race.ui3.ZalsaLixFragmentArgs raceArgs = zalsaLixFragment.args;
                    if (raceArgs == null) {
                        checks.Checks.throwUninitialized("args");
                        throw null;
                    }
                    int imageType = raceArgs.imageType;
                    // imageType 2 gives a "Liberation Image" caption and 3 a "Loft Image" caption;
                    // any other value gives the caption with distance and, for single-device
                    // races, the device index.
                    if (imageType != 2) {
                        if (imageType != 3) {
                            String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                            app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                            if (branchArgs == null) {
                                checks.Checks.throwUninitialized("args");
                                throw null;
                            }
                            // Builds "Date - d\nTime - hH: mM: sS\nLocation- lat,lon\nDistance
                            // From Loft- x", four lines before the optional device line.
                            StringBuilder builder = TimeOffsets.startBuilder("Date - ", date, "\nTime - ", hours, "H: ");
                            TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                            builder.append(raceArgs.latitude);
                            builder.append(",");
                            builder.append(raceArgs.longitude);
                            builder.append("\nDistance From Loft- ");
                            builder.append(branchArgs.distance);
                            String caption = builder.toString();
                            Object race = ((zalsalix.RaceViewModel) zalsaLixFragment.viewModel.getValue()).race.d();
                            checks.Checks.checkNotNull(race);
                            if (((RaceModelNew) race).getSingleDevice()) {
                                caption = caption + "\nDevice-" + ((zalsalix.RaceViewModel) zalsaLixFragment.viewModel.getValue()).selectedCatIndex;
                            }
                            zalsaLixFragment.requireContext().getResources();
                            Bitmap.Config config = decoded.getConfig();
                            // getConfig() can return null, and both copy() and Canvas need a known
                            // config, so ARGB_8888 is used then.
                            if (config == null) {
                                config = Bitmap.Config.ARGB_8888;
                            }
                            // The copy must be mutable, because Canvas draws straight into it.
                            stamped = decoded.copy(config, true);
                            Canvas canvas = new Canvas(stamped);
                            // Flag 1 is ANTI_ALIAS_FLAG.
                            Paint paint = new Paint(1);
                            // Text scales with the image's geometric size: for 4000x3000,
                            // sqrt(12,000,000) ≈ 3464, /250 ≈ 13.86, so the text size is about
                            // 138.6 px.
                            float scale = (float) (Math.sqrt(canvas.getHeight() * canvas.getWidth()) / 250);
                            // -1 is opaque white, used for both the text and its shadow.
                            paint.setColor(-1);
                            paint.setTextSize(10 * scale);
                            paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
                            Rect rect = new Rect();
                            // Counts caption lines so the shaded band can be sized to them.
                            int lineCount = 0;
                            for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                                lineCount++;
                            }
                            // The bounds are measured for the whole caption; the band height and
                            // the first baseline are derived from rect.height().
                            paint.getTextBounds(caption, 0, caption.length(), rect);
                            float textY = 0.0f + rect.height();
                            Paint shade = new Paint();
                            shade.setColor(Color.parseColor("#66000000"));
                            // Draws a semi-transparent black band from the top, lineCount + 1 text
                            // heights tall (5 for a four-line caption), behind the white text.
                            canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                            for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                                canvas.drawText(line, 0.0f, textY, paint);
                                // Each following line moves down by the font's full line height
                                // (descent − ascent).
                                textY += paint.descent() - paint.ascent();
                            }
                        } else {
                            String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                            app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                            if (branchArgs == null) {
                                checks.Checks.throwUninitialized("args");
                                throw null;
                            }
                            // Same layout as the default caption, minus the distance and device
                            // lines.
                            StringBuilder builder = TimeOffsets.startBuilder("Loft Image:\nDate - ", date, "\nTime - ", hours, "H: ");
                            TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                            builder.append(branchArgs.latitude);
                            builder.append(",");
                            builder.append(branchArgs.longitude);
                            String caption = builder.toString();
                            zalsaLixFragment.requireContext().getResources();
                            Bitmap.Config config = decoded.getConfig();
                            if (config == null) {
                                config = Bitmap.Config.ARGB_8888;
                            }
                            stamped = decoded.copy(config, true);
                            Canvas canvas = new Canvas(stamped);
                            Paint paint = new Paint(1);
                            float scale = (float) (Math.sqrt(canvas.getHeight() * canvas.getWidth()) / ((long) 250));
                            paint.setColor(-1);
                            paint.setTextSize(10 * scale);
                            paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
                            Rect rect = new Rect();
                            int lineCount = 0;
                            for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                                lineCount++;
                            }
                            paint.getTextBounds(caption, 0, caption.length(), rect);
                            float textY = 0.0f + rect.height();
                            Paint shade = new Paint();
                            shade.setColor(Color.parseColor("#66000000"));
                            canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                            for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                                canvas.drawText(line, 0.0f, textY, paint);
                                textY += paint.descent() - paint.ascent();
                            }
                        }
                    } else {
                        String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                        app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                        if (branchArgs == null) {
                            checks.Checks.throwUninitialized("args");
                            throw null;
                        }
                        // Same layout as the loft caption, headed "Liberation Image:".
                        StringBuilder builder = TimeOffsets.startBuilder("Liberation Image:\nDate - ", date, "\nTime - ", hours, "H: ");
                        TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                        builder.append(branchArgs.latitude);
                        builder.append(",");
                        builder.append(branchArgs.longitude);
                        String caption = builder.toString();
                        zalsaLixFragment.requireContext().getResources();
                        Bitmap.Config config = decoded.getConfig();
                        if (config == null) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        stamped = decoded.copy(config, true);
                        Canvas canvas = new Canvas(stamped);
                        Paint paint = new Paint(1);
                        float scale = (float) (Math.sqrt(canvas.getHeight() * canvas.getWidth()) / ((long) 250));
                        paint.setColor(-1);
                        paint.setTextSize(10 * scale);
                        paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
                        Rect rect = new Rect();
                        int lineCount = 0;
                        for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                            lineCount++;
                        }
                        paint.getTextBounds(caption, 0, caption.length(), rect);
                        float textY = 0.0f + rect.height();
                        Paint shade = new Paint();
                        shade.setColor(Color.parseColor("#66000000"));
                        canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                        for (String line : (List<String>) text.StringUtils.split(caption, new String[]{"\n"})) {
                            canvas.drawText(line, 0.0f, textY, paint);
                            textY += paint.descent() - paint.ascent();
                        }
                    }
                    Context fragmentContext = zalsaLixFragment.requireContext();
                    // The stamped image goes through the converter with the preset from
                    // AUTOMATIC_FIVE; the result's format and quality drive the re-encode below.
                    output.ImageOutput imageOutput = cameracore.IterableUtils.compress(new conversion.ImageConverter(fragmentContext, new app.image.ImageSource(stamped)), navigation.NavigationLambda.AUTOMATIC_FIVE);
                    new encoding.Encoder();
                    Bitmap compressedSource = imageOutput.getBitmap();
                    Bitmap compressed;
                    // A missing or zero-sized result leaves compressed null, and then nothing is
                    // written to MediaStore.
                    if (compressedSource == null || compressedSource.getWidth() == 0 || compressedSource.getHeight() == 0) {
                        compressed = null;
                    } else {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (compressedSource == null) {
                            checks.Checks.throwNpe();
                            throw null;
                        }
                        // Re-encodes with the output's own format and quality and decodes again,
                        // so the saved bitmap carries that compression.
                        compressedSource.compress(imageOutput.format, imageOutput.quality, stream);
                        byte[] compressedBytes = stream.toByteArray();
                        compressed = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
                    }
                    if (compressed != null) {
                        String relativePath = app.work.StringFormatter.concat(Environment.DIRECTORY_PICTURES, "/RaceManager");
                        ContentValues contentValues = new ContentValues();
                        // The file name is the capture time in milliseconds; date_added and
                        // date_modified are in seconds, so 12345678 ms becomes 12345.
                        contentValues.put("_display_name", String.valueOf(takenAt));
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("date_added", Long.valueOf(takenAt / 1000));
                        contentValues.put("date_modified", Long.valueOf(takenAt / 1000));
                        // relative_path is a MediaStore column only from API 29; older releases
                        // fall back to the default location.
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.put("relative_path", relativePath);
                        }
                        Context resolverContext = zalsaLixFragment.activitySaved;
                        if (resolverContext == null) {
                            checks.Checks.throwUninitialized("activitySaved");
                            throw null;
                        }
                        ContentResolver contentResolver = resolverContext.getContentResolver();
                        // insert may return null; that case ends up as the "Failed to create new
                        // MediaStore record" error below.
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        try {
                            common.KotlinUnit savedUnit = null;
                            if (uri != null) {
                                OutputStream outputStream = contentResolver.openOutputStream(uri);
                                // savedUnit marks that a record exists; written marks that the
                                // bytes were actually written.
                                savedUnit = common.KotlinUnit.INSTANCE;
                                common.KotlinUnit written = null;
                                if (outputStream != null) {
                                    // The final JPEG is written at quality 50, independent of the
                                    // earlier compression settings.
                                    if (compressed.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)) {
                                        written = savedUnit;
                                    } else {
                                        throw new IOException("Failed to save bitmap.");
                                    }
                                }
                                if (written == null) {
                                    throw new IOException("Failed to get output stream.");
                                }
                            }
                            if (savedUnit == null) {
                                throw new IOException("Failed to create new MediaStore record");
                            }
                            if (uri != null) {
                                Activity savedActivity = zalsaLixFragment.activitySaved;
                                if (savedActivity == null) {
                                    checks.Checks.throwUninitialized("activitySaved");
                                    throw null;
                                }
                                // Success is reported on the UI thread with the new uri, the
                                // capture time and the request's result holder.
                                savedActivity.runOnUiThread(new cameracore.TraceExecutor(zalsaLixFragment, uri, takenAt, captureCallback.resultHolder, 2));
                                return;
                            }
                            return;
                        } catch (IOException saveError) {
                            // Any save failure deletes the inserted row so no empty entry is left
                            // in MediaStore, then rethrows.
                            if (uri != null) {
                                contentResolver.delete(uri, null, null);
                            }
                            throw new IOException(saveError);
                        }
                    }
                    return;
                case 12:
                    cameracore.QualityOwner qualityOwner = (cameracore.QualityOwner) this.target;
                    ((cameraimpl.Receiver) this.argument).receive(qualityOwner);
                    return;
                case 13:
                    cameracore.SessionOwner sessionOwner = (cameracore.SessionOwner) this.target;
                    cameracore.Session session = (cameracore.Session) this.argument;
                    cameracore.PreviewDefaults sessionDefaults = cameracore.FallbackDefaults.DEFAULTS;
                    sessionOwner.handleSession(session);
                    return;
                case 14:
                    cameracore.Lifecycle lifecycle = (cameracore.Lifecycle) this.target;
                    concurrent.Completer doneCompleter = (concurrent.Completer) this.argument;
                    // Shutdown finishes before the completer is set, so waiters resume only after
                    // it; a null completer is allowed.
                    lifecycle.shutdown();
                    if (doneCompleter != null) {
                        doneCompleter.set(null);
                        return;
                    }
                    return;
                case 15:
                    cameracore.Binding binding = (cameracore.Binding) this.target;
                    ((cameraimpl.Receiver) this.argument).receive(binding.value);
                    return;
                case 16:
                    JobScheduler jobScheduler = (JobScheduler) this.target;
                    Exception failure = (Exception) this.argument;
                    String message = failure.getMessage();
                    Throwable cause = failure.getCause();
                    cameracore.ImageCaptureCore failedCapture = (cameracore.ImageCaptureCore) jobScheduler.owner;
                    cameracore.CameraConfig captureDefaults = cameracore.CameraDefaults.DEFAULT_CONFIG;
                    checks.Checks.warn("ImageCapture", "Processing image failed! " + message);
                    // Error code 2 is passed to the capture's onError along with the failure's
                    // message and cause.
                    failedCapture.onError(2, message, cause);
                    return;
                case 17:
                    reportSurfaceTermination();
                    return;
                case 18:
                    androidx.appcompat.widget.z_2 stateWidget = (androidx.appcompat.widget.z_2) this.target;
                    cameraimpl.CameraState stateUpdate = (cameraimpl.CameraState) this.argument;
                    ((androidx.lifecycle.b0_2) stateWidget.b).j(stateUpdate);
                    return;
                case 19:
                    cameraimpl.CameraState cameraState = (cameraimpl.CameraState) this.target;
                    cameraimpl.CameraEvent cameraEvent = (cameraimpl.CameraEvent) this.argument;
                    // Events are ignored once the state stops being active.
                    if (cameraState.active.get()) {
                        cameraEvent.getClass();
                        CameraSession cameraSession = cameraState.observer;
                        cameraSession.getClass();
                        cameraimpl.InternalState currentState = (cameraimpl.InternalState) cameraEvent.state;
                        cameraimpl.InternalState internalState = cameraimpl.InternalState.CLOSING;
                        cameraview.SessionState idle = cameraview.SessionState.IDLE;
                        // Any closing or released state resets to idle and tears down a running
                        // flow once; streaming guards against a second teardown.
                        if (currentState == internalState || currentState == cameraimpl.InternalState.CLOSED || currentState == cameraimpl.InternalState.RELEASING || currentState == cameraimpl.InternalState.RELEASED) {
                            cameraSession.updateState(idle);
                            if (cameraSession.streaming) {
                                cameraSession.streaming = false;
                                cameraSession.clearFlow();
                            }
                        } else {
                            // An opening or open camera starts a flow only when none is running;
                            // other states change nothing.
                            boolean opening = currentState == cameraimpl.InternalState.OPENING || currentState == cameraimpl.InternalState.OPEN || currentState == cameraimpl.InternalState.PENDING_OPEN;
                            if (opening && !cameraSession.streaming) {
                                cameraimpl.CameraHandle cameraHandle = (cameraimpl.CameraHandle) cameraSession.camera;
                                cameraSession.updateState(idle);
                                ArrayList pendingSurfaces = new ArrayList<>();
                                chain.ListenableTask task = chain.ListenableTask.from(adapter.FutureAdapter.getFuture(new cameraview.CloseHandle(cameraSession, cameraHandle, pendingSurfaces, 0)));
                                app.racemanager.dispatch.CallbackDispatcher dispatcher = new app.racemanager.dispatch.CallbackDispatcher(cameraSession, 2);
                                threading.DirectExecutor directExecutor = executors.ParcelWriter.direct();
                                task.getClass();
                                chain.ChainedTask transformed = async.Futures.transform(task, dispatcher, directExecutor);
                                JobScheduler scheduler = new JobScheduler(cameraSession, 15);
                                threading.DirectExecutor directExecutor2 = executors.ParcelWriter.direct();
                                chain.ChainedTask flow = async.Futures.transform(transformed, new chain.Transform(scheduler), directExecutor2);
                                // The flow is stored before streaming is set, so a later close
                                // event can find it.
                                cameraSession.flowFuture = flow;
                                async.Futures.addCallback(flow, new callbacks.Action(cameraSession, pendingSurfaces, cameraHandle, 10), executors.ParcelWriter.direct());
                                // Set last, so repeated open events do not start a second flow.
                                cameraSession.streaming = true;
                            }
                        }
                    }
                    return;
                case 20:
                    preview.PreviewHolder previewHolder = (preview.PreviewHolder) this.target;
                    cameracore.Session previewRequest = (cameracore.Session) this.argument;
                    ((PreviewView) previewHolder.view).W.c(previewRequest);
                    return;
                case 21:
                    cameraview.SurfaceViewHolder surfaceViewHolder = (cameraview.SurfaceViewHolder) this.target;
                    cameracore.Session surfaceRequest = (cameracore.Session) this.argument;
                    cameraview.SurfaceViewImpl implementation = surfaceViewHolder.implementation;
                    // The old state is reset before the new request, its resolution and the ready
                    // flag are stored.
                    implementation.reset();
                    implementation.request = surfaceRequest;
                    Size bufferSize = surfaceRequest.resolution;
                    implementation.size = bufferSize;
                    implementation.ready = false;
                    // If no surface can be attached yet, the holder is resized to the request's
                    // resolution and attach happens when the new surface is created.
                    if (!implementation.attach()) {
                        checks.Checks.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        implementation.owner.surfaceView.getHolder().setFixedSize(bufferSize.getWidth(), bufferSize.getHeight());
                    }
                    return;
                case 22:
                    cameraview.PreviewSurface previewSurface = (cameraview.PreviewSurface) this.target;
                    cameracore.Session finishedRequest = (cameracore.Session) this.argument;
                    cameracore.Session currentRequest = previewSurface.request;
                    // The request is cleared only when the one finishing is the current instance;
                    // a newer request stays.
                    if (currentRequest != null && currentRequest == finishedRequest) {
                        previewSurface.request = null;
                        previewSurface.requestCallback = null;
                    }
                    cameraview.CloseHandle closeHandle = previewSurface.closeHandle;
                    if (closeHandle != null) {
                        // The handle is closed and then dropped, so each handle is closed at most
                        // once.
                        closeHandle.close();
                        previewSurface.closeHandle = null;
                        return;
                    }
                    return;
                case 23:
                    ((fonts.FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                    return;
                case 25:
                    String violatingFragment = (String) this.target;
                    strictmode.Violation violation = (strictmode.Violation) this.argument;
                    strictmode.Policy policy = strictmode.StrictMode.DEFAULT_POLICY;
                    checks.Checks.checkParameter(violation, "$violation");
                    // This branch always throws after logging the violation.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violatingFragment, violation);
                    throw violation;
                case 26:
                    ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                    Context installContext = (Context) this.argument;
                    profileInstallerInitializer.getClass();
                    // API 28 and up uses an async handler on the main looper; older releases use a
                    // plain main-looper handler.
                    Handler handler = Build.VERSION.SDK_INT >= 28 ? profiles.HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    // Starts the install after a randomised delay of 5 to 6 seconds
                    handler.postDelayed(new profiles.InstallTask(installContext, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                    return;
                case 27:
                    notifyTablesChanged();
                    return;
                case 28:
                    Runnable runnable = (Runnable) this.target;
                    androidx.room.l0_2 roomExecutor = (androidx.room.l0_2) this.argument;
                    checks.Checks.checkParameter(runnable, "$command");
                    checks.Checks.checkParameter(roomExecutor, "this$0");
                    try {
                        // The executor's a() runs in finally, so it is called even when the
                        // command throws.
                        runnable.run();
                        return;
                    } finally {
                        roomExecutor.a();
                    }
                default:
                    // Also reached for kind 24 and any value above 28 or below 0.
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int schedulerId = JobInfoSchedulerService.a;
                    // false tells the scheduler not to reschedule this job.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The listener becomes the argument and the second parameter the target, the reverse of the
     * other constructor's order.
     */
    public TaskRunnable(cameraimpl.Listener listener, Object target, int i) {
        this.kind = i;
        this.argument = listener;
        this.target = target;
    }

    /** Rethrows checked exceptions from {@link #run()} without wrapping them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The return type exists only
        // so callers can write throw sneakyThrow(...); it never returns.
        throw (T) thrown;
    }
}
