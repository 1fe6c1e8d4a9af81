/*
 * Records one moment as two microsecond readings, wall-clock time and elapsed realtime since boot,
 * and can be written to a Parcel. The no-argument constructor and reset capture the present
 * moment; elapsedSince measures against a fresh capture.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.parcel.ParcelCreator;

public final class TimestampPair implements Parcelable {
    public long wallMicros;
    public long elapsedMicros;
    public static final Parcelable.Creator<TimestampPair> CREATOR = new ParcelCreator(13);

    /**
     * Only the elapsed-realtime reading is used, so wall-clock changes don't affect the result;
     * captured at 5,000,000 µs and called at 7,500,000 µs, it returns 2,500,000 (2.5 s).
     */
    public long elapsedSince() {
        TimestampPair now = new TimestampPair();
        return now.elapsedMicros - this.elapsedMicros;
    }

    public void reset() {
        this.wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wall time is written before elapsed time, so reading back must follow the same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.wallMicros);
        parcel.writeLong(this.elapsedMicros);
    }

    public TimestampPair(long wallMicros, long elapsedMicros) {
        this.wallMicros = wallMicros;
        this.elapsedMicros = elapsedMicros;
    }

    public TimestampPair() {

        this(
                TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
        );
    }

    public long getWallMicros() {
        return this.wallMicros;
    }

}
