/*
 * Reacts to LiveData changes for the club screen, and the type chosen at construction picks the
 * reaction. Type 0 takes a Boolean and, once it is non-null, replaces the progress bar with either
 * the empty text or the filtered list. Every other type ignores the value and refilters the clubs.
 */
package club.dortara;

import android.view.View;
import androidx.lifecycle.Observer;

import com.dranolix.racemanager.mainUI.club.MainClub;

import app.race.RaceViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ClubObserver implements Observer {
    public final int type;
    public final MainClub club;

    public ClubObserver(MainClub club, int type) {
        this.type = type;
        this.club = club;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MainClub club = this.club;
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = MainClub.defaultValue;
                Intrinsics.checkNotNullParameter(club, "this$0");
                // A null leaves the progress bar showing. Any non-null value, true or false, hides
                // it with GONE. The empty view appears with VISIBLE only when clubsById is
                // empty.
                if (bool != null) {
                    club.getBinding().progressBar.setVisibility(View.GONE);
                    // The emptiness check reads clubsById from the shared RaceViewModel, not the
                    // Boolean, so a false value still shows the list when clubs exist.
                    if (((RaceViewModel) club.viewModel.getValue()).getClubsById().isEmpty()) {
                        club.getBinding().noHistoryText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        club.filterClubs();
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i2 = MainClub.defaultValue;
                Intrinsics.checkNotNullParameter(club, "this$0");
                club.filterClubs();
                return;
        }
    }
}
