/*
 * Carries the single fromReport navigation flag for the points table screen. fromBundle builds it
 * from a Bundle, and the remaining methods compare, hash and print it by that flag's value.
 */
package app.pointstable.ui;

public final class PointsTableFragmentArgs {
    public final boolean fromReport;

    public PointsTableFragmentArgs( boolean fromReport) {
        this.fromReport = fromReport;
    }

    /** Reads the "fromReport" argument (false when absent), as generated Safe Args code does. */
    public static PointsTableFragmentArgs fromBundle(android.os.Bundle bundle) {
        bundle.setClassLoader(PointsTableFragmentArgs.class.getClassLoader());
        return new PointsTableFragmentArgs(bundle.getBoolean("fromReport", false));
    }

    /**
     * Equality depends on fromReport alone, and hashCode maps true to 1 and false to 0, so equal
     * instances always hash alike.
     */
    public final boolean equals( Object obj) {
        if(this == obj)
            return true;
        if(!(obj instanceof PointsTableFragmentArgs))
            return false;
        PointsTableFragmentArgs pointstablefragmentargs = (PointsTableFragmentArgs)obj;
        if(fromReport != pointstablefragmentargs.fromReport)
            return false;
        else
            return true;
    }

    public final int hashCode() {
        return fromReport ? 1 : 0;
    }

    public final String toString() {
        return (new StringBuilder()).append("PointsTableFragmentArgs(fromReport=").append(fromReport).append(")").toString();
    }
}
