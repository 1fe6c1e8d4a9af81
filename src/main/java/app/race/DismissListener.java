/*
 * Finishes the create-race activity when a dialog is dismissed, but only if a shared boolean flag
 * is still set at that moment.
 */
package app.race;

import android.content.DialogInterface;

import com.dranolix.racemanager.mainUI.CreateRace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Ref.BooleanRef isClose;
    public final CreateRace creteRace;

    public DismissListener(Ref.BooleanRef closeFlag, CreateRace creteRace) {
        this.isClose = closeFlag;
        this.creteRace = creteRace;

    }

    @Override
    public  void onDismiss(DialogInterface dialogInterface) {
        int i = CreateRace.defaultValue;
        Ref.BooleanRef isClose = this.isClose;
        Intrinsics.checkNotNullParameter(isClose, "$isClose");
        CreateRace creteRace = this.creteRace;
        Intrinsics.checkNotNullParameter(creteRace, "this$0");
        // The flag is a shared Ref object, so any other holder of the same Ref can set it false
        // before dismissal to keep the activity open.
        if (isClose.element) {
            creteRace.finish();
        }
    }
}
