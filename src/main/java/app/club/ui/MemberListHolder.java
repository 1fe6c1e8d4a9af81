/*
 * Keeps one final reference to a ClubMemberListFragment, set at construction; it has no other
 * behaviour.
 */
package app.club.ui;

import com.dranolix.racemanager.club.ClubMemberListFragment;

public final class MemberListHolder {

    public final ClubMemberListFragment fragment;

    public MemberListHolder(ClubMemberListFragment clubMemberListFragment) {
        this.fragment = clubMemberListFragment;
    }
}
