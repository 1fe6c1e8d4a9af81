/*
 * Rebuilds StopTimeDialogArgs from a bundle: raceData and selectedCat must be present and
 * non-null, while stopModel and parti may be missing.
 */
package navargs

import android.os.Bundle
import app.race.nav.StopTimeDialogArgs
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.datamodel.RacerModelSmall

/** Reads the stop-time screen's arguments as app.race.nav.StopTimeDialogArgs writes them. */
object ArgsParser {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StopTimeDialogArgs {
        // The class loader lets the bundle unmarshal the app's Parcelable models.
        bundle.classLoader = StopTimeDialogArgs::class.java.classLoader
        // A missing key and a null value both reach the exception, and a value of another type
        // throws ClassCastException at the cast.
        val raceData = bundle.get("raceData") as RaceModelNew?
            ?: throw IllegalArgumentException("Argument \"raceData\" is marked as non-null but was passed a null value.")
        val selectedCat = bundle.get("selectedCat") as CatModel?
            ?: throw IllegalArgumentException("Argument \"selectedCat\" is marked as non-null but was passed a null value.")
        val stopModel = bundle.get("stopModel") as RaceStopTimeModel?
        val parti = bundle.getParcelableArray("parti")?.map { it as RacerModelSmall }?.toTypedArray()
        return StopTimeDialogArgs(raceData, selectedCat, stopModel, parti)
    }
}
