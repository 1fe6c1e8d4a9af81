/*
 * Runs a five-second countdown for race registration, showing the remaining whole seconds in the
 * activity's title. When the countdown finishes, it starts listening to this user's device entry
 * under the race in Firebase. The tick updates need the activity's binding to be set. The finish
 * step hands both the query and the activity to SwitchedValueListener.
 */
package app.register;

import android.os.CountDownTimer;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.database.SwitchedValueListener;

import app.databinding.SimpleBindingBase;

import app.support2.FirebaseDatabaseHolder;

import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity;

import paths.DatabasePaths;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCountdownTimer extends CountDownTimer {
    public final RaceRegisterActivity activity;

    public RegisterCountdownTimer(RaceRegisterActivity raceRegisterActivity) {
        super(5000L, 1000L);
        this.activity = raceRegisterActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        FirebaseDatabase databaseRef;
        int i = RaceRegisterActivity.DEFAULT_INDEX;
        RaceRegisterActivity raceRegisterActivity = this.activity;
        raceRegisterActivity.getClass();
        databaseRef = FirebaseDatabaseHolder.database;
        // The path is Races/<raceId>/Devices/<user>. addValueEventListener keeps reporting later
        // changes until the listener is removed, not only the current value.
        DatabaseReference query = DatabasePaths.reference("Races/", raceRegisterActivity.getRaceId(), "/Devices/", raceRegisterActivity.getUser(), databaseRef);
        query.addValueEventListener(new SwitchedValueListener(9, raceRegisterActivity, query));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Integer division truncates, so 4987 ms left shows as 4.
        String text = "Registering in \n" + (j / 1000);
        SimpleBindingBase simpleBindingBase = this.activity.binding;
        if (simpleBindingBase != null) {
            simpleBindingBase.titleText.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
