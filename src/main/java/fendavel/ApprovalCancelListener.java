package fendavel;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.race2.RaceViewModel;

/**
 * A cancel listener for the "Choose a Race" dialog in the FendaVel fragment.
 *
 * Clears the error flag of the view model when the user cancels the dialog.
 */
public final class ApprovalCancelListener implements DialogInterface.OnCancelListener {

    public final FendaVel approval;

    /**
     * Used as a listener when the dialog is cancelled (e.g., by tapping outside or pressing the back button).
     *
     * @param approval The reference to the enclosing FendaVel instance.
     */
    public ApprovalCancelListener(FendaVel approval) {
        this.approval = approval;
    }

    /**
     * Called when the dialog is cancelled and will be dismissed.
     *
     * @param dialog The dialog that is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(approval, "this$0");
        RaceViewModel viewModel=approval.viewModelMain;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        // Resets the error flag to false, the same value set when the search finds no identical
        // race. Cancelling therefore ends in that same state.
        viewModel.getErrorLiveData().setValue(Boolean.FALSE);
    }
}
