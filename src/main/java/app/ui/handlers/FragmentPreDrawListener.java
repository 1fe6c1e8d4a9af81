/*
 * Starts a fragment's postponed enter transition from a pre-draw callback, so the transition
 * begins when the view is about to draw. index chooses the fragment class to cast to: 0 BirdsHome,
 * 1 ClubOverAllResultFragment, 2 RaceBirdsPageFragment, 3 RaceHomeFragment, 5
 * PartiSpecificPointsFragment, and any other value RaceResultFragment.
 */
package app.ui.handlers;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.birds.BirdsHome;
import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment;
import com.dranolix.racemanager.club.partiSpecific.PartiSpecificPointsFragment;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.result.RaceResultFragment;

public final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Must match the fragment's actual class; a mismatched pair fails with ClassCastException on
     * the first pre-draw.
     */
    public final int index;
    public final Fragment fragment;

    public FragmentPreDrawListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Every branch returns true so the pending frame is drawn; nothing here removes the listener,
     * so each pre-draw while it stays registered calls startPostponedEnterTransition again.
     */
    public boolean onPreDraw() {
        switch (index) {
            case 0:

                BirdsHome birdsHome = (BirdsHome) fragment;
                // A cast lets null through, so this check is what rejects a null fragment,
                // throwing before the transition call.
                Intrinsics.checkNotNullParameter(birdsHome, "this$0");
                birdsHome.startPostponedEnterTransition();
                return true;

            case 1:

                ClubOverAllResultFragment clubOverAllResultFragment = (ClubOverAllResultFragment) fragment;
                Intrinsics.checkNotNullParameter(clubOverAllResultFragment, "this$0");
                clubOverAllResultFragment.startPostponedEnterTransition();
                return true;

            case 2:

                RaceBirdsPageFragment raceBirdsPageFragment = (RaceBirdsPageFragment) fragment;
                Intrinsics.checkNotNullParameter(raceBirdsPageFragment, "this$0");
                raceBirdsPageFragment.startPostponedEnterTransition();
                return true;

            case 3:

                RaceHomeFragment raceHomeFragment = (RaceHomeFragment) fragment;
                Intrinsics.checkNotNullParameter(raceHomeFragment, "this$0");
                raceHomeFragment.startPostponedEnterTransition();
                return true;

            case 5:

                // No null check runs in this branch, so a null fragment fails at the call below
                // with a NullPointerException.
                PartiSpecificPointsFragment partiSpecificPointsFragment = (PartiSpecificPointsFragment) fragment;
                partiSpecificPointsFragment.startPostponedEnterTransition();
                return true;

            // Any other index is treated as a RaceResultFragment.
            default:
                RaceResultFragment raceResultFragment = (RaceResultFragment) fragment;
                Intrinsics.checkNotNullParameter(raceResultFragment, "this$0");
                raceResultFragment.startPostponedEnterTransition();
                return true;
        }

    }


}
