/*
 * Holds the full-screen image screen's arguments and reads them from a bundle. fromBundle demands
 * resultModel and transName, both non-null, and treats hideAppBarOnStop as optional. The
 * constructor stores the three values as given, so code that builds the object directly skips
 * these checks.
 */
package navargs;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.io.Serializable;

/**
 * Arguments of raceImageFullScreenFragment, read from the bundle the directions write
 * (ActionRaceHomeFragmentToRaceImageFullScreenFragment, ResultDetailToImageDirections):
 * "resultModel", "transName" and "hideAppBarOnStop".
 */
public final class RaceImageFullScreenFragmentArgs {
    public final ResultModel resultModel;
    public final String transitionName;
    /**
     * Carries the bundle's hideAppBarOnStop value, and is false when that key is absent.
     */
    public final boolean showUpNavigation;

    public RaceImageFullScreenFragmentArgs(ResultModel resultModel, String transitionName, boolean showUpNavigation) {
        this.resultModel = resultModel;
        this.transitionName = transitionName;
        this.showUpNavigation = showUpNavigation;
    }

    public static RaceImageFullScreenFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RaceImageFullScreenFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("resultModel")) {
            throw new IllegalArgumentException("Required argument \"resultModel\" is missing and does not have an android:defaultValue");
        }
        ResultModel resultModel;
        // The check is on the class, not the value, so it gives the same result on every call; a
        // stored value of another type fails at the cast with ClassCastException.
        if (Parcelable.class.isAssignableFrom(ResultModel.class) || Serializable.class.isAssignableFrom(ResultModel.class)) {
            resultModel = (ResultModel) bundle.get("resultModel");
        } else {
            throw new UnsupportedOperationException(ResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (resultModel == null) {
            throw new IllegalArgumentException("Argument \"resultModel\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("transName")) {
            throw new IllegalArgumentException("Required argument \"transName\" is missing and does not have an android:defaultValue");
        }
        String transName = bundle.getString("transName");
        if (transName == null) {
            throw new IllegalArgumentException("Argument \"transName\" is marked as non-null but was passed a null value.");
        }
        // This key is optional: a bundle holding only resultModel and transName gives
        // hideAppBarOnStop=false.
        boolean hideAppBarOnStop = bundle.containsKey("hideAppBarOnStop") && bundle.getBoolean("hideAppBarOnStop");
        return new RaceImageFullScreenFragmentArgs(resultModel, transName, hideAppBarOnStop);
    }

    @Override
    public final String toString() {
        // The labels are the bundle key names, so transName and hideAppBarOnStop print the
        // transitionName and showUpNavigation fields.
        return "RaceImageFullScreenFragmentArgs(resultModel=" + this.resultModel + ", transName=" + this.transitionName + ", hideAppBarOnStop=" + this.showUpNavigation + ")";
    }
}
