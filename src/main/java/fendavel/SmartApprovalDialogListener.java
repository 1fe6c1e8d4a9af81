package fendavel;

import android.content.DialogInterface;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;

/**
 * Listener class handling the click events for the smart approval dialog buttons.
 */
public final class SmartApprovalDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FendaVel approval;
    public final MenuItem item;

    /**
     * Constructs a new SmartApprovalDialogListener.
     *
     * @param approval Reference to the containing FendaVel instance.
     * @param item Reference to the associated MenuItem to update check state.
     * @param mode 0 for the Activation action, any other value for the Deactivation action.
     */
    public SmartApprovalDialogListener(FendaVel approval, MenuItem item, int mode) {
        this.mode=mode;
        this.approval = approval;
        this.item=item;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0 takes the deactivation branch, so an unexpected value turns the
        // option off.
        switch (mode) {
            case 0: {
                // Activate Smart Approval
                Intrinsics.checkNotNullParameter(approval, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                SPreference preference = approval.sPreference;
                if (preference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sPreference");
                    throw null;
                }
                // The preference is stored before the menu item is checked, so the check mark
                // matches the saved state. sPreference must already be set, or the handler throws.
                preference.putSmartApprovalInnerTag(true);

                item.setChecked(true);
                dialog.dismiss();
                break;
            }
            default: {
                // Deactivate Smart Approval
                Intrinsics.checkNotNullParameter(approval, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                SPreference preference2 = approval.sPreference;
                if (preference2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sPreference");
                    throw null;
                }
                // Mirrors the activation branch with false, so each button leaves the saved flag
                // and the check mark equal.
                preference2.putSmartApprovalInnerTag(false);

                item.setChecked(false);
                dialog.dismiss();
                break;
            }
        }
    }
}
