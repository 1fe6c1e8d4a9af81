/*
 * Holds the two navigation arguments of the result detail screen, a result model and a transition
 * name, and rebuilds them from a Bundle. Equality and hash code use both fields.
 */
package app.resultdetail;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.Objects;

public final class ResultDetailFragmentArgs {
    public final ResultModel result;
    public final String transName;

    public ResultDetailFragmentArgs(ResultModel resultModel, String string2) {
        this.result = resultModel;
        this.transName = string2;
    }

    /** Reads the "result" and "transName" arguments, as generated Safe Args code does. */
    public static ResultDetailFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The class loader must be set before bundle.get so the custom ResultModel value can be
        // unmarshalled.
        bundle.setClassLoader(ResultDetailFragmentArgs.class.getClassLoader());
        // A missing key gives null for that field.
        return new ResultDetailFragmentArgs((ResultModel) bundle.get("result"), bundle.getString("transName"));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResultDetailFragmentArgs)) {
            return false;
        }
        ResultDetailFragmentArgs other = (ResultDetailFragmentArgs) object;
        if (!Objects.equals(this.result, other.result)) {
            return false;
        }
        if (!Objects.equals(this.transName, other.transName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the result hash plus the transName hash, in line with equals
        // comparing both fields.
        int n11 = this.result.hashCode() * 31;
        return this.transName.hashCode() + n11;
    }

    @Override
    public final String toString() {
        return "ResultDetailFragmentArgs(result=" + this.result + ", transName=" + this.transName + ")";
    }
}
