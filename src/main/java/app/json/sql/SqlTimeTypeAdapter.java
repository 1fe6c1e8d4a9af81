package app.json.sql;

import ae.a0_2;
import ae.q_2;

import app.json.AdapterFactory;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for java.sql.Time. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlTimeTypeAdapter extends a0_2 {
    public static final AdapterFactory FACTORY = new AdapterFactory(4);

    public final SimpleDateFormat format;

    public SqlTimeTypeAdapter() {
        format = new SimpleDateFormat("hh:mm:ss a");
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
                Date date = format.parse(s);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            throw new q_2("Failed parsing '" + s + "' as SQL Time; at path " + in.x0(true), e);
        }
    }

    @Override
    public void c(ge.b_2 out, Object o) {
        Time value = (Time) o;
        if (value == null) {
            out.y0();
            return;
        }

        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(value);
        }
        out.E0(timeFormatAsString);
    }
}
