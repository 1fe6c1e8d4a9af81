package app.dispatch2;

import android.content.Context;

import com.dranolix.racemanager.datamodel.SPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers the shrinker merged into one class: the server-clock offset and string building.
 * Server time is always getOffset(context) + SystemClock.elapsedRealtime(): the offset is the one
 * SPreference.putTD stored at the last clock sync, so changing the device clock moves nothing.
 * The other offset names are the same call under the names their callers use.
 */
public final class TimeOffsets {

    private TimeOffsets() {
    }

    /** The stored server-clock offset in ms (SPreference "TimeDelay"), 0 before the first sync. */
    public static long getOffset(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SPreference(context).getTD();
    }

    public static long getTimeOffset(Context context) {
        return getOffset(context);
    }

    public static long offset(Context context) {
        return getOffset(context);
    }

    public static long offsetMillis(Context context) {
        return getOffset(context);
    }

    public static long timeDifference(Context context) {
        return getOffset(context);
    }

    /**
     * Formats millis with the formatter in the named zone (the app always passes "Asia/Kolkata"),
     * whatever the device zone is. message is the null-check text of the inlined Kotlin.
     */
    public static String formatDate(String zone, SimpleDateFormat formatter, long millis, String message) {
        formatter.setTimeZone(TimeZone.getTimeZone(zone));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(millis);
        String formatted = formatter.format(Long.valueOf(calendar.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }

    public static String format(String zone, SimpleDateFormat formatter, long millis, String message) {
        return formatDate(zone, formatter, millis, message);
    }

    public static String formatField(String zone, SimpleDateFormat formatter, long millis, String message) {
        return formatDate(zone, formatter, millis, message);
    }

    public static String formatInZone(String zone, SimpleDateFormat formatter, long millis, String message) {
        return formatDate(zone, formatter, millis, message);
    }

    public static String formatInTimeZone(String zone, SimpleDateFormat formatter, long millis, String message) {
        return formatDate(zone, formatter, millis, message);
    }

    /** String.valueOf of each part, joined without separator. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A new builder holding the five parts in order. */
    public static StringBuilder startBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        return appendTimeParts(builder, first, second, third, fourth, fifth);
    }

    /** Appends the parts in order and returns the same builder. */
    public static StringBuilder appendTimeParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder j(StringBuilder builder, Object... parts) {
        return appendTimeParts(builder, parts);
    }
}
