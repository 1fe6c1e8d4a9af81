/*
 * Reads the Android SDK level once, by reflection, so this also loads where android.os.Build is
 * absent. sdkInt stays null if the class or field is missing, the value is not an Integer, or it
 * is not positive.
 */
package app.compat;

public abstract class BuildSdk {
    public static final Integer sdkInt;

    static {
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable th) {
            // Any Throwable from the reflective lookup counts as an unknown level rather than
            // failing class initialization.
            value = null;
        }
        // only a positive SDK level counts as known
        sdkInt = value != null && value.intValue() > 0 ? value : null;
    }
}
