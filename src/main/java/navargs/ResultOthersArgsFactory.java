/*
 * Builds ResultOthersArgs from a bundle, throwing IllegalArgumentException when racerModel, raceid
 * or isAdmin is absent, or when racerModel or raceid is null.
 */
package navargs;

import android.os.Bundle;
import android.os.Parcelable;

import app.raceresult.ResultOthersArgs;

import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.Arrays;

/**
 * Reads the legacy ResultOthers screen's arguments as RaceResultToOthersDirections puts them:
 * racerModel, raceid, isAdmin and birdList (may be null).
 */
public final class ResultOthersArgsFactory {
    private ResultOthersArgsFactory() {
    }

    public static ResultOthersArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ResultOthersArgs.class.getClassLoader());
        // There is no containsKey check here: a missing racerModel or raceid reads as null and
        // gets the "passed a null value" message.
        RacerModel racerModel = bundle.getParcelable("racerModel");
        if (racerModel == null) {
            throw new IllegalArgumentException("Argument \"racerModel\" is marked as non-null but was passed a null value.");
        }
        String raceid = bundle.getString("raceid");
        if (raceid == null) {
            throw new IllegalArgumentException("Argument \"raceid\" is marked as non-null but was passed a null value.");
        }
        // isAdmin is a primitive boolean, so only its presence can be checked; getBoolean below
        // reads it.
        if (!bundle.containsKey("isAdmin")) {
            throw new IllegalArgumentException("Required argument \"isAdmin\" is missing and does not have an android:defaultValue");
        }
        Parcelable[] birds = bundle.getParcelableArray("birdList");
        // The copy turns the Parcelable[] into a BirdInfoModelRace[]; an element of another type
        // throws ArrayStoreException, and an absent array stays null.
        BirdInfoModelRace[] birdList = birds == null ? null : Arrays.copyOf(birds, birds.length, BirdInfoModelRace[].class);
        return new ResultOthersArgs(racerModel, raceid, bundle.getBoolean("isAdmin"), birdList);
    }
}
