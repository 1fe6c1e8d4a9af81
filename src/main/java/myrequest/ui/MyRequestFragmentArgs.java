/*
 * Wraps the optional result the request screen was opened with, where a null resultModel means no
 * particular result; equality, hash and text all follow that one field.
 */
package myrequest.ui;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class MyRequestFragmentArgs {
    public final ResultModel resultModel;

    public MyRequestFragmentArgs(ResultModel resultModel) {
        this.resultModel = resultModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyRequestFragmentArgs)) {
            return false;
        }
        MyRequestFragmentArgs myRequestFragmentArgs = (MyRequestFragmentArgs) obj;
        // areEqual is null-safe, so two args that both hold null are equal.
        if (Intrinsics.areEqual(this.resultModel, myRequestFragmentArgs.resultModel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ResultModel resultModel = this.resultModel;
        // Null maps to 0, which keeps hashCode consistent with equals.
        return resultModel == null ? 0 : resultModel.hashCode();
    }

    @Override
    public final String toString() {
        return "MyRequestFragmentArgs(resultModel=" + this.resultModel + ")";
    }
}
