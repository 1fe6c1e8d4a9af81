package adapters;

/**
 * Click target of a race row (RaceListAdapter2, MultiActionLongClickListener kind 1); the screen is told by the implementing callbacks' kind.
 */
public interface RaceClickListener {
}
