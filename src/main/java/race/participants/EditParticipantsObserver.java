package race.participants;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two LiveData sources. kind is fixed at construction, and both branches
 * update the same fragment.
 */
public final class EditParticipantsObserver implements Observer {

    @Override
    public final void onChanged(Object it) {
        // kind 0 observes the loaded flag, any other kind the selected participants
        switch(this.kind) {
            case 0:
                Boolean loaded = (Boolean)it;
                EditParticipantsFragment loadedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loadedFragment, "this$0");
                if (loaded) {
                    loadedFragment.binding.progressBar.setVisibility(View.GONE);
                    loadedFragment.binding.selectAllButton.setEnabled(true);
                    loadedFragment.binding.saveButton.setEnabled(true);
                    loadedFragment.refreshList();
                } else {
                    // Until loading finishes, select-all and save stay disabled, so neither can
                    // act on partly loaded data.
                    loadedFragment.binding.progressBar.setVisibility(View.VISIBLE);
                    loadedFragment.binding.selectAllButton.setEnabled(false);
                    loadedFragment.binding.saveButton.setEnabled(false);
                }

                return;
            default:
                // The list itself is unused. Any change just redraws from the view model.
                List selected = (List)it;
                EditParticipantsFragment selectedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(selectedFragment, "this$0");
                selectedFragment.refreshList();
                return;
        }
    }

    public final int kind;
    public final EditParticipantsFragment fragment;

    public EditParticipantsObserver(EditParticipantsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
