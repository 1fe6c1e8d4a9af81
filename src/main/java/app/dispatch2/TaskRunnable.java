/*
 * Runs one task chosen by an integer kind against a target and argument fixed at construction.
 * Only kind 11 has code: it turns a camera capture into a captioned photo in the shared image
 * store. The first image plane is decoded and handed to the UI thread, then a copy gets a shaded
 * caption band. The copy goes through an image compressor, is re-encoded, and is written as a JPEG
 * MediaStore row. The new Uri goes back to the fragment on its activity's UI thread, and every
 * throwable leaves run() unchanged through a generic rethrow helper.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.List;

import androidx.camera.core.ImageProxy;

import app.race.ui3.CaptureRequest2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the target and argument objects it was created with.
 * Kind 11 (CaptureRequest2's captured photo) is the app's; the library kinds R8 merged here are kept in
 * library-code/.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); any value other than 11 matches no case, so run() returns without
     * doing anything.
     */
    public final int kind;
    /**
     * For kind 11 this must be a CaptureRequest2 and argument an ImageProxy; another type fails
     * with ClassCastException, which run() rethrows as is.
     */
    public final Object target;
    public final Object argument;

    /** The order here is kind, target, argument. */
    public TaskRunnable(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Everything is caught and passed to sneakyThrow, so the checked IOExceptions from the
        // save step can leave a Runnable without being wrapped.
        try {
            Bitmap stamped;
            switch (this.kind) {
                case 11:
                    // Stamps the capture details on the photo, compresses it and saves it to MediaStore
                    CaptureRequest2 captureCallback = (CaptureRequest2) this.target;
                    ImageProxy capturedImage = (ImageProxy) this.argument;
                    // getClass() serves only as a null check: a null callback throws
                    // NullPointerException before any work starts.
                    captureCallback.getClass();
                    Intrinsics.checkNotNullParameter(capturedImage, "image");
                    String[] permissions = ZalsaLixFragment.CAMERA_PERMISSIONS;
                    ZalsaLixFragment zalsaLixFragment = captureCallback.fragment;
                    zalsaLixFragment.getClass();
                    // Only the first plane is read, and its bytes must be an encoded image
                    // BitmapFactory understands; otherwise decodeByteArray returns null and the
                    // not-null check below throws.
                    ByteBuffer buffer = capturedImage.getPlanes()[0].getBuffer();
                    Intrinsics.checkNotNullExpressionValue(buffer, "planeProxy.buffer");
                    // Copies remaining() bytes from the buffer's current position; get() advances
                    // that position, so the buffer is spent after this.
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Intrinsics.checkNotNullExpressionValue(decoded, "decodeByteArray(bytes, 0, bytes.size)");
                    Activity activity = zalsaLixFragment.hostActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hostActivity");
                        throw null;
                    }
                    // The unstamped bitmap goes to the UI thread first; later drawing happens on a
                    // separate mutable copy, so this bitmap is never changed afterward.
                    activity.runOnUiThread(new app.zalsalix.dispatch.DispatchTask(4, zalsaLixFragment, decoded));
                    // This value is used as the capture time in milliseconds for the caption, the
                    // display name and both MediaStore timestamps.
                    long takenAt = captureCallback.deadline;
                    // Each field uses its own SimpleDateFormat pattern with the same zone ID and
                    // instant, so the hour, minute and second parts all come from one moment.
                    String hours = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("HH"), takenAt, "formater.format(calender.timeInMillis)");
                    String minutes = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("mm"), takenAt, "formater.format(calender.timeInMillis)");
                    String seconds = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("ss"), takenAt, "formater.format(calender.timeInMillis)");
                    app.race.ui3.ZalsaLixFragmentArgs raceArgs = zalsaLixFragment.args;
                    if (raceArgs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("args");
                        throw null;
                    }
                    // Type 2 gives a liberation caption, type 3 a loft caption, and any other
                    // value the race caption with distance from loft and an optional device line.
                    int imageType = raceArgs.type;
                    if (imageType != 2) {
                        if (imageType != 3) {
                            String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                            app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                            if (branchArgs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("args");
                                throw null;
                            }
                            // The time line comes out as, for example, Time - 09H: 05M: 07S,
                            // followed by the Location line.
                            StringBuilder builder = TimeOffsets.startBuilder("Date - ", date, "\nTime - ", hours, "H: ");
                            TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                            builder.append(raceArgs.lat);
                            builder.append(",");
                            builder.append(raceArgs.lon);
                            builder.append("\nDistance From Loft- ");
                            builder.append(branchArgs.dfl);
                            String caption = builder.toString();
                            // The race LiveData must already hold a value, or checkNotNull throws;
                            // single-device races add a fifth line with the view model's device
                            // number.
                            Object race = zalsaLixFragment.getViewModel().raceLiveData.getValue();
                            Intrinsics.checkNotNull(race);
                            if (((RaceModelNew) race).getSingleDevice()) {
                                caption = caption + "\nDevice-" + zalsaLixFragment.getViewModel().deviceNumber;
                            }
                            zalsaLixFragment.requireContext().getResources();
                            // getConfig() can be null, so ARGB_8888 is the fallback; copy with
                            // mutable true gives a bitmap a Canvas can draw on.
                            Bitmap.Config config = decoded.getConfig();
                            if (config == null) {
                                config = Bitmap.Config.ARGB_8888;
                            }
                            stamped = decoded.copy(config, true);
                            Canvas canvas = new Canvas(stamped);
                            // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the text edges.
                            Paint paint = new Paint(1);
                            // Text scales with the image's geometric mean size: a 4000 by 3000
                            // image gives sqrt(12,000,000) ≈ 3464, divided by 250 ≈ 13.86, so text
                            // size ≈ 138.6 px.
                            float scale = (float) (Math.sqrt(canvas.getHeight() * canvas.getWidth()) / 250);
                            // -1 is opaque white (0xFFFFFFFF), used for both the text and its
                            // one-pixel downward shadow.
                            paint.setColor(-1);
                            paint.setTextSize(10 * scale);
                            paint.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
                            Rect rect = new Rect();
                            int lineCount = 0;
                            // Counts caption lines only; the race caption has 4, or 5 with the
                            // device line.
                            for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                                lineCount++;
                            }
                            // getTextBounds measures the whole caption as a single run, giving
                            // about one line's height; the first baseline sits that far below the
                            // top edge so the first line is not clipped.
                            paint.getTextBounds(caption, 0, caption.length(), rect);
                            float textY = 0.0f + rect.height();
                            Paint shade = new Paint();
                            // #66000000 is black at alpha 0x66 (102 of 255, about 40%); the band
                            // spans the full width and lineCount + 1 bound heights, so 4 lines
                            // with a 140 px bound give a 700 px band.
                            shade.setColor(Color.parseColor("#66000000"));
                            canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                            // drawText does not break on newlines, so each line is drawn
                            // separately and the baseline moves down by descent minus ascent, the
                            // font's full line height.
                            for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                                canvas.drawText(line, 0.0f, textY, paint);
                                textY += paint.descent() - paint.ascent();
                            }
                        } else {
                            String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                            app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                            if (branchArgs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("args");
                                throw null;
                            }
                            // Same drawing steps as the race caption, but the caption has 4 lines,
                            // starts with a Loft Image: heading, and has no distance or device
                            // line.
                            StringBuilder builder = TimeOffsets.startBuilder("Loft Image:\nDate - ", date, "\nTime - ", hours, "H: ");
                            TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                            builder.append(branchArgs.lat);
                            builder.append(",");
                            builder.append(branchArgs.lon);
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
                            for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                                lineCount++;
                            }
                            paint.getTextBounds(caption, 0, caption.length(), rect);
                            float textY = 0.0f + rect.height();
                            Paint shade = new Paint();
                            shade.setColor(Color.parseColor("#66000000"));
                            // With 4 lines the shaded band is 5 bound heights tall, leaving room
                            // for line spacing larger than the measured bound.
                            canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                            for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                                canvas.drawText(line, 0.0f, textY, paint);
                                textY += paint.descent() - paint.ascent();
                            }
                        }
                    } else {
                        String date = TimeOffsets.formatField("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), takenAt, "formater.format(calender.timeInMillis)");
                        app.race.ui3.ZalsaLixFragmentArgs branchArgs = zalsaLixFragment.args;
                        if (branchArgs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("args");
                            throw null;
                        }
                        // Same steps again with a Liberation Image: heading; location comes from
                        // args, and no race data is read, so an empty race LiveData does not
                        // matter here.
                        StringBuilder builder = TimeOffsets.startBuilder("Liberation Image:\nDate - ", date, "\nTime - ", hours, "H: ");
                        TimeOffsets.appendTimeParts(builder, minutes, "M: ", seconds, "S\nLocation- ");
                        builder.append(branchArgs.lat);
                        builder.append(",");
                        builder.append(branchArgs.lon);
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
                        for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                            lineCount++;
                        }
                        paint.getTextBounds(caption, 0, caption.length(), rect);
                        float textY = 0.0f + rect.height();
                        Paint shade = new Paint();
                        shade.setColor(Color.parseColor("#66000000"));
                        canvas.drawRect(0.0f, 0.0f, stamped.getWidth(), (rect.height() * (lineCount + 1)) + 0.0f, shade);
                        for (String line : (List<String>) StringsKt.split(caption, new String[]{"\n"}, false, 0)) {
                            canvas.drawText(line, 0.0f, textY, paint);
                            textY += paint.descent() - paint.ascent();
                        }
                    }
                    // requireContext() throws IllegalStateException if the fragment is no longer
                    // attached.
                    Context fragmentContext = zalsaLixFragment.requireContext();
                    // The stamped image goes through the compressor with its automatic preset (no
                    // settings changed); the result's format and quality drive the re-encode below.
                    imagecompression.CompressedImage imageOutput = imagecompression.AutomaticKt.automatic(new imagerequest.ImageRequest(fragmentContext, new app.image.ImageSource(stamped), null), automatic -> kotlin.Unit.INSTANCE);
                    // The compressor's bitmap may be null; this branch treats null and zero width
                    // or height alike.
                    Bitmap compressedSource = imageOutput.getBitmap();
                    Bitmap compressed;
                    // In that case compressed stays null and run() returns at the end without
                    // touching MediaStore.
                    if (compressedSource == null || compressedSource.getWidth() == 0 || compressedSource.getHeight() == 0) {
                        compressed = null;
                    } else {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (compressedSource == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Encodes with the format and quality the compressor picked, then decodes
                        // back, so the saved bitmap carries that encoding's loss even though it is
                        // re-encoded as JPEG below.
                        compressedSource.compress(imageOutput.format, imageOutput.quality, stream);
                        byte[] compressedBytes = stream.toByteArray();
                        compressed = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
                    }
                    if (compressed != null) {
                        String relativePath = app.work.StringFormatter.concat(Environment.DIRECTORY_PICTURES, "/RaceManager");
                        ContentValues contentValues = new ContentValues();
                        // The display name is the capture time in milliseconds as text; a time of
                        // 12345 gives the name 12345.
                        contentValues.put("_display_name", String.valueOf(takenAt));
                        contentValues.put("mime_type", "image/jpeg");
                        // MediaStore date columns are in seconds, so integer division drops the
                        // milliseconds: 12,345 ms becomes 12.
                        contentValues.put("date_added", Long.valueOf(takenAt / 1000));
                        contentValues.put("date_modified", Long.valueOf(takenAt / 1000));
                        // The relative_path column exists only from API 29, so older versions get
                        // no folder value.
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.put("relative_path", relativePath);
                        }
                        Context resolverContext = zalsaLixFragment.hostActivity;
                        if (resolverContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hostActivity");
                            throw null;
                        }
                        ContentResolver contentResolver = resolverContext.getContentResolver();
                        // insert can return null; that case skips writing and ends in the Failed
                        // to create new MediaStore record exception.
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        try {
                            kotlin.Unit savedUnit = null;
                            if (uri != null) {
                                // savedUnit becomes non-null as soon as a row exists, even if no
                                // stream opens, which separates the two failure messages below.
                                OutputStream outputStream = contentResolver.openOutputStream(uri);
                                savedUnit = kotlin.Unit.INSTANCE;
                                kotlin.Unit written = null;
                                if (outputStream != null) {
                                    try {
                                        // Always writes JPEG at quality 50, whatever format the
                                        // compressor chose; a false result from compress becomes
                                        // an IOException.
                                        if (compressed.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)) {
                                            written = savedUnit;
                                        } else {
                                            throw new IOException("Failed to save bitmap.");
                                        }
                                    } finally {
                                        // The stream is closed whether compress succeeds, returns
                                        // false or throws.
                                        outputStream.close();
                                    }
                                }
                                // written stays null only when openOutputStream returned null.
                                if (written == null) {
                                    throw new IOException("Failed to get output stream.");
                                }
                            }
                            // savedUnit is null only when insert returned no Uri.
                            if (savedUnit == null) {
                                throw new IOException("Failed to create new MediaStore record");
                            }
                            if (uri != null) {
                                Activity savedActivity = zalsaLixFragment.hostActivity;
                                if (savedActivity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hostActivity");
                                    throw null;
                                }
                                // On success the fragment, the new Uri, the capture time and the
                                // request's target are handed to a task on the UI thread.
                                savedActivity.runOnUiThread(new cameracore.TraceExecutor(zalsaLixFragment, uri, takenAt, captureCallback.target, 2));
                                return;
                            }
                            return;
                        } catch (IOException saveError) {
                            // Deletes the row inserted above so a failed write leaves no empty
                            // image entry, then wraps the cause in a new IOException.
                            if (uri != null) {
                                contentResolver.delete(uri, null, null);
                            }
                            throw new IOException(saveError);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keyword only ends the catch block; sneakyThrow itself throws the original
            // throwable.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions from {@link #run()} without wrapping them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
