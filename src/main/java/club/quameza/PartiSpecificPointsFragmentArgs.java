/*
 * Bundles a PartiWiseResultModel and a transName string into an immutable value object. equals
 * compares both fields, the hash combines both, and toString prints both, so equal instances hash
 * alike.
 */
package club.quameza;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel;

public final class PartiSpecificPointsFragmentArgs  {

    public final PartiWiseResultModel resultList;
    public final String transName;

    public PartiSpecificPointsFragmentArgs(PartiWiseResultModel resultList, String transName) {
        this.resultList = resultList;
        this.transName = transName;
    }

    /**
     * Uses Intrinsics.areEqual for each field, so two null resultList or transName values count as
     * equal instead of throwing.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartiSpecificPointsFragmentArgs)) {
            return false;
        }
        PartiSpecificPointsFragmentArgs partiSpecificPointsFragmentArgs = (PartiSpecificPointsFragmentArgs) other;
        PartiWiseResultModel partiWiseResultModel = partiSpecificPointsFragmentArgs.resultList;
        if (!Intrinsics.areEqual(this.resultList, partiWiseResultModel)) {
            return false;
        }
        String str = partiSpecificPointsFragmentArgs.transName;
        if (!Intrinsics.areEqual(this.transName, str)) {
            return false;
        }
        return true;
    }

    /**
     * Computes resultList.hashCode() * 31 + transName.hashCode(), so hashes 2 and 5 give 67. Both
     * fields must be non-null here, since each is dereferenced directly.
     */
    @Override
    public final int hashCode() {
        int hashCode = resultList.hashCode() * 31;

        return transName.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "PartiSpecificPointsFragmentArgs(resultList=" + this.resultList + ", transName=" + this.transName + ")";
    }
}
