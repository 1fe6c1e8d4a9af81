/*
 * Checked exception that carries a configuration error message passed through to Exception.
 */
package app.config;

import java.util.Locale;

public final class ConfigException extends Exception {
    public ConfigException(String str) {
        super(str);
        if (str != null) {
            str.toLowerCase(Locale.US);
        }
    }
}
