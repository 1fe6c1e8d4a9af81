/*
 * Converts Timestamp values to and from JSON by delegating to a Date adapter. A Date that is read
 * back becomes a Timestamp with the same millisecond value.
 */
package app.json.sql;

import ae.a0_2;

import app.json.AdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for java.sql.Timestamp that reads and writes through a java.util.Date adapter.
 */
public final class SqlTimestampTypeAdapter extends a0_2 {
    public static final AdapterFactory FACTORY = new AdapterFactory(5);

    public final a0_2 dateTypeAdapter;

    public SqlTimestampTypeAdapter(a0_2 dateTypeAdapter) {
        this.dateTypeAdapter = dateTypeAdapter;
    }

    @Override
    public Object b(ge.a_2 in) {
        Date date = (Date) dateTypeAdapter.b(in);
        // A null from the delegate stays null rather than becoming a Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void c(ge.b_2 out, Object o) {
        Timestamp value = (Timestamp) o;
        // The Timestamp goes straight to the Date adapter, which works because Timestamp is a Date
        // subclass.
        dateTypeAdapter.c(out, value);
    }
}
