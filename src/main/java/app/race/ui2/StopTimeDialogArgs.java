/*
 * Bundles the inputs for a stop time dialog: race data, the selected category name, an optional
 * stop model and an array of participants. equals, hashCode and toString cover all four fields.
 */
package app.race.ui2;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModel;

import java.util.Arrays;

public final class StopTimeDialogArgs {
    public final RaceModel raceData;
    public final String selectedCat;
    public final RaceStopTimeModel stopModel;

    public final RacerModel[] participants;
    public StopTimeDialogArgs(
             RaceModel raceData,
             String selectedCat,
             RaceStopTimeModel stopModel,
             RacerModel[] participants
    ) {

        this.raceData = raceData;      this.selectedCat = selectedCat;
        this.stopModel = stopModel;
        this.participants = participants;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StopTimeDialogArgs)) return false;
        StopTimeDialogArgs args = (StopTimeDialogArgs) other;
        if (!Intrinsics.areEqual(this.raceData, args.raceData)) return false;
        if (!Intrinsics.areEqual(this.selectedCat, args.selectedCat)) return false;
        if (!Intrinsics.areEqual(this.stopModel, args.stopModel)) return false;
        if (!Intrinsics.areEqual(this.participants, args.participants)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as ((raceData*31 + selectedCat)*31 + stopModel)*31 +
        // participants. raceData and selectedCat are called directly and must be non-null, while a
        // null stopModel or participants array contributes 0.
        int result = this.raceData.hashCode() * 31;
        result = (result + this.selectedCat.hashCode()) * 31;
        RaceStopTimeModel  model = this.stopModel;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        // Arrays.hashCode hashes the participant elements in order rather than the array
        // reference.
        return result + (this.participants != null ? Arrays.hashCode(this.participants) : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the elements, and the label in the output is shortened to parti.
        String participantsText = Arrays.toString(this.participants);
        return "StopTimeDialogArgs(raceData=" + this.raceData + ", selectedCat=" + this.selectedCat + ", stopModel=" + this.stopModel + ", parti=" + participantsText + ")";
    }
}
