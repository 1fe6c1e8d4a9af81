/*
 * Carries the single int year navigation argument for the club overall result screen, read from a
 * Bundle and compared by value, so two instances with the same year are equal and hash alike.
 */
package club.norrito;

public final class ClubOverAllResultFragmentArgs {
    public final int year;

    public ClubOverAllResultFragmentArgs(int year) {
        this.year = year;
    }

    /** Safe Args reader: the year argument is required. */
    public static ClubOverAllResultFragmentArgs fromBundle(android.os.Bundle bundle) {
        // The Bundle's class loader is set to this class's loader before any read, so values it
        // unmarshals resolve against the app's classes.
        bundle.setClassLoader(ClubOverAllResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("year")) {
            throw new IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue");
        }
        return new ClubOverAllResultFragmentArgs(bundle.getInt("year"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClubOverAllResultFragmentArgs)) {
            return false;
        }
        var args = (ClubOverAllResultFragmentArgs) other;
        return this.year == args.year;
    }

    @Override
    public final int hashCode() {
        return this.year;
    }

    @Override
    public final String toString() {
        return "ClubOverAllResultFragmentArgs(year=" + this.year + ")";
    }
}
