/*
 * Holds the arguments for the screen that selects races for points: a year and an array of race
 * strings. Equality compares the array by reference and the year by value, while hashing and
 * printing use the array's contents.
 */
package app.belnelin;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SelectRaceForPointsFragmentArgs {
    public final String[] raceList;
    public final int year;

    public SelectRaceForPointsFragmentArgs(int year, String[] raceList) {
        this.raceList = raceList;
        this.year = year;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectRaceForPointsFragmentArgs)) {
            return false;
        }
        SelectRaceForPointsFragmentArgs selectraceforpointsfragmentargs = (SelectRaceForPointsFragmentArgs) obj;
        return Intrinsics.areEqual(this.raceList, selectraceforpointsfragmentargs.raceList) && this.year == selectraceforpointsfragmentargs.year;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 1 for an empty array and 0 for null. So an empty list with year 5
        // hashes to 1*31+5 = 36, and a null list with year 5 hashes to 5.
        return (Arrays.hashCode(this.raceList) * 31) + this.year;
    }

    @Override
    public final String toString() {
        return "SelectRaceForPointsFragmentArgs(raceList=" + Arrays.toString(this.raceList) + ", year=" + this.year + ")";
    }
}
