/*
 * Holds the single navigation argument parti, a racer model, for the velocity calculator screen.
 * fromBundle reads it from a Bundle, and equality and hashing go by that one value.
 */
package app.velocity.ui;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModelSmall;

public final class VelocityFragmentArgs {
    public final RacerModelSmall parti;

    public VelocityFragmentArgs(RacerModelSmall racerModelSmall) {
        this.parti = racerModelSmall;
    }

    /** Reads the required "parti" argument, as generated Safe Args code does. */
    public static VelocityFragmentArgs fromBundle(android.os.Bundle bundle) {
        // Set before reading so the bundle can unmarshal the racer object with this class's
        // loader.
        bundle.setClassLoader(VelocityFragmentArgs.class.getClassLoader());
        // Only key presence is checked, so a stored null passes through as parti.
        if (!bundle.containsKey("parti")) {
            throw new IllegalArgumentException("Required argument \"parti\" is missing and does not have an android:defaultValue");
        }
        // A stored value of another type fails here with ClassCastException.
        return new VelocityFragmentArgs((RacerModelSmall) bundle.get("parti"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelocityFragmentArgs)) {
            return false;
        }
        VelocityFragmentArgs velocityFragmentArgs = (VelocityFragmentArgs) obj;
        return Intrinsics.areEqual(this.parti, velocityFragmentArgs.parti);
    }

    public final int hashCode() {
        return this.parti.hashCode();
    }

    public final String toString() {
        return "RaceVelocityCalculatorFragmentArgs(parti=" + this.parti + ")";
    }
}
