/*
 * Closes the registration screen with a success result when a task succeeds. Both type branches do
 * the same thing, so the type value does not change the outcome.
 */
package app.register;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSuccessListener implements OnSuccessListener {
    /**
     * Selects a branch, but the two branches behave identically.
     */
    public final int type;
    public final RaceRegisterActivity activity;

    public RegisterSuccessListener(RaceRegisterActivity raceRegisterActivity, int i) {
        this.type = i;
        this.activity = raceRegisterActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object owner = this.activity;
        switch (this.type) {
            case 0:
                // The task result is not used. setResult(-1) is Activity.RESULT_OK and has to come
                // before finish so the caller receives it.
                Void result = (Void) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int i = RaceRegisterActivity.DEFAULT_INDEX;
                ((RaceRegisterActivity) owner).setResult(-1);
                ((RaceRegisterActivity) owner).finish();
                return;
            default:
                Void resultValue = (Void) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int value = RaceRegisterActivity.DEFAULT_INDEX;
                ((RaceRegisterActivity) owner).setResult(-1);
                ((RaceRegisterActivity) owner).finish();
                return;
        }
    }
}
