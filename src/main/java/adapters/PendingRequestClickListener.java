/*
 * Handles taps on a pending request row, with kind choosing the action. Kind 0 looks up a street
 * address for the request's coordinates and shows it, kind 1 approves the user, and any other
 * value removes them. Each action works on the row's ProfileApprovalBindingBase from holder and
 * reaches the screen through clickListener.fragment, whose viewModelMain carries out approvals and
 * removals. The approve and remove actions use the status text's hint as a busy flag: the first
 * tap sets it to OnProcess, and later taps are ignored until it is cleared.
 */
package adapters;

import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.club.ui.ClubApprovalHolder;
import app.club.ui.ClubViewModel;

import com.dranolix.racemanager.club.ClubApprovalFragment;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.PendingRequestData;

import app.databinding.ProfileApprovalBindingBase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.TimeOffsets;

public final class PendingRequestClickListener implements View.OnClickListener {
    /**
     * Only its fragment is used, for the context, messages and viewModelMain.
     */
    public final ClubApprovalHolder clickListener;
    public final PendingRequestViewHolder holder;
    public final PendingRequestData data;
    public final int kind;

    public PendingRequestClickListener(ClubApprovalHolder clubApprovalHolder, PendingRequestViewHolder pendingRequestViewHolder, PendingRequestData pendingRequestData, int kind) {
        this.kind = kind;
        this.clickListener = clubApprovalHolder;
        this.holder = pendingRequestViewHolder;
        this.data = pendingRequestData;
    }

    /**
     * Shortcut constructor, taking the holder first, that always builds the address-lookup
     * listener (kind 0).
     */
    public PendingRequestClickListener(PendingRequestViewHolder pendingRequestViewHolder, ClubApprovalHolder clubApprovalHolder, PendingRequestData pendingRequestData) {
        this.kind = 0;
        this.holder = pendingRequestViewHolder;
        this.clickListener = clubApprovalHolder;
        this.data = pendingRequestData;
    }

    @Override
    public final void onClick(View view) {
        // Everything runs inside the try so that any checked exception leaves
        // onClick unchanged through rethrow, not wrapped.
        try {
            PendingRequestData data = this.data;
            ClubApprovalHolder clickListener = this.clickListener;
            PendingRequestViewHolder holder = this.holder;
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    ProfileApprovalBindingBase binding = holder.binding;
                    // The text and loading bar are shown
                    // before the lookup starts.
                    binding.textApprovalHn.setVisibility(View.VISIBLE);
                    View loadingBar = binding.PGB;
                    loadingBar.setVisibility(View.VISIBLE);
                    // The lookup finishes before onClick returns and asks for at most one address.
                    // If it throws, it is treated as an empty result.
                    List<Address> addresses;
                    try {
                        // A null or empty list, like an IOException, ends in the Position Not
                        // available text.
                        addresses = new Geocoder(clickListener.fragment.requireContext(), Locale.getDefault())
                                .getFromLocation(data.getLocationlat(), data.getLocationlon(), 1);
                    } catch (IOException e) {
                        addresses = null;
                    }
                    TextView locationText = binding.textApprovalHn;
                    // Only the first line of the first address is shown; a null or empty first
                    // line also falls back to Position Not available.
                    if (addresses != null && !addresses.isEmpty()) {
                        String addressLine = addresses.get(0).getAddressLine(0);
                        if (addressLine != null && addressLine.length() != 0) {
                            locationText.setText(addressLine);
                        } else {
                            locationText.setText("Position Not available");
                        }
                    } else {
                        locationText.setText("Position Not available");
                    }
                    // Every branch above falls through to here, so the bar is hidden on every
                    // outcome that returns normally.
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    String uid = data.getUid();
                    ProfileApprovalBindingBase binding = holder.binding;
                    Intrinsics.checkNotNullParameter(binding, "view");
                    Intrinsics.checkNotNullParameter(uid, "user");
                    // The hint of this text, not its visible content, holds the busy marker shared
                    // by the approve and remove actions.
                    TextView statusText = binding.variantAcceptTextApp;
                    // the hint marks a request that is already being processed
                    if (!Intrinsics.areEqual(statusText.getHint(), "OnProcess")) {
                        statusText.setHint("OnProcess");
                        ContentLoadingProgressBar loadingBar = binding.PGB;
                        loadingBar.show();
                        // A visible infoApp (0, View.VISIBLE) requires a spare licence count and
                        // an unexpired licence before approving with true; otherwise the user is
                        // approved with false and no checks.
                        TextView licenseText = binding.infoApp;
                        int visibility = licenseText.getVisibility();
                        ClubApprovalFragment fragment = clickListener.fragment;
                        if (visibility == 0) {
                            ClubViewModel viewModel = fragment.viewModelMain;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                throw null;
                            }
                            // clubInfo must already hold a value; Intrinsics.checkNotNull throws
                            // NullPointerException if it does not.
                            Object clubInfo = viewModel.clubInfo.getValue();
                            Intrinsics.checkNotNull(clubInfo);
                            if (((ClubInfoModel) clubInfo).getLicensecount() > 0) {
                                ClubViewModel viewModel2 = fragment.viewModelMain;
                                if (viewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                    throw null;
                                }
                                Object clubInfo2 = viewModel2.clubInfo.getValue();
                                Intrinsics.checkNotNull(clubInfo2);
                                // The licence counts as valid while it exceeds elapsedRealtime
                                // plus the stored offset. For example, licence 1,000,000 against
                                // 900,000 elapsed and an offset of 50,000 compares with 950,000,
                                // so the user is approved.
                                long license = ((ClubInfoModel) clubInfo2).getLicense();
                                long offset = TimeOffsets.getTimeOffset(fragment.requireContext());
                                if (license > SystemClock.elapsedRealtime() + offset) {
                                    ClubViewModel viewModel3 = fragment.viewModelMain;
                                    if (viewModel3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                        throw null;
                                    }
                                    viewModel3.approveParticipant(uid, true);
                                } else {
                                    // On refusal the hint and progress bar are reset so the row
                                    // can be tapped again; on the approve paths this listener
                                    // leaves both as they are.
                                    fragment.showMessage("Your Club License has expired. Can't accept this user.\n Contact developer for getting license");
                                    statusText.setHint("");
                                    loadingBar.hide();
                                }
                            } else {
                                fragment.showMessage("You dont't have any spare license. Can't accept this user.\n Contact developer for getting license");
                                statusText.setHint("");
                                loadingBar.hide();
                            }
                        } else {
                            ClubViewModel viewModel = fragment.viewModelMain;
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                throw null;
                            }
                            viewModel.approveParticipant(uid, false);
                        }
                    }
                    return;
                }
                default: {
                    Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    String uid = data.getUid();
                    ProfileApprovalBindingBase binding = holder.binding;
                    Intrinsics.checkNotNullParameter(binding, "view");
                    Intrinsics.checkNotNullParameter(uid, "user");
                    TextView statusText = binding.variantAcceptTextApp;
                    if (!Intrinsics.areEqual(statusText.getHint(), "OnProcess")) {
                        statusText.setHint("OnProcess");
                        ContentLoadingProgressBar loadingBar = binding.PGB;
                        loadingBar.show();
                        // Removal has no licence check; the busy hint alone blocks repeat taps.
                        ClubViewModel viewModel = clickListener.fragment.viewModelMain;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        viewModel.removeUser(uid);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
