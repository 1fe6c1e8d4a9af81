/*
 * Wraps the fromFed navigation argument of the result report screen, with value equality on that
 * single boolean.
 */
package resultreport;

public final class ResultReportFragmentArgs {
    public final boolean fromFed;

    public ResultReportFragmentArgs(boolean fromFed) {
        this.fromFed = fromFed;
    }

    /** Reads the "fromFed" argument (false when absent), as generated Safe Args code does. */
    public static ResultReportFragmentArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(ResultReportFragmentArgs.class.getClassLoader());
        return new ResultReportFragmentArgs(bundle.getBoolean("fromFed", false));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ResultReportFragmentArgs) && this.fromFed == ((ResultReportFragmentArgs) obj).fromFed;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so it agrees with equals.
        boolean fromFed = this.fromFed;
        int i = 1;
        if (!fromFed) {
            i = 0;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "ResultReportFragmentArgs(fromFed=" + this.fromFed + ")";
    }
}
