/*
 * One listener class serves two dialogs of the history list, told apart by action: the option list
 * opened for a race, and the yes/no question that follows a delete choice. Every instance carries
 * the fragment and the race it acts on.
 */
package history;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.mainUI.history.MainHistory;

/**
 * Options of a race in the history list ("Open Race", "Delete Race"). Action 0 handles the list
 * choice; actions 1 and 2 answer the "delete images too?" question with yes and no.
 */
public final class HistoryDialogListener implements DialogInterface.OnClickListener {
    public final MainHistory fragment;
    public final RaceModelNew model;
    public final int action;

    public HistoryDialogListener(MainHistory fragment, RaceModelNew model, int action) {
        this.fragment = fragment;
        this.model = model;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                // which is the index of the tapped item: 0 opens the race and 1 asks about images.
                // Any other index does nothing.
                if (which == 0) {
                    fragment.openRace(model);
                } else if (which == 1) {
                    // The follow-up dialog gets new instances with actions 1 and 2. Both answers
                    // delete the race; they differ only in the flag passed to deleteRace.
                    new AlertDialog.Builder(fragment.requireContext())
                            .setTitle("Warning!!!")
                            .setMessage("Would you like to delete images of this race?\nOnce race is deleted it can't be recovered")
                            .setPositiveButton("Yes", new HistoryDialogListener(fragment, model, 1))
                            .setNegativeButton("No", new HistoryDialogListener(fragment, model, 2))
                            .create()
                            .show();
                }
                return;
            case 1:
                fragment.deleteRace(model, true);
                return;
            default:
                fragment.deleteRace(model, false);
        }
    }
}
