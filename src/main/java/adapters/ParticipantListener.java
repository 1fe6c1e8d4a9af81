package adapters;

/**
 * Click target of a club member row (AdminListAdapter, ClubMemberClickListener); the screen is told by the implementing callbacks' kind.
 */
public interface ParticipantListener {
}
