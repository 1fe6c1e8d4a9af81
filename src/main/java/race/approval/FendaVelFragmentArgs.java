/*
 * Carries the optional ResultModel navigation argument for FendaVelFragment. A missing argument
 * yields a null field, and equals, hashCode and toString all accept null.
 */
package race.approval;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class FendaVelFragmentArgs {
    public final ResultModel resultModel;

    public FendaVelFragmentArgs(ResultModel resultModel) {
        this.resultModel = resultModel;
    }

    /** Reads the optional "resultModel" argument (null when absent), as generated Safe Args code does. */
    public static FendaVelFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The app's class loader must be set before get, so a stored app object can be
        // unmarshalled; a value of another type under that key fails the cast with
        // ClassCastException.
        bundle.setClassLoader(FendaVelFragmentArgs.class.getClassLoader());
        return new FendaVelFragmentArgs(bundle.containsKey("resultModel") ? (ResultModel) bundle.get("resultModel") : null);
    }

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
        // A null model hashes to 0, which matches equals, where two null models compare equal.
        return this.resultModel == null ? 0 : this.resultModel.hashCode();
    }

    @Override
    public final String toString() {
        return "FendaVelFragmentArgs(resultModel=" + this.resultModel + ")";
    }
}
