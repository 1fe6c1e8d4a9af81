/*
 * Moves the race as a Parcelable under one key. fromBundle throws IllegalArgumentException for a
 * missing key and for a null value. There is no equals or hashCode override, so two instances
 * holding the same race compare by identity.
 */
package args;

import android.os.Bundle;

import com.dranolix.racemanager.datamodel.RaceModelNew;

/**
 * Arguments of addFedRaceReArrangeFragment: the federation race under "raceModel"
 * (written by federation.OpenFederationRaceAction).
 */
public final class RaceArgs {
    public final RaceModelNew raceModel;

    public RaceArgs(RaceModelNew raceModel) {
        this.raceModel = raceModel;
    }

    public static RaceArgs fromBundle(Bundle bundle) {
        // The class loader is set so that getParcelable can find RaceModelNew's CREATOR when the
        // bundle unmarshals its contents.
        bundle.setClassLoader(RaceArgs.class.getClassLoader());
        if (!bundle.containsKey("raceModel")) {
            throw new IllegalArgumentException("Required argument \"raceModel\" is missing and does not have an android:defaultValue");
        }
        RaceModelNew raceModel = (RaceModelNew) bundle.getParcelable("raceModel");
        if (raceModel == null) {
            throw new IllegalArgumentException("Argument \"raceModel\" is marked as non-null but was passed a null value.");
        }
        return new RaceArgs(raceModel);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("raceModel", this.raceModel);
        return bundle;
    }

    @Override
    public final String toString() {
        return "AddFedRaceReArrangeFragmentArgs(raceModel=" + this.raceModel + ")";
    }
}
