/*
 * Holds the result fragment's single navigation argument, a ResultModel read from a Bundle, with
 * equals and hashCode based only on that model.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class RaceResultFragmentArgs {
    public final ResultModel resultModel;

    public RaceResultFragmentArgs(ResultModel resultModel) {
        this.resultModel = resultModel;
    }

    /** Reads the optional "resultModel" argument (null when absent), as generated Safe Args code does. */
    public static RaceResultFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader is set before get so the Bundle can unmarshal the ResultModel's class.
        bundle.setClassLoader(RaceResultFragmentArgs.class.getClassLoader());
        return new RaceResultFragmentArgs(bundle.containsKey("resultModel") ? (ResultModel) bundle.get("resultModel") : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RaceResultFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.resultModel, ((RaceResultFragmentArgs) obj).resultModel);
    }

    @Override
    public final int hashCode() {
        ResultModel resultModel = this.resultModel;
        // A null model hashes to 0, which matches equals, where two null models are equal through
        // areEqual.
        return resultModel == null ? 0 : resultModel.hashCode();
    }

    @Override
    public final String toString() {
        return "RaceResultFragmentArgs(resultModel=" + this.resultModel + ")";
    }
}
