/*
 * Immutable holder for a single race identifier passed to the club member list. Equality and
 * hashing depend only on raceID, so a null raceID hashes to 0 and equals only another null raceID.
 */
package app.club.ui;

import app.work.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberListArgs {

    public final String raceID;

    public ClubMemberListArgs(String raceID) {
        this.raceID = raceID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClubMemberListArgs)) {
            return false;
        }
        ClubMemberListArgs clubMemberListArgs = (ClubMemberListArgs) obj;
        if (!Intrinsics.areEqual(this.raceID, clubMemberListArgs.raceID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String raceID = this.raceID;
        return raceID == null ? 0 : raceID.hashCode();
    }

    @Override
    public final String toString() {
        // Yields text such as ClubMemberListFragmentArgs(raceID=abc) when raceID is "abc".
        return StringFormatter.concat(new StringBuilder("ClubMemberListFragmentArgs(raceID="), this.raceID, ")");
    }
}
