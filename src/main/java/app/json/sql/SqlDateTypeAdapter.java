package app.json.sql;

import ae.a0_2;
import ae.q_2;

import app.json.AdapterFactory;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for java.sql.Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlDateTypeAdapter extends a0_2 {
    public static final AdapterFactory FACTORY = new AdapterFactory(3);

    public final SimpleDateFormat format;

    public SqlDateTypeAdapter() {
        format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public Object b(ge.a_2 in) {
        // token 9 is a JSON null
        if (in.L0() == 9) {
            in.H0();
            return null;
        }

        String s = in.J0();
        try {
            synchronized (this) {
                return new Date(format.parse(s).getTime());
            }
        } catch (ParseException e) {
            throw new q_2("Failed parsing '" + s + "' as SQL Date; at path " + in.x0(true), e);
        }
    }

    @Override
    public void c(ge.b_2 out, Object o) {
        Date value = (Date) o;
        if (value == null) {
            out.y0();
            return;
        }

        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.E0(dateFormatAsString);
    }
}
