/*
 * Builds the legacy StopTimeDialogArgs from a bundle: raceData and selectedCat are required, and
 * stopModel and participants stay null when absent. Here selectedCat is read as a plain String.
 */
package navargs;

import android.os.Bundle;
import android.os.Parcelable;

import app.race.ui2.StopTimeDialogArgs;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModel;

/**
 * Reads the legacy stop-time screen's arguments (StopTimeDialog), as racemain.StopTimeDialogDirections
 * puts them: raceData, selectedCat, stopModel (may be null) and participants.
 */
public final class StopTimeArgsParser {
    private StopTimeArgsParser() {
    }

    public static StopTimeDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(StopTimeDialogArgs.class.getClassLoader());
        // getParcelable gives null for a missing key, so absence and an explicit null end in the
        // same exception.
        RaceModel raceData = bundle.getParcelable("raceData");
        if (raceData == null) {
            throw new IllegalArgumentException("Argument \"raceData\" is marked as non-null but was passed a null value.");
        }
        String selectedCat = bundle.getString("selectedCat");
        if (selectedCat == null) {
            throw new IllegalArgumentException("Argument \"selectedCat\" is marked as non-null but was passed a null value.");
        }
        RaceStopTimeModel stopModel = bundle.getParcelable("stopModel");
        RacerModel[] participants = null;
        Parcelable[] parcelables = bundle.getParcelableArray("participants");
        if (parcelables != null) {
            // The bundle hands back a Parcelable[], so the elements are copied into a
            // RacerModel[]; System.arraycopy throws ArrayStoreException if any element is not a
            // RacerModel.
            participants = new RacerModel[parcelables.length];
            System.arraycopy(parcelables, 0, participants, 0, parcelables.length);
        }
        return new StopTimeDialogArgs(raceData, selectedCat, stopModel, participants);
    }
}
