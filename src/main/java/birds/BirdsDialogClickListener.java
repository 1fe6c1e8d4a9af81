/*
 * One DialogInterface.OnClickListener class serves two dialogs, chosen by the kind the constructor
 * stores. Kind 0 closes a dialog shown from BirdsAdd and can leave that screen; kind 1 applies a
 * choice to the singleDevice checkbox of CreateRace. f$1 holds the owning screen and is cast back
 * to the type its constructor took.
 */
package birds;

import android.content.DialogInterface;

import com.dranolix.racemanager.birds.add.BirdsAdd;
import com.dranolix.racemanager.mainUI.CreateRace;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class BirdsDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ BirdsDialogClickListener(boolean navigateBack, BirdsAdd birdsAdd) {
        this.$r8$classId = 0;
        this.f$0 = navigateBack;
        this.f$1 = birdsAdd;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is not read; only the stored kind decides the action.
        switch (this.$r8$classId) {
            case 0:
                boolean navigateBack = this.f$0;
                BirdsAdd birdsAdd = (BirdsAdd) this.f$1;
                Intrinsics.checkNotNullParameter(birdsAdd, "this$0");
                // The dialog is dismissed first, and the screen is left only when navigateBack is
                // true; popBackStack returns to the previous destination.
                dialogInterface.dismiss();
                if (navigateBack) {
                    NavHostFragment.findNavController(birdsAdd).popBackStack();
                    return;
                }
                return;
            default:
                boolean checked = this.f$0;
                CreateRace createRace = (CreateRace) this.f$1;
                Intrinsics.checkNotNullParameter(createRace, "this$0");
                // The checked state and the check-mark drawable are set together so the box shows
                // the stored choice.
                createRace.getBinding().singleDevice.setChecked(checked);
                createRace.getBinding().singleDevice.setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                return;
        }
    }

    public /* synthetic */ BirdsDialogClickListener(CreateRace createRace, boolean checked) {
        this.$r8$classId = 1;
        this.f$1 = createRace;
        this.f$0 = checked;
    }
}
