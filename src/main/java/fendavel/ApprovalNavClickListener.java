/*
 * Routes clicks from the FendaVel detail screen's navigation controls to that fragment. One
 * listener class serves several buttons, and the mode picks the action. Modes 0 and 1 switch
 * between the pending and accepted lists. Modes 2 and 3 step one position back or forward through
 * the racer shown, and any other mode refreshes results. Stepping reads the current position from
 * the date field's hint and the racer from the view model's pending LiveData, then passes both to
 * showRacer.
 */
package fendavel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.databinding.AbstractDetailBinding;

import java.util.List;
import java.util.Map;

import app.race2.RaceViewModel;

public final class ApprovalNavClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0 to 3, negatives included, falls to the
     * refresh branch.
     */
    public final int mode;
    public final FendaVel approval;

    public ApprovalNavClickListener(FendaVel approval, int mode) {
        this.mode = mode;
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {
        switch(mode) {
            case 0: {
                // Pending List
                Intrinsics.checkNotNullParameter(approval, "this$0");
                approval.loadPending();
                break;
            }
            case 1: {
                // Accepted List
                Intrinsics.checkNotNullParameter(approval, "this$0");
                approval.loadAccepted();
                break;
            }
            case 2: {
                // Previous Item
                Intrinsics.checkNotNullParameter(approval, "this$0");

                // Get current position from the binding hint
                AbstractDetailBinding binding = approval.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The current position is kept as text in the hint, so the hint must parse as an
                // int; a non-numeric hint throws NumberFormatException, and a null hint throws
                // before parsing.
                int position = Integer.parseInt(binding.dateText.getHint().toString());

                // Position 0 is the first entry, so stepping back stops there; e.g. a hint of "3"
                // shows position 2, and a hint of "0" does nothing.
                if (position != 0) {
                    // Get current racer and load previous
                    RaceViewModel viewModel = approval.viewModelMain;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object currentRacer = viewModel.getPendingLiveData().getValue();
                    // The pending LiveData must hold a racer here, otherwise checkNotNull throws
                    // and no step happens.
                    Intrinsics.checkNotNull(currentRacer);

                    approval.showRacer((RacerModel) currentRacer, position - 1);
                }
                break;
            }
            case 3: {
                // Next Item
                Intrinsics.checkNotNullParameter(approval, "this$0");

                AbstractDetailBinding binding = approval.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int position = Integer.parseInt(binding.dateText.getHint().toString());
                RaceViewModel viewModel = approval.viewModelMain;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // The upper bound comes from the size of the final results map, not from a racer
                // list; with 5 results, position 4 is the last one and a click there does nothing,
                // while position 2 moves to 3.
                Object finalResults = viewModel.getFinalResultsLiveData().getValue();
                Intrinsics.checkNotNull(finalResults);

                // Check bounds using the map size from LiveData
                if (position != ((Map<?, ?>)finalResults).size() - 1) {
                    RaceViewModel viewModel2 = approval.viewModelMain;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Object currentRacer = viewModel2.getPendingLiveData().getValue();
                    Intrinsics.checkNotNull(currentRacer);

                    approval.showRacer((RacerModel) currentRacer, position + 1);
                }
                break;
            }
            default: {
                // Refresh Results
                Intrinsics.checkNotNullParameter(approval, "this$0");

                // The second argument is passed as null, and the token list is passed exactly as
                // the LiveData holds it, which may itself be null.
                RaceViewModel viewModel = approval.viewModelMain;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // Uses current ID, null result, and current tokens
                approval.updateResults(
                        viewModel.getCurrentUserId(),
                        null,
                        (List) viewModel.getTokenLiveData().getValue()
                );
                break;
            }
        }
    }
}
