/*
 * Clamps numbers typed into three fields of the velocity calculator and then triggers a
 * recalculation. kind 0 watches firstEditText with range 0 to 24, kind 1 secondEditText, and any
 * other kind thirdEditText, the last two with range 0 to 60. Out-of-range input is replaced by the
 * nearest bound. If this watcher is attached to that same field, the setText re-enters
 * afterTextChanged with the in-range value, so recalculate runs for that value and then again
 * here.
 */
package app.velocity.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment;

import kotlin.text.StringsKt;

import app.databinding.ScoreEntryBaseBinding;

public final class VelocityTextWatcher implements TextWatcher {

    public final RaceVelocityCalculatorFragment fragment;
    public final int kind;

    public VelocityTextWatcher(RaceVelocityCalculatorFragment velocityCalculatorFragment, int i) {
        this.kind = i;
        this.fragment = velocityCalculatorFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        RaceVelocityCalculatorFragment velocityCalculatorFragment = this.fragment;
        switch (i) {
            case 0:
                // Empty, non-numeric or out-of-Int text parses to null and skips both clamping and
                // recalculate, so clearing the field triggers nothing.
                Integer value = StringsKt.toIntOrNull(String.valueOf(editable));
                if (value != null) {
                    // For example, 30 rewrites the field to 24, while 24 itself is kept.
                    if (value.intValue() > 24) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding.firstEditText.setText("24");
                    } else if (value.intValue() < 0) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding2 = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding2.firstEditText.setText("0");
                    }
                    // Runs for in-range and clamped values alike, after any rewrite.
                    int i2 = RaceVelocityCalculatorFragment.classInit;
                    velocityCalculatorFragment.recalculate();
                    return;
                }
                return;
            // Same logic as case 0 for secondEditText with upper bound 60, so 75 becomes 60.
            case 1:
                Integer value2 = StringsKt.toIntOrNull(String.valueOf(editable));
                if (value2 != null) {
                    if (value2.intValue() > 60) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding3 = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding3.secondEditText.setText("60");
                    } else if (value2.intValue() < 0) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding4 = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding4.secondEditText.setText("0");
                    }
                    int i3 = RaceVelocityCalculatorFragment.classInit;
                    velocityCalculatorFragment.recalculate();
                    return;
                }
                return;
            // Any kind other than 0 or 1 lands here, on thirdEditText with the same 0 to 60 range.
            default:
                Integer value3 = StringsKt.toIntOrNull(String.valueOf(editable));
                if (value3 != null) {
                    if (value3.intValue() > 60) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding5 = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding5.thirdEditText.setText("60");
                    } else if (value3.intValue() < 0) {
                        ScoreEntryBaseBinding scoreEntryBaseBinding6 = velocityCalculatorFragment.binding;
                        if (scoreEntryBaseBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scoreEntryBaseBinding6.thirdEditText.setText("0");
                    }
                    int i4 = RaceVelocityCalculatorFragment.classInit;
                    velocityCalculatorFragment.recalculate();
                    return;
                }
                return;
        }
    }

    /**
     * Empty; all handling waits for afterTextChanged, once the edit is in the Editable.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
