/*
 * Handles clicks in two dialogs of RaceListForPointsFragment. In mode 0 it serves the race option
 * list: item 0 opens the race and item 1 shows a confirmation dialog whose Yes button is a new
 * instance in mode 1. In mode 1 a click clears the race's Years node in the Firebase database,
 * then removes the race from the fragment's list and adapter.
 */
package racelist;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.club.raceList.RaceListForPointsFragment;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import app.support2.FirebaseDatabaseHolder;

import app.listeners.DialogDismissListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapters.RaceListAdapter2;


public final class RaceDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RaceListForPointsFragment fragment;
    public final RaceModelNew model;

    public RaceDialogClickListener(RaceListForPointsFragment raceListForPointsFragment, RaceModelNew raceModelNew, int i2) {
        this.mode = i2;
        this.fragment = raceListForPointsFragment;
        this.model = raceModelNew;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = this.mode;
        RaceModelNew raceModelNew = this.model;
        RaceListForPointsFragment raceListForPointsFragment = this.fragment;
        // Mode 0 handles the race option list, any other mode confirms the deletion.
        switch (i3) {
            case 0:
                Intrinsics.checkNotNullParameter(raceListForPointsFragment, "this$0");
                Intrinsics.checkNotNullParameter(raceModelNew, "$model");
                // Here i2 is the position of the tapped item, so any position other than 0 or 1 is
                // ignored.
                if (i2 == 0) {
                    RaceListForPointsFragment.Companion.openRace(raceListForPointsFragment, raceModelNew);
                    return;
                } else if (i2 == 1) {
                    // The confirmation reuses this class with mode 1, so Yes runs the deletion
                    // branch below, while No gets a DialogDismissListener.
                    new AlertDialog.Builder(raceListForPointsFragment.requireActivity()).setTitle("Warning!!!").setMessage("Would you like to delete this race from this year?").setPositiveButton("Yes", new RaceDialogClickListener(raceListForPointsFragment, raceModelNew, 1)).setNegativeButton("No", new DialogDismissListener(14)).create().show();
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(raceListForPointsFragment, "this$0");
                Intrinsics.checkNotNullParameter(raceModelNew, "$model");
                // Setting null removes the Races/id/Info/Years node. No completion listener is
                // attached, so the list update below runs without waiting for the write.
                FirebaseDatabaseHolder.database.getReference("Races").child(raceModelNew.getId()).child("Info").child("Years").setValue(null);
                List raceList = raceListForPointsFragment.raceList;
                Intrinsics.checkNotNull(raceList);
                // A new copy is edited and submitted, so the differ compares a different list
                // object than before. The removal relies on RaceModelNew.equals and drops only the
                // first equal entry.
                ArrayList arrayList = new ArrayList((Collection) raceList);
                arrayList.remove(raceModelNew);
                RaceListAdapter2 raceListAdapter = raceListForPointsFragment.adapter;
                // raceList is replaced only after submission. If no adapter is set, the method
                // throws here, but the database change above has already been made.
                if (raceListAdapter != null) {
                    raceListAdapter.differ.submitList(arrayList);
                    raceListForPointsFragment.raceList = arrayList;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
