package fendavel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.PendingRequestData;

import app.databinding.ProfileApprovalBindingBase;

import java.util.List;
import java.util.Map;

import app.race2.RaceViewModel;

import kotlin.jvm.internal.Ref;

/**
 * Click handler for a pending-request row. The constructor used fixes mode: 0 for the t_2 path and
 * 1 for the category path. Fields that the chosen mode does not use stay null.
 */
public final class RaceActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileApprovalBindingBase binding;
    public final String selectedCat;
    public final PendingRequestData item;

    public final NosBirdLabelUpdater listeners;

    public final Ref.IntRef nosBird;
    public final PendingRequestViewHolder holder;

    // Constructor for Mode 0 (NOS Logic)
    public RaceActionClickListener(Ref.IntRef nosBird, ProfileApprovalBindingBase binding, NosBirdLabelUpdater mListeners, PendingRequestViewHolder pendingRequestViewHolder, PendingRequestData item) {
        this.mode = 0;
        this.nosBird = nosBird;
        this.binding = binding;
        this.listeners= mListeners;
        holder= pendingRequestViewHolder;
        this.item=item;

        this.selectedCat = null;
    }

    // Constructor for Mode 1 (Default Logic)
    public RaceActionClickListener(PendingRequestViewHolder pendingRequestViewHolder,ProfileApprovalBindingBase binding, String selectedCat, PendingRequestData item,  NosBirdLabelUpdater mListeners) {
        this.mode = 1;
        this.holder=pendingRequestViewHolder;
        this.binding = binding;
        this.selectedCat = selectedCat;
        this.item = item;
        this.listeners=mListeners;

        this.nosBird = null;
    }

    @Override
    public void onClick(View v) {
        // In mode 0 the noOfTags hint must hold an integer string and the timeTaken hint a
        // decimal string. Otherwise parseInt or parseDouble throws NumberFormatException and the
        // click fails.
        if (mode == 0) {
            // --- NOS Logic ---
            nosBird.element = Integer.parseInt(binding.variantAcceptTextApp.getHint().toString());
            // The average hint is only parsed, its value is not kept
            Double.parseDouble(binding.textApprovalH.getHint().toString());

            String s = item.getIndex();
            Intrinsics.checkNotNullParameter(holder.binding, "binding1");
            Intrinsics.checkNotNullParameter(s, "position");
        } else {
            // --- Default Logic ---
            String currentCat = PendingRequestViewHolder.resolveCategory(binding, item, selectedCat);

            String resolvedUid = item.getUid();
            List birds;

            // The approval's viewModelMain must already be set. When it is null, the handler
            // throws instead of continuing.
            RaceViewModel vm = listeners.approval.viewModelMain;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            Object selected = vm.getSelectedCategory().getValue();
            Intrinsics.checkNotNull(selected);
            // A non-empty selected category makes the handler look up birds per category. An empty
            // one takes the list for this uid from the live map, which is null when the map or the
            // entry is absent.
            if (((CharSequence) selected).length() > 0) {
                Intrinsics.checkNotNull(currentCat);
                // Fall back to the selected category when the resolved one is empty
                String catToUse = currentCat;
                if (catToUse.length() == 0) {
                    Object fallback = vm.getSelectedCategory().getValue();
                    Intrinsics.checkNotNull(fallback);
                    catToUse = (String) fallback;
                }

                // The category is written back only when it differs from the item's own category,
                // so an unchanged row triggers no update.
                if (!Intrinsics.areEqual(catToUse, item.getCat())) {
                    vm.updateResultCategory(item.getIndex(), catToUse);
                }

                birds = vm.getBirdsForUser(resolvedUid, catToUse);
            } else {
                Map liveBirds = (Map) vm.getBirdsLiveData().getValue();
                birds = (liveBirds != null) ? (List) liveBirds.get(resolvedUid) : null;
            }

            String finalResultID = item.getIndex();

            // currentResult is assigned first. Then submitApproval runs with the uid, the item's
            // index and the birds list, which may be null.
            listeners.approval.setCurrentResult(item.toFinalResult());
            listeners.approval.submitApproval(resolvedUid, finalResultID, birds);
        }
    }
}
