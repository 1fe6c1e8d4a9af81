package adapters;

/**
 * Menu target of a participant row; the screen is told by the implementing callbacks' kind.
 */
public interface ParticipantMenuListener {
}
