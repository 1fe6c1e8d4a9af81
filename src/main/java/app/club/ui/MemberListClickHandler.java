/*
 * Click handler for the club member list: mode 0 runs the confirm action and any other mode goes
 * back. Mode 0 takes one of two paths by raceId. With no race, it opens CreateRace for the current
 * user if that user is a club participant, passing username, uid, club name and club id under the
 * fragment's requestCode. With a race, it sends the chosen member keys to the view model, shows a
 * toast and pops the navigation stack. Reading a null view model throws an uninitialized-property
 * exception.
 */
package app.club.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.SharedUtils;
import app.navigation.NavHost;

import com.dranolix.racemanager.club.ClubMemberListFragment;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.mainUI.CreateRace;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MemberListClickHandler implements View.OnClickListener {

    /**
     * 0 selects the create-race or add-participants action; any other value presses back.
     */
    public final int mode;
    public final ClubMemberListFragment fragment;

    public MemberListClickHandler(ClubMemberListFragment clubMemberListFragment, int mode) {
        this.mode = mode;
        this.fragment = clubMemberListFragment;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        ClubMemberListFragment clubMemberListFragment = this.fragment;
        switch (currentMode) {
            case 0:
                int ignored = ClubMemberListFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(clubMemberListFragment, "this$0");
                // Both an empty raceId and the literal text "null" count as having no race.
                if (clubMemberListFragment.raceId.length() == 0 || Intrinsics.areEqual(clubMemberListFragment.raceId, "null")) {
                    Intent intent = new Intent(clubMemberListFragment.requireActivity(), CreateRace.class);
                    ClubViewModel clubViewModel = clubMemberListFragment.viewModel;
                    if (clubViewModel != null) {
                        // A user absent from partiMap gets a message dialog, and no activity is
                        // started.
                        if (!clubViewModel.partiMap.containsKey(clubViewModel.currentUserId)) {
                            SharedUtils.showMessageDialog(clubMemberListFragment, "You can't create race as you are not participant in this club");
                            return;
                        }
                        ClubViewModel clubViewModel2 = clubMemberListFragment.viewModel;
                        if (clubViewModel2 != null) {
                            RacerModelSmall racerModelSmall = clubViewModel2.partiMap.get(clubViewModel2.currentUserId);
                            // The containsKey check above is why this lookup is expected to return
                            // a member.
                            Intrinsics.checkNotNull(racerModelSmall);
                            intent.putExtra("username", racerModelSmall.getUsername());
                            ClubViewModel clubViewModel3 = clubMemberListFragment.viewModel;
                            if (clubViewModel3 != null) {
                                intent.putExtra("uid", clubViewModel3.currentUserId);
                                ClubViewModel clubViewModel4 = clubMemberListFragment.viewModel;
                                if (clubViewModel4 != null) {
                                    Object clubInfo = clubViewModel4.clubInfo.getValue();
                                    Intrinsics.checkNotNull(clubInfo);
                                    intent.putExtra("Club", ((ClubInfoModel) clubInfo).getName());
                                    ClubViewModel clubViewModel5 = clubMemberListFragment.viewModel;
                                    if (clubViewModel5 != null) {
                                        Object clubInfo2 = clubViewModel5.clubInfo.getValue();
                                        Intrinsics.checkNotNull(clubInfo2);
                                        intent.putExtra("clubID", ((ClubInfoModel) clubInfo2).getId());
                                        // The result comes back tagged with requestCode, so the
                                        // fragment's result handling must check that same code.
                                        clubMemberListFragment.startActivityForResult(intent, clubMemberListFragment.requestCode);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // Copies the member keys, so removing the current user below leaves members itself
                // unchanged.
                ArrayList arrayList = new ArrayList(clubMemberListFragment.members.keySet());
                // Unless the admin-participates setting is on, the current user is dropped: with
                // members {a, b} and current user a, only [b] is sent.
                if (!new SPreference(clubMemberListFragment.requireContext()).getAdminParticipateInRace()) {
                    ClubViewModel clubViewModel6 = clubMemberListFragment.viewModel;
                    if (clubViewModel6 != null) {
                        arrayList.remove(clubViewModel6.currentUserId);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                }
                // If nothing is left, for example when the only member was the excluded current
                // user, nothing happens: no load, no toast and no navigation.
                if (!arrayList.isEmpty()) {
                    ClubViewModel clubViewModel7 = clubMemberListFragment.viewModel;
                    if (clubViewModel7 != null) {
                        // loadRaces gets the race id and member keys; the toast and popBackStack
                        // follow straight after, in the same click.
                        clubViewModel7.loadRaces(clubMemberListFragment.raceId, arrayList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Toast.makeText(clubMemberListFragment.requireContext(), "Participants Added", Toast.LENGTH_SHORT).show();
                    NavHost.findNavController(clubMemberListFragment).popBackStack();
                }
                return;
            default:
                int ignoredDefault = ClubMemberListFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(clubMemberListFragment, "this$0");
                // Other modes only forward a back press to the host activity.
                clubMemberListFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
