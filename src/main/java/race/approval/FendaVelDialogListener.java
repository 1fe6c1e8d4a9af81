/*
 * Handles a click in a dialog opened from a FendaVelFragment menu item, and classId chooses the
 * direction: 0 turns the smart approval inner tag on, and any other value turns it off. Either way
 * it stores the flag in the fragment's SPreference, sets the menu item's check mark to match,
 * dismisses the dialog and then calls setupAdapter, so the adapter setup runs only after the new
 * flag is saved.
 */
package race.approval;

import android.content.DialogInterface;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.races.approval.FendaVelFragment;

public final /* synthetic */ class FendaVelDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int classId;
    public final /* synthetic */ MenuItem menuItem;
    public final /* synthetic */ FendaVelFragment fragment;

    public /* synthetic */ FendaVelDialogListener(FendaVelFragment fendaVelFragment, MenuItem menuItem, int i) {
        this.classId = i;
        this.fragment = fendaVelFragment;
        this.menuItem = menuItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                int i2 = FendaVelFragment.DEFAULT_INT;
                FendaVelFragment fendaVelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fendaVelFragment, "this$0");
                MenuItem menuItem = this.menuItem;
                Intrinsics.checkNotNullParameter(menuItem, "$item");
                SPreference sPreference = fendaVelFragment.sPreference;
                // sPreference is a late-initialized field. While it is still null, the call below
                // throws UninitializedPropertyAccessException, the menu item, the dialog and the
                // adapter are left untouched, and the throw null after it is never reached.
                if (sPreference != null) {
                    sPreference.putSmartApprovalInnerTag(true);
                    menuItem.setChecked(true);
                    dialogInterface.dismiss();
                    fendaVelFragment.setupAdapter();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sPreference");
                throw null;
            default:
                int i3 = FendaVelFragment.DEFAULT_INT;
                FendaVelFragment fendaVelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fendaVelFragment2, "this$0");
                MenuItem menuItem2 = this.menuItem;
                Intrinsics.checkNotNullParameter(menuItem2, "$item");
                SPreference sPreference2 = fendaVelFragment2.sPreference;
                if (sPreference2 != null) {
                    sPreference2.putSmartApprovalInnerTag(false);
                    menuItem2.setChecked(false);
                    dialogInterface.dismiss();
                    fendaVelFragment2.setupAdapter();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sPreference");
                throw null;
        }
    }
}
