/*
 * Bundles an array of races with a year into one value, with equality, hash and text all built
 * from both fields.
 */
package racelist;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.Arrays;

public final class RaceListForPointsFragmentArgs {
    public final RaceModelNew[] raceList;
    public final int year;

    public RaceListForPointsFragmentArgs(RaceModelNew[] raceModelNewArr, int i2) {
        this.raceList = raceModelNewArr;
        this.year = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RaceListForPointsFragmentArgs)) {
            return false;
        }
        RaceListForPointsFragmentArgs raceListForPointsFragmentArgs = (RaceListForPointsFragmentArgs) obj;
        // Intrinsics.areEqual compares arrays by reference, so two instances with distinct arrays
        // of equal contents are unequal, while hashCode hashes the contents.
        if (Intrinsics.areEqual(this.raceList, raceListForPointsFragmentArgs.raceList) && this.year == raceListForPointsFragmentArgs.year) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        RaceModelNew[] raceModelNewArr = this.raceList;
        // A null array counts as 0, so a null array with year 5 gives 0 * 31 + 5 = 5.
        return ((raceModelNewArr == null ? 0 : Arrays.hashCode(raceModelNewArr)) * 31) + this.year;
    }

    @Override
    public final String toString() {
        return "RaceListForPointsFragmentArgs(raceList=" + Arrays.toString(this.raceList) + ", year=" + this.year + ")";
    }
}
