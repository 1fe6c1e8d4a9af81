/*
 * Handles clicks for two unrelated uses, where the index tag decides how the four untyped fields
 * are cast. Tag 0 compares a typed password with the expected one; on a match it closes the dialog
 * and navigates to the license screen, otherwise it shows a toast. Any other tag shows a label and
 * progress bar, reverse-geocodes the pending request's coordinates, fills the holder's label with
 * the first address line or a fallback text, then hides the progress bar. Callers must pass
 * objects of exactly the types each branch casts to, or a ClassCastException is thrown.
 */
package app.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.BaseEditDialogBinding;
import app.databinding.ProfileApprovalBindingBase;
import fendavel.NosBirdLabelUpdater;
import fendavel.PendingRequestViewHolder;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.PendingRequestData;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Click handler that either checks the license password or looks up the address of a pending request.
 */
public final class ProfileDialogListener implements View.OnClickListener {
    /**
     * The meaning of the four fields depends on index. The casts in onClick fix their expected
     * types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int index;

    public ProfileDialogListener(Object firstObject, Object secondObject, Object thirdObject, Object fourthObject, int tag) {
        this.index = tag;
        this.first = firstObject;
        this.second = secondObject;
        this.third = thirdObject;
        this.fourth = fourthObject;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        switch (i) {
            case 0:
                String pass = (String) this.first;
                BaseEditDialogBinding bind = (BaseEditDialogBinding) this.second;

                Dialog dialog = (AlertDialog) this.third;
                MainProfile profile = (MainProfile) this.fourth;

                Intrinsics.checkNotNullParameter(pass, "$pass");
                Intrinsics.checkNotNullParameter(profile, "this$0");
                // Requires an exact, case-sensitive match of the whole entered text. On a mismatch
                // the dialog stays open, so the user can try again.
                if (pass.equals(bind.inputText.getText().toString())) {
                    dialog.dismiss();
                    NavHostFragment.findNavController(profile).navigate(R.id.action_mainProfile2_to_licenseFragment2, null, null);
                } else {
                    Toast.makeText(profile.requireContext(), "Wrong Password", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                ProfileApprovalBindingBase binding = (ProfileApprovalBindingBase) first;
                NosBirdLabelUpdater updater = (NosBirdLabelUpdater) second;

                PendingRequestViewHolder holder = (PendingRequestViewHolder) third;
                PendingRequestData data = (PendingRequestData) fourth;

                int viewType = PendingRequestViewHolder.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(updater, "$mListeners");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(data, "$item");

                // The label and spinner become visible before the lookup. The geocoder call runs
                // synchronously on this thread, so the UI may wait until it returns.
                binding.textApprovalHn.setVisibility(View.VISIBLE);
                binding.PGB.setVisibility(View.VISIBLE);

                ProfileApprovalBindingBase holderBinding = holder.binding;
                Intrinsics.checkNotNullParameter(holderBinding, "view");

                Geocoder geocoder = new Geocoder(updater.approval.requireContext(), Locale.getDefault());
                List<Address> addresses;
                try {
                    // Asks for at most one result. An IOException is treated the same as finding
                    // no address.
                    addresses = geocoder.getFromLocation(data.getLocationlat(), data.getLocationlon(), 1);
                } catch (IOException e) {
                    addresses = null;
                }

                Collection<Address> coll = addresses;
                // empty is true for both a null list and an empty list, so both cases reach the
                // same fallback text.
                boolean empty = !(coll != null && !coll.isEmpty());
                TextView view1 = holderBinding.textApprovalHn;

                if (empty == false) {
                    String addrStr = addresses.get(0).getAddressLine(0);
                    // A null or zero-length first address line also gets the fallback text instead
                    // of a blank label.
                    boolean check = addrStr == null || addrStr.length() == 0;

                    if (check == false)
                        view1.setText(addrStr);

                    else
                        view1.setText("Position Not available");

                } else
                    view1.setText("Position Not available");

                // Reached on every path, since the lookup's IOException is caught above, so the
                // spinner is always hidden.
                holderBinding.PGB.setVisibility(View.GONE);
                break;
        }
    }
}
