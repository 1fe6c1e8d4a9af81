/*
 * Handles clicks inside the dialogs on the club race history screen, with the constructor's mode
 * choosing what a click does. Mode 0 serves a per-race item list: item 0 opens the race, item 1
 * opens the member list, and items 2 and 3 each raise a confirmation dialog whose "Yes" button is
 * another instance of this class in mode 1 or mode 2. Mode 1 deletes only when the current user is
 * one of the race's admins, while mode 2 and any other value call deleteRace directly, so every
 * delete takes two clicks: the item, then the confirmation.
 */
package app.club.ui;

import androidx.navigation.fragment.NavHostFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.ClubHistoryFragment;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import app.core.SharedUtils;
import app.listeners.DialogDismissListener;
import app.support2.AllowedPhoneNumbers;

import java.util.List;

public final class ClubHistoryClickListener implements DialogInterface.OnClickListener {

    public final ClubHistoryFragment fragment;
    public final RaceModelNew model;
    /**
     * 0 for the item list, 1 for the admin-checked delete that passes true to deleteRace, any
     * other value for the unchecked delete that passes false.
     */
    public final int mode;

    public ClubHistoryClickListener(ClubHistoryFragment fragment, RaceModelNew model, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Fixes mode 1, which the race-delete confirmation relies on so its "Yes" goes through the
     * admin check.
     */
    public ClubHistoryClickListener(ClubHistoryFragment fragment, RaceModelNew model) {
        mode = 1;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Item order: 0 opens the race, 1 member list, 2 delete race, 3 delete images
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            // Any other item index falls through every test and does nothing.
                            if (which == 3) {
                                // The image confirmation's "Yes" uses mode 2, which lands in the
                                // default branch: deleteRace with false and no admin check.
                                new AlertDialog.Builder(fragment.requireActivity()).setTitle("Warning!!!")
                                        .setMessage("Would you like to delete images of this race?\nOnce race is deleted it can't be recovered")
                                        .setPositiveButton("Yes", new ClubHistoryClickListener(fragment, model, 2))
                                        .setNegativeButton("No", new DialogDismissListener(3)).create().show();
                            }
                        } else {
                            // The two-argument constructor gives mode 1 here, so confirming checks
                            // the admin list before deleting.
                            new AlertDialog.Builder(fragment.requireActivity()).setTitle("Warning!!!")
                                    .setMessage("Would you like to delete this race?\nOnce race is deleted it can't be recovered")
                                    .setPositiveButton("Yes", new ClubHistoryClickListener(fragment, model))
                                    .setNegativeButton("No", new DialogDismissListener(2))
                                    .create().show();
                        }
                    } else {
                        int flag = ClubHistoryFragment.DEFAULT_FLAG;
                        // Races at status 3 or above are refused with a toast; for example, status
                        // 2 navigates, passing the race id under "raceID", while status 3 only
                        // shows the message.
                        if (model.getStatus() >= 3) {
                            Toast.makeText(fragment.requireContext(), "Not allowed after completed race", Toast.LENGTH_SHORT).show();
                        } else {
                            NavController navController = NavHostFragment.findNavController(fragment);
                            String id = model.getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("raceID", id);
                            navController.navigate(R.id.action_clubHistoryFragment_to_clubMemberListFragment, bundle, null);
                        }
                    }
                } else {
                    ClubHistoryFragment.openRace(fragment, model);
                }
                return;
            case 1: {
                // The current user id must appear in the race's admin list; otherwise a toast is
                // shown and nothing is deleted.
                List<String> admins = model.getAdmins();
                int flag = ClubHistoryFragment.DEFAULT_FLAG;
                if (!admins.contains(fragment.getViewModel().userId)) {
                    AllowedPhoneNumbers.get();
                    SharedUtils.showToast(fragment, "You don't have permission to delete the race");
                } else {
                    fragment.deleteRace(model, true);
                }
                return;
            }
            default: {
                int flag = ClubHistoryFragment.DEFAULT_FLAG;
                // Reached from the image confirmation; the false argument is what
                // RaceDeleteSuccessListener later sees as deleteImages.
                fragment.deleteRace(model, false);
            }
        }
    }
}
