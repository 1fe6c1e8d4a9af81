package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Static helpers the shrinker merged into one class: opening the phone dialer for a racer and
 * formatting a velocity. Velocities are stored in metres per second (distance in metres over
 * totaltime in seconds); a race's velocityUnit picks how they are shown: 1 metres per minute
 * ("Mts/Min"), 2 km per hour ("Km/hr"), 3 metres per second ("Mts/Sec"), as in the race settings.
 * The int-last overloads are the Kotlin default-argument calls: both flags take their defaults.
 */
public final class Dialers {

    private Dialers() {
    }

    /** Opens the dialer with the number filled in; the user still presses call. */
    public static void dial(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * The velocity converted to the unit, with three decimals (two when precise is false) and,
     * when withUnit is set, the unit name after it, e.g. "1234.567 Mts/Min".
     */
    public static String formatVelocity(double velocity, int unit, boolean withUnit, boolean precise) {
        double value;
        String unitName;
        switch (unit) {
            case 2:
                value = velocity * 3.6d;
                unitName = "Km/hr";
                break;
            case 3:
                value = velocity;
                unitName = "Mts/Sec";
                break;
            default:
                value = velocity * 60.0d;
                unitName = "Mts/Min";
                break;
        }
        String number = String.format(Locale.US, precise ? "%.3f" : "%.2f", value);
        return withUnit ? number + " " + unitName : number;
    }

    public static String formatVelocity(double velocity, int unit, int defaultsMask) {
        return formatVelocity(velocity, unit, true, true);
    }

    public static String formatDecimal(double velocity, int unit, int defaultsMask) {
        return formatVelocity(velocity, unit, defaultsMask);
    }

    public static String formatNumber(double velocity, int unit, int defaultsMask) {
        return formatVelocity(velocity, unit, defaultsMask);
    }
}
