package refs;

/**
 * Counter shared by the IdenticalRaceSearchListener reads of one search (RaceResultCallback mode 1):
 * each completed read adds one to a, and the outcome is shown once a reaches the number of races.
 */
public final class BirdEntry {
    public int a;
}
