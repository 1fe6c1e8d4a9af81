/*
 * Parcelable pair of a name and a long counter. Writing stores the name, then the current count.
 * The parcel constructor reads them back in that same order into a fresh AtomicLong.
 */
package app.zalsalix.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

import parceling.IndexedCreator;

public final class ParcelableCounter implements Parcelable {
    public static final Parcelable.Creator<ParcelableCounter> CREATOR = new IndexedCreator(9);

    public final AtomicLong counter;

    public final String name;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        // Takes a snapshot, so increments made after writing are not carried.
        parcel.writeLong(this.counter.get());
    }

    public ParcelableCounter(String name) {
        this.name = name;
        this.counter = new AtomicLong(0L);
    }

    /**
     * Must read in writeToParcel's order, string then long, or both fields come back wrong.
     */
    public ParcelableCounter(Parcel parcel) {
        this.name = parcel.readString();
        this.counter = new AtomicLong(parcel.readLong());
    }
}
