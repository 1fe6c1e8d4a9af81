package adapters;

/**
 * Click target of a club row (MultiAdapter type 0, DispatchingClickListener case 4); the screen is told by the implementing callbacks' kind.
 */
public interface ClubItemListener {
}
