/*
 * Holds one participant row's ParticipantBinding. Its static helper builds the row's distance text
 * from the race's coordinates to the racer's, adding a time when speed is non-zero.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.location.Location;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import app.databinding.ParticipantBinding;

public final class RacerInRaceViewHolder extends RecyclerView.ViewHolder {
    public final ParticipantBinding binding;

    public static final int viewType;

    static {
        viewType = 0;
    }

    public RacerInRaceViewHolder(ParticipantBinding root) {
        super(root.getRoot());
        binding = root;
    }



    /**
     * Returns null, which callers treat as no text, unless the race has a non-empty lib photo or a
     * status above 1. Otherwise it takes the distance in metres that Location.distanceBetween
     * gives between the race's lib coordinates and the racer's loft coordinates.
     */
    public static String distanceText(RaceModelNew race, RacerModelSmall racer, double speed) {
        if (race.getLibPhoto().length() > 0 || race.getStatus() > 1) {
            double lat1 = race.getLibLat();
            double log1 = race.getLibLon();
            double lat2 = racer.getLoftlocationlat();
            double log2 = racer.getLoftlocationlon();
            float[] results = new float[1];
            Location.distanceBetween(lat1, log1, lat2, log2, results);


            double distance = results[0];
            // With zero speed, only kilometres are shown, to four decimals: for example, 12345.6 m
            // becomes "Distance- 12.3456 kms".
            if (speed == 0)
                return String.format("Distance- %.4f kms", distance / 1000);
            else {
                // With a non-zero speed, distance*speed/1000 is the time in minutes, counted in
                // whole seconds. Example: distance 50000 and speed 1.25 give 62.5 minutes, shown as
                // "1 HH:2 M:30 S".
                long time = (long) (distance * speed);
                long timeSeconds = (long) (time * (long) 60 * (long) 1 / (long) 1000);
                long totalMinutes = timeSeconds / (long) 60;
                String newFormat = "Distance- %.4f kms \nTime-" + (totalMinutes / (long) 60 + " HH:" + totalMinutes % (long) 60 + " M:" + timeSeconds % (long) 60 + " S");
                return String.format(newFormat, distance / 1000);

            }
        }
        return null;
    }

}
