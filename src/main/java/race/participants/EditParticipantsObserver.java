/*
 * Reacts to LiveData changes on the participant editing screen, with kind choosing the behaviour.
 * Kind 0 treats the value as a Boolean load flag. While it is false, the progress bar shows and
 * both buttons are disabled. When it is true, the bar is hidden, the buttons are enabled and the
 * adapter is rebound. Any other kind treats the value as the selected uid list and only rebinds
 * the adapter.
 */
package race.participants;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditParticipantsObserver implements Observer {

    @Override
    public final void onChanged(Object it) {
        // kind 0 observes the loaded flag, any other kind the selected participants
        switch(this.kind) {
            case 0:
                Boolean loaded = (Boolean)it;
                EditParticipantsFragment loadedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loadedFragment, "this$0");
                // The value is unboxed, so it must be non-null; the view model starts allSelected
                // at false.
                if (loaded) {
                    loadedFragment.binding.pgb.setVisibility(View.GONE);
                    loadedFragment.binding.selectAll.setEnabled(true);
                    loadedFragment.binding.ok.setEnabled(true);
                    loadedFragment.bindAdapter();
                } else {
                    loadedFragment.binding.pgb.setVisibility(View.VISIBLE);
                    loadedFragment.binding.selectAll.setEnabled(false);
                    loadedFragment.binding.ok.setEnabled(false);
                }

                return;
            default:
                // The list is cast but not read; only the rebind matters.
                List selected = (List)it;
                EditParticipantsFragment selectedFragment = this.fragment;
                Intrinsics.checkNotNullParameter(selectedFragment, "this$0");
                selectedFragment.bindAdapter();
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
