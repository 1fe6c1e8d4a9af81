/*
 * Holds one ClubApprovalFragment in a final field so callers can pass it along as a single object.
 */
package app.club.ui;

import com.dranolix.racemanager.club.ClubApprovalFragment;

public final class ClubApprovalHolder {
    public final ClubApprovalFragment fragment;

    public ClubApprovalHolder(ClubApprovalFragment fragment) {
        this.fragment = fragment;
    }
}
