/*
 * LiveData observer that makes the velocity calculator recompute when an observed value changes.
 * The new value itself is not used. kind is stored and switched on, but both branches make the
 * same recalculate call.
 */
package app.velocity.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment;

public final class VelocityObserver implements Observer {

    public final RaceVelocityCalculatorFragment fragment;
    public final int kind;

    public VelocityObserver(RaceVelocityCalculatorFragment velocityCalculatorFragment, int i) {
        this.kind = i;
        this.fragment = velocityCalculatorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        final RaceVelocityCalculatorFragment velocityCalculatorFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = RaceVelocityCalculatorFragment.classInit;
                Intrinsics.checkNotNullParameter(velocityCalculatorFragment, "this$0");
                velocityCalculatorFragment.recalculate();
                return;
            default:
                int i3 = RaceVelocityCalculatorFragment.classInit;
                Intrinsics.checkNotNullParameter(velocityCalculatorFragment, "this$0");
                velocityCalculatorFragment.recalculate();
                return;
        }
    }
}
