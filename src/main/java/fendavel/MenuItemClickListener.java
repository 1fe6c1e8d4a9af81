/*
 * Handles the two popup options of an approval row for the approval fragment. The number-of-birds
 * option opens a number-picker dialog and, on confirm, writes the picked values into the row's
 * views. The change-of-direction option shows progressTwo and clears the error LiveData. It then
 * starts a single read of the user's active entries with a RaceResultCallback and observes the
 * error LiveData through an ApprovalObserver. For that option, viewModelMain must be set and the
 * race LiveData must already hold a RaceModel, or the handler throws.
 */
package fendavel;

import android.app.AlertDialog;
import android.view.View;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

import app.databinding.AbstractDetailBinding;
import app.databinding.NumberPickerBase;
import app.databinding.ProfileApprovalBindingBase;
import app.race2.RaceResultCallback;
import app.race2.RaceViewModel;
import app.support2.ConditionalObserver;
import app.support2.FirebaseDatabaseHolder;

/**
 * Popup menu handler for an approval row: the number of birds and the delay, or the change of
 * direction. It returns true for every item id, so the popup always treats the click as handled.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * This is only null-checked; the handler reads nothing else from it.
     */
    public final NosBirdLabelUpdater owner;
    public final ProfileApprovalBindingBase binding;
    public final String position;
    public final FendaVel approval;
    public final String uid;
    public final long timestamp;
    public final int count;
    public final double delay;

    /**
     * count and delay are the row's number of birds and delay in seconds, which the number-of-birds
     * dialog opens with.
     */
    public MenuItemClickListener(NosBirdLabelUpdater owner, int count, double delay,
                                 ProfileApprovalBindingBase binding, String position,
                                 FendaVel approval, String uid, long timestamp) {
        this.count = count;
        this.delay = delay;
        this.owner = owner;
        this.binding = binding;
        this.position = position;
        this.approval = approval;
        this.uid = uid;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        long timestamp = this.timestamp;
        NosBirdLabelUpdater owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ProfileApprovalBindingBase binding1 = this.binding;
        Intrinsics.checkNotNullParameter(binding1, "$binding1");
        String position = this.position;
        Intrinsics.checkNotNullParameter(position, "$position");
        FendaVel approval = this.approval;
        Intrinsics.checkNotNullParameter(approval, "this$1");
        String uid = this.uid;
        Intrinsics.checkNotNullParameter(uid, "$uid");
        int itemId = item.getItemId();
        // Any id that is neither option returns at once with no effect.
        if (itemId != R.id.approvaloptionnosbird) {
            if (itemId != R.id.approvaloptionchgdir) {
                return true;
            }
            AbstractDetailBinding abstractDetailBinding = approval.binding;
            if (abstractDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // progressTwo is shown before the database request below starts.
            abstractDetailBinding.progressTwo.setVisibility(View.VISIBLE);
            RaceViewModel raceViewModel = approval.viewModelMain;
            if (raceViewModel != null) {
                // The reset comes before the request, so the observer registered below does not
                // first receive a value left over from an earlier action.
                raceViewModel.getErrorLiveData().setValue(null);
                RaceViewModel viewModelMain = approval.viewModelMain;
                if (viewModelMain != null) {
                    Object value = viewModelMain.getRaceLiveData().getValue();
                    // Throws if no RaceModel has been set on the race LiveData yet.
                    Intrinsics.checkNotNull(value);
                    String raceId = ((RaceModel) value).getId();
                    RaceViewModel viewModelMain2 = approval.viewModelMain;
                    if (viewModelMain2 != null) {
                        Object value2 = viewModelMain2.getRaceLiveData().getValue();
                        Intrinsics.checkNotNull(value2);
                        String admin = ((RaceModel) value2).getAdmin();
                        // The listener fires once for the keys under UsersInRaces/<uid>/active, in
                        // key order. The callback gets the fragment, uid, race admin, race id,
                        // position and timestamp.
                        FirebaseDatabaseHolder.database.getReference("UsersInRaces/" + uid).child("active").orderByKey().addListenerForSingleValueEvent(new RaceResultCallback(approval, uid, admin, raceId, position, timestamp));
                        RaceViewModel raceViewModel2 = approval.viewModelMain;
                        if (raceViewModel2 != null) {
                            MutableLiveData errorLiveData = raceViewModel2.getErrorLiveData();
                            LifecycleOwner viewLifecycleOwner = approval.getViewLifecycleOwner();
                            // A new observer is added each time this option is chosen; it is tied
                            // to the view lifecycle, so it is removed when the fragment's view is
                            // destroyed.
                            ApprovalObserver approvalObserver = new ApprovalObserver(approval, 6);
                            Intrinsics.checkNotNullParameter(errorLiveData, "<this>");
                            errorLiveData.observe(viewLifecycleOwner, new ConditionalObserver(approvalObserver, errorLiveData, 3));
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        // The number of birds (1 to 10) and the delay go into the row's hints, which accept reads,
        // and into its Nos Bird label.
        NumberPickerBase dialogBinding = DataBindingUtil.inflate(approval.getLayoutInflater(), R.layout.dialog_number_picker, null, false);
        // The range is set before the value, so a stored count from 1 to 10 is shown unchanged.
        dialogBinding.picker.setMinValue(1);
        dialogBinding.picker.setMaxValue(10);
        dialogBinding.picker.setValue(count);
        // String.valueOf prints the double in full, so a delay of 2 appears as "2.0".
        dialogBinding.input.setText(String.valueOf(delay));
        AlertDialog dialog = new AlertDialog.Builder(approval.requireContext()).setView(dialogBinding.getRoot()).show();
        dialogBinding.startRace.setOnClickListener(view -> {
            Double newDelay = kotlin.text.StringsKt.toDoubleOrNull(dialogBinding.input.getText().toString());
            if (newDelay == null) {
                dialogBinding.input.setError("Can't be empty");
                return;
            }
            int bird = dialogBinding.picker.getValue();
            // The hints hold the raw values; updateNosBirdLabel later parses textApprovalH's hint
            // with Double.parseDouble.
            binding1.variantAcceptTextApp.setHint(String.valueOf(bird));
            binding1.textApprovalH.setHint(String.valueOf(newDelay));
            // One bird leaves out the delay: 1 gives "Nos Bird- 1", while 3 birds with 2.5 gives
            // "Nos Bird- 3; Delay-2.5 Sec".
            binding1.variantAcceptTextApp.setText(bird == 1 ? "Nos Bird- " + bird : "Nos Bird- " + bird + "; Delay-" + newDelay + " Sec");
            // Invalid input returns before this line, so the dialog closes only after a valid
            // entry.
            dialog.dismiss();
        });
        return true;
    }
}
