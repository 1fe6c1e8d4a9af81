package app.birds;

/**
 * Click target of a bird row (RaceListAdapter list type 0); the screen is told by the implementing
 * callbacks' kind.
 */
public interface BirdClickListener {
}
