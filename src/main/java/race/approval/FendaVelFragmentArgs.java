package race.approval;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class FendaVelFragmentArgs {
    public final ResultModel resultModel;

    public FendaVelFragmentArgs(ResultModel resultModel) {
        this.resultModel = resultModel;
    }

    /**
     * Equality depends only on resultModel. Two args holding null are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FendaVelFragmentArgs)) {
            return false;
        }
        var args = (FendaVelFragmentArgs) other;
        return Intrinsics.areEqual(this.resultModel, args.resultModel);
    }

    @Override
    public final int hashCode() {
        // A null resultModel hashes to 0, which stays consistent with null-tolerant equals.
        return this.resultModel == null ? 0 : this.resultModel.hashCode();
    }

    @Override
    public final String toString() {
        return "FendaVelFragmentArgs(resultModel=" + this.resultModel + ")";
    }
}
