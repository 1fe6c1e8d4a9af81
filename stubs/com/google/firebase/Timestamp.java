// Stand-in for com.google.firebase.Timestamp (firebase-firestore, not served by any registry here).
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        // Only nanoseconds are checked, while Firebase's Timestamp also throws when seconds fall
        // outside the years 1 to 9999.
        if (nanoseconds < 0 || nanoseconds >= 1_000_000_000) throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1_000_000);
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    @Override
    public int compareTo(Timestamp other) {
        return seconds != other.seconds ? Long.compare(seconds, other.seconds) : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && compareTo((Timestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
