/*
 * Binds one participant row through a ParticipantBinding, and formats a racer's distance from the
 * race location, with an optional time estimate.
 */
package app.race.main;

import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ParticipantBinding;

import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;


public final class RaceDistanceAdapter extends RecyclerView.ViewHolder {

    public static final int NONE = 0;

    public final ParticipantBinding binding;

    public RaceDistanceAdapter(ParticipantBinding participantBinding) {
        super(participantBinding.getRoot());
        this.binding = participantBinding;
    }

    /**
     * Returns null until the race has started. Location.distanceBetween gives the straight-line
     * metres from the race point to the racer's loft, and a rate of exactly 0 gives the distance
     * only. Otherwise j = distance × rate (truncated), seconds = j × 60 / 1000 by integer
     * division, then minutes and hours follow. Example: 12,000 m at rate 0.5 gives j 6000, then
     * 360 s and 6 min, so the time reads "0 HH:6 M:0 S" below "Distance- 12.0000 kms".
     */
    public static String formatDistanceTime(RaceModel raceModel, RacerModel racerModel, double rate) {
        if (raceModel.getRacestarted()) {
            double racelocationlat = raceModel.getRacelocationlat();
            double racelocationlon = raceModel.getRacelocationlon();
            double loftlocationlat = racerModel.getLoftlocationlat();
            double loftlocationlon = racerModel.getLoftlocationlon();
            float[] results = new float[1];
            Location.distanceBetween(racelocationlat, racelocationlon, loftlocationlat, loftlocationlon, results);
            double distance = results[0];
            if (rate == 0.0d) {
                String str = "Distance- %.4f kms";
                Object[] objArr = {Double.valueOf(distance / 1000)};
                return String.format(str, objArr);
            }

            long j = (long) (distance * rate);
            long sixty = 60;
            long seconds = (((1 * j) * sixty) / 1000) / 1;
            long minutes = seconds / sixty;
            StringBuilder sb = new StringBuilder();

            sb.append(minutes / sixty);
            sb.append(" HH:");
            sb.append(minutes % sixty);
            sb.append(" M:");
            sb.append(seconds % sixty);
            sb.append(" S");

            String str2 = "Distance- %.4f kms \nTime-" + sb.toString();
            Object[] objArr2 = {Double.valueOf(distance / 1000)};
            return String.format(str2, objArr2);
        }
        return null;
    }
}
