/*
 * Holds the database handle the conveyor photo listeners write through, plus a helper that
 * measures the distance in metres between two coordinate pairs.
 */
package app.race.ui;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.datamodel.RacerModelSmall;

import com.google.firebase.database.FirebaseDatabase;

public final class ConveyorPhotoViewModel extends ViewModel {

    public RacerModelSmall otherRacer;
    public RacerModelSmall racer;
    public final FirebaseDatabase database = FirebaseDatabaseHolder.database;

    /**
     * Location.distanceBetween writes the float distance from (d, d2) to (d3, d4) into slot 0,
     * which is then widened to double.
     */
    public final double distanceMetres(double d, double d2, double d3, double d4) {
        float[] fArr = new float[1];
        Location.distanceBetween(d, d2, d3, d4, fArr);
        return (double) fArr[0];
    }
}
