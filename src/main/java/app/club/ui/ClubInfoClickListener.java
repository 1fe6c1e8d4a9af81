/*
 * Handles the buttons on the club info screen, with one mode per button fixed at construction.
 * Most modes just navigate from the club info destination, some after writing state to the shared
 * ClubViewModel: mode 0 clears the race cache and load state and attaches listeners on accepted
 * members' user records, and modes 5 and 6 set the view model's mode string before opening the
 * same approval screen. Mode 1 passes the club name and id as arguments, mode 3 opens the map only
 * after a location permission check, and mode 4 asks for confirmation before the icon change. The
 * default mode opens the member list only while the club license time is still ahead of the
 * estimated current time.
 */
package app.club.ui;

import com.google.firebase.database.FirebaseDatabase;

import androidx.navigation.fragment.NavHostFragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.navigation.NavController;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import kotlin.jvm.internal.Ref;

import app.listeners.DialogDismissListener;
import permissions.LocationPermissionRequest;
import app.support2.FirebaseDatabaseHolder;
import app.dispatch2.TimeOffsets;

import java.util.ArrayList;
import java.util.Map;
import app.database.SwitchedValueListener;

public final class ClubInfoClickListener implements View.OnClickListener {

    /**
     * Selects the button action in onClick: 0 to 8 each have a branch, any other value gets the
     * license-checked member list.
     */
    public final int mode;

    public final ClubInfoFragment fragment;

    public ClubInfoClickListener(ClubInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int zeroValue_0 = ClubInfoFragment.ZERO_VALUE;
                ClubViewModel viewModel = fragment.getViewModel();
                // Clears cached races and resets loadState before new data is requested, so the
                // next screen does not show stale entries.
                viewModel.raceCache.clear();
                viewModel.loadState.setValue(Boolean.FALSE);
                // One counter is shared by every listener attached below, starting at member count
                // minus pending request count; for example 12 entries in partiMap and 2 pending
                // requests give 10, and a null pending list counts as 0.
                Ref.IntRef entry = new Ref.IntRef();
                int s1 = viewModel.partiMap.size();
                ArrayList list = (ArrayList) viewModel.pendingRequests.getValue();
                int s2 = list != null ? list.size() : 0;
                entry.element = s1 - s2;
                FirebaseDatabase USERSREF = FirebaseDatabaseHolder.database;
                for (Map.Entry<String, RacerModelSmall> entry1 : viewModel.partiMap.entrySet()) {
                    String userid = entry1.getKey();
                    RacerModelSmall racer = entry1.getValue();
                    // Only members with an accepted profile get a listener on their "Users/<id>"
                    // record; addValueEventListener keeps it attached for later changes, not just
                    // one read.
                    if (racer.getProfileaccepted()) {
                        USERSREF.getReference("Users/" + userid).addValueEventListener(new SwitchedValueListener(3, viewModel, entry));
                    }
                }
                // Navigation happens right after the listeners are attached; their callbacks
                // arrive asynchronously.
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_clubInfoFragment_to_clubLicenseManagment, null, null);
                return;
            }
            case 1: {
                int zeroValue_1 = ClubInfoFragment.ZERO_VALUE;
                NavController navigate1 = NavHostFragment.findNavController(fragment);
                // clubInfo must already hold a value here, since the name and id are read from it
                // without a null check.
                ClubInfoModel clubInfo = (ClubInfoModel) fragment.getViewModel().clubInfo.getValue();
                String clubName = clubInfo.getName();
                ClubInfoModel clubInfo2 = (ClubInfoModel) fragment.getViewModel().clubInfo.getValue();
                String clubId = clubInfo2.getId();
                Bundle bundle = new Bundle();
                bundle.putString("clubName", clubName);
                bundle.putString("clubID", clubId);
                navigate1.navigate(R.id.action_clubInfoFragment_to_licenseFragment2, bundle, null);
                return;
            }
            case 2: {
                int zeroValue_2 = ClubInfoFragment.ZERO_VALUE;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_clubInfoFragment_to_clubWelnoLixFragment, null);
                return;
            }
            case 3: {
                int zeroValue_3 = ClubInfoFragment.ZERO_VALUE;
                // When check() returns false nothing else happens on this click, so location
                // updates and the map start only with permission held.
                LocationPermissionRequest checker = new LocationPermissionRequest(fragment.requireActivity());
                boolean permission = checker.check();
                if (permission) {
                    fragment.getViewModel().startLocationUpdates(fragment.requireActivity());
                    NavController navigate = NavHostFragment.findNavController(fragment);
                    navigate.navigate(R.id.action_clubInfoFragment_to_joinClubMapFragment, null);
                }
                return;
            }
            case 4: {
                int zeroValue_4 = ClubInfoFragment.ZERO_VALUE;
                // "Yes" hands off to ClubIconDialogListener in mode 1; "No" uses
                // DialogDismissListener 7.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("Confirmation Dialog").setMessage("Do you want to change club icon").setPositiveButton("Yes", new ClubIconDialogListener(fragment, 1)).setNegativeButton("No", new DialogDismissListener(7)).create().show();
                return;
            }
            case 5: {
                int zeroValue_5 = ClubInfoFragment.ZERO_VALUE;
                // Modes 5 and 6 open the same destination and differ only in the mode string,
                // "Approval" or "Loft", left on the view model.
                fragment.getViewModel().mode = "Approval";
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_clubInfoFragment_to_clubApprovalFragment, null, null);
                return;
            }
            case 6: {
                int zeroValue_6 = ClubInfoFragment.ZERO_VALUE;
                fragment.getViewModel().mode = "Loft";
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_clubInfoFragment_to_clubApprovalFragment, null, null);
                return;
            }
            case 7: {
                int zeroValue_7 = ClubInfoFragment.ZERO_VALUE;
                NavController navigate = NavHostFragment.findNavController(fragment);
                navigate.navigate(R.id.action_clubInfoFragment_to_clubHistoryFragment, null, null);
                return;
            }
            case 8: {
                int zeroValue_8 = ClubInfoFragment.ZERO_VALUE;
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(R.id.action_clubInfoFragment_to_clubYearListFragment, null);
                return;
            }
            default: {
                int zeroValue_9 = ClubInfoFragment.ZERO_VALUE;
                // elapsedRealtime counts milliseconds since boot, so comparing with the license
                // value relies on the stored offset placing it on the license's time base.
                long offset = TimeOffsets.getOffset(fragment.requireContext());
                long totalTime = SystemClock.elapsedRealtime() + offset;
                ClubInfoModel clubInfo = (ClubInfoModel) fragment.getViewModel().clubInfo.getValue();
                long clubLicense = clubInfo.getLicense();
                // The test is strict: with elapsedRealtime 5,000 and offset 1,000,000 the total is
                // 1,005,000, so a license of 1,005,000 already counts as expired.
                boolean isLicenseAvailable = totalTime < clubLicense;
                if (isLicenseAvailable) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    navController.navigate(R.id.action_clubInfoFragment_to_clubMemberListFragment, null, null);
                } else {
                    fragment.showMessage("Club License has expired. Contact developer");
                }
            }
        }
    }
}
