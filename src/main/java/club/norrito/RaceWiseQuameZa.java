/*
 * Pairs one race model with a result list and an overall points total, with value-based equals,
 * hashCode and toString over all three fields. raceModel is required and final, while result and
 * overallPoints can be reassigned after construction.
 */
package club.norrito;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.List;

public final class RaceWiseQuameZa {
    public final RaceModelNew raceModel;
    public List result;
    public int overallPoints;

    public RaceWiseQuameZa(RaceModelNew raceModel, List result, int overallPoints) {
        // A null raceModel fails here at once, before any field is set.
        Intrinsics.checkNotNullParameter(raceModel, "raceModel");
        this.raceModel = raceModel;
        this.result = result;
        this.overallPoints = overallPoints;
    }

    @Override
    public final String toString() {
        return "RaceWiseQuameZa(raceModel=" + this.raceModel + ", result=" + this.result + ", " +
                "overallPoints=" + this.overallPoints + ")";
    }

    @Override
    public final int hashCode() {
        int result1 = this.raceModel.hashCode();
        // Each step multiplies by 31 and adds the next field, and int overflow wraps; hashes 1 and
        // 2 with 3 points give 1*31+2=33, then 33*31+3=1026.
        result1 = result1 * 31 + this.result.hashCode();
        result1 = result1 * 31 + this.overallPoints;
        return result1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RaceWiseQuameZa)) {
            return false;
        } else {
            RaceWiseQuameZa points = (RaceWiseQuameZa) other;
            if (!Intrinsics.areEqual(this.raceModel, points.raceModel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.result, points.result)) {
                return false;
            } else {
                return this.overallPoints == points.overallPoints;
            }
        }
    }
}
