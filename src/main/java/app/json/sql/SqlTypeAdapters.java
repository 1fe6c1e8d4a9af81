/*
 * At class load, checks whether java.sql.Date can be loaded. The three SQL adapter factories are
 * exposed only if it can; otherwise all three stay null.
 */
package app.json.sql;

import app.json.AdapterFactory;

public abstract class SqlTypeAdapters {
    public static AdapterFactory DATE_FACTORY;
    public static AdapterFactory TIME_FACTORY;
    public static AdapterFactory TIMESTAMP_FACTORY;

    public static final boolean SQL_AVAILABLE;

    static {
        boolean b;
        try {
            // Looking the class up by name makes its absence a caught exception here instead of a
            // failure elsewhere.
            Class.forName("java.sql.Date");
            b = true;
        } catch (ClassNotFoundException classNotFoundException) {
            b = false;
        }
        SQL_AVAILABLE = b;

        if (SQL_AVAILABLE) {
            DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            // When SQL_AVAILABLE is false, callers must null-check these fields before use.
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
