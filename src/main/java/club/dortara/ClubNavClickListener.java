/*
 * Handles a click on the club screen by navigating with the fragment's NavController, and the type
 * chosen at construction picks the navigation action.
 */
package club.dortara;

import android.view.View;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.mainUI.club.MainClub;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class ClubNavClickListener implements View.OnClickListener {
    public final int type;
    public final MainClub club;

    public ClubNavClickListener(MainClub club, int type) {
        this.type = type;
        this.club = club;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainClub club = this.club;
        switch (this.type) {
            case 0:
                int i = MainClub.defaultValue;
                Intrinsics.checkNotNullParameter(club, "this$0");
                // Type 0 follows the action to the club-add destination and every other type
                // follows the join-club action. navigate throws if the current destination does
                // not define the action.
                NavHostFragment.findNavController(club).navigate(R.id.action_mainClub3_to_mainClubAdd2, null);
                return;
            default:
                int i2 = MainClub.defaultValue;
                Intrinsics.checkNotNullParameter(club, "this$0");
                NavHostFragment.findNavController(club).navigate(R.id.action_mainClub3_to_joinClubFragment, null);
                return;
        }
    }
}
