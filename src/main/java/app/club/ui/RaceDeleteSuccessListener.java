/*
 * Runs after a race delete task succeeds: it dismisses the progress dialog, then, only when
 * deleteImages is true and the race id is still a key in the view model's raceList, publishes a
 * copy of that map without the race, and finally shows a success toast.
 */
package app.club.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.club.ClubHistoryFragment;
import com.dranolix.racemanager.datamodel.RaceModelNew;

import java.util.Map;

public final class RaceDeleteSuccessListener implements OnSuccessListener {
    public final AlertDialog progressDialog;
    public final ClubHistoryFragment fragment;
    public final RaceModelNew raceModel;
    /**
     * True on the path from the race-delete confirmation, false from the image-delete
     * confirmation.
     */
    public final boolean deleteImages;

    public RaceDeleteSuccessListener(AlertDialog progressDialog, ClubHistoryFragment fragment, RaceModelNew raceModel, boolean deleteImages) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
        this.raceModel = raceModel;
        this.deleteImages = deleteImages;
    }

    @Override
    public final void onSuccess(Object o) {
        int flag = ClubHistoryFragment.DEFAULT_FLAG;
        Dialog dialog = progressDialog;
        ClubHistoryFragment fragment = this.fragment;
        RaceModelNew raceModel = this.raceModel;
        dialog.dismiss();
        Map it = (Map) fragment.getViewModel().raceList.getValue();
        // A null race list is treated as empty, so nothing is removed.
        if (it == null) {
            it = java.util.Collections.emptyMap();
        }
        if (it.containsKey(raceModel.getId()) && deleteImages) {
            // A LinkedHashMap copy keeps the remaining races in order and leaves the map already
            // held by observers unchanged.
            Map updatedMap = new java.util.LinkedHashMap(it);
            updatedMap.remove(raceModel.getId());
            fragment.getViewModel().raceList.setValue(updatedMap);
        }
        // The toast is shown whether or not the race was removed from the list.
        Toast.makeText(fragment.requireContext(), "Race Deleted Successfully", Toast.LENGTH_SHORT).show();
    }
}
