package app.birds;

/**
 * Click target of a bird row (RaceListAdapter list type 0); the screen is told by the implementing
 * callbacks' kind.
 */
public interface BirdClickListener {
    /** Called with the birds chosen for deletion (RaceBirdsPageFragment's callback); ignored by default. */
    default void deleteBirds(java.util.List<com.dranolix.racemanager.datamodel.BirdInfoModelRace> list) {
    }
}
