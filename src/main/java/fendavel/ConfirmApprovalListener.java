/*
 * Dialog button handler that applies a confirmed approval action through the approval fragment's
 * RaceViewModel. It uses the user, position and timestamp captured when the dialog was built. An
 * empty user only sets the error LiveData to TRUE. Otherwise isEdit chooses between removing the
 * participant (then setting TRUE) and deleting that user's final result at the given position and
 * time. viewModelMain must be set before the button is pressed.
 */
package fendavel;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.race2.RaceViewModel;

public final class ConfirmApprovalListener implements DialogInterface.OnClickListener {
    public final FendaVel approval;
    public final String user;
    public final String position;
    public final long timestamp;
    /**
     * false removes the user as a participant; true deletes only its final result.
     */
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
        Intrinsics.checkNotNullParameter(fendaVel, "this$0");
        String user = this.user;
        Intrinsics.checkNotNullParameter(user, "$user");
        String position = this.position;
        Intrinsics.checkNotNullParameter(position, "$position");
        RaceViewModel raceViewModel = fendaVel.viewModelMain;
        if (raceViewModel != null) {
            boolean isEmpty = user.length() == 0;
            MutableLiveData errorLiveData = raceViewModel.getErrorLiveData();
            if (isEmpty) {
                // No view-model call is made here; observers of the error LiveData are still
                // notified.
                errorLiveData.setValue(Boolean.TRUE);
            } else if (!isEdit) {
                raceViewModel.removeParticipant(user);
                errorLiveData.setValue(Boolean.TRUE);
            } else {
                raceViewModel.deleteFinalResult(user, position, timestamp, true);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
    }
}
