package fendavel;

import android.content.DialogInterface;

import androidx.lifecycle.b0_2;

import ce.s_2;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.race2.RaceViewModel;

/**
 * Handles the dialog's confirm button. An empty user only gives errorLiveData TRUE. Otherwise
 * isEdit picks between removing the participant and deleting the final result.
 */
public final class ConfirmApprovalListener implements DialogInterface.OnClickListener {
    public final FendaVel approval;
    public final String user;
    public final String position;
    public final long timestamp;
    public final boolean isEdit;

    public ConfirmApprovalListener(FendaVel approval, String user, String position,
                                   long timestamp, boolean isEdit) {
        this.approval = approval;
        this.user = user;
        this.position = position;
        this.timestamp = timestamp;
        this.isEdit = isEdit;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        long timestamp = this.timestamp;
        FendaVel fendaVel = this.approval;
        s_2.j(fendaVel, "this$0");
        String user = this.user;
        s_2.j(user, "$user");
        String position = this.position;
        s_2.j(position, "$position");
        RaceViewModel raceViewModel = fendaVel.viewModelMain;
        if (raceViewModel != null) {
            // An empty user skips both view-model calls but still gives errorLiveData TRUE.
            boolean isEmpty = user.length() == 0;
            b0_2 errorLiveData = raceViewModel.errorLiveData;
            if (isEmpty) {
                errorLiveData.k(Boolean.TRUE);
            } else if (!isEdit) {
                raceViewModel.removeParticipant(user);
                errorLiveData.k(Boolean.TRUE);
            } else {
                // The edit path passes true as the last argument and does not touch errorLiveData
                // here.
                raceViewModel.deleteFinalResult(user, position, timestamp, true);
            }
        } else {
            // A null viewModelMain goes to s_2.V and then throws, before any branch runs.
            s_2.V("viewModelMain");
            throw null;
        }
    }
}
