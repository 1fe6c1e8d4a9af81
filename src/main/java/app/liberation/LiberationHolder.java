/*
 * Observes categories and, for each non-null one, asks the fragment's companion to show the time
 * picker for that fragment; null values are ignored and open no dialog.
 */
package app.liberation;

import com.dranolix.racemanager.races.liberation.LiberationFragment;

public final class LiberationHolder implements androidx.lifecycle.Observer<com.dranolix.racemanager.datamodel.CatModel> {
    public final LiberationFragment fragment;

    public LiberationHolder(LiberationFragment fragment) {
        this.fragment = fragment;
    }

    /** A category posted to dateTimeResult opens the liberation time picker for it. */
    @Override
    public void onChanged(com.dranolix.racemanager.datamodel.CatModel category) {
        if (category != null) {
            LiberationFragment.Companion.showTimePicker(fragment, category);
        }
    }
}
