/*
 * Holds the race, the category, an optional existing stop model and the participant array passed
 * to the stop-time dialog, and gives them value-style equals, hashCode and toString. The stop
 * model and the participant array may be null. The race and the category must not be, because
 * hashCode calls their hashCode directly.
 */
package app.race.nav;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RaceStopTimeModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.util.Arrays;

public final class StopTimeDialogArgs {
    public final CatModel selectedCat;
    public final RaceStopTimeModel stopModel;
    public final RacerModelSmall[] parti;
    public final RaceModelNew raceData;

    public StopTimeDialogArgs(RaceModelNew raceModelNew, CatModel catModel, RaceStopTimeModel raceStopTimeModelschedule, RacerModelSmall[] racerModelSmallParti) {
        this.raceData = raceModelNew;
        this.selectedCat = catModel;
        this.stopModel = raceStopTimeModelschedule;
        this.parti = racerModelSmallParti;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopTimeDialogArgs)) {
            return false;
        }
        StopTimeDialogArgs schedulee = (StopTimeDialogArgs) obj;
        // Fields are compared with Intrinsics.areEqual. For the participant array this uses the
        // array's own equals, which is reference identity, not element contents.
        return Intrinsics.areEqual(this.raceData, schedulee.raceData) && Intrinsics.areEqual(this.selectedCat, schedulee.selectedCat) && Intrinsics.areEqual(this.stopModel, schedulee.stopModel) && Intrinsics.areEqual(this.parti, schedulee.parti);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain: ((race*31 + cat)*31 + stop)*31 + participants. A null stop
        // model or participant array adds 0, and the array is hashed by its element contents.
        int typ = this.raceData.hashCode() * 31;
        int typ2 = this.selectedCat.hashCode() + typ;
        RaceStopTimeModel model = this.stopModel;
        int typ3 = typ2 * 31;
        int typ4 = typ3 + (model != null ? model.hashCode() : 0);
        RacerModelSmall[] parti = this.parti;
        return typ4 * 31 + (parti != null ? Arrays.hashCode(parti) : 0);
    }

    @Override
    public final String toString() {
        // The array is printed by its contents, and the label reads StopTimeDialogNewArgs.
        String x = Arrays.toString(this.parti);
        return "StopTimeDialogNewArgs(raceData=" + this.raceData + ", selectedCat=" + this.selectedCat + ", stopModel=" + this.stopModel + ", parti=" + x + ")";
    }
}
