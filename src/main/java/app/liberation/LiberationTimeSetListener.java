/*
 * Applies the hour and minute picked in the liberation time dialog to a captured Calendar, then
 * schedules liberation in the realtime database through LiberationViewModel.scheduleRace. Take a
 * race marked overall-only whose federation's races have no category at status 2 or above: there,
 * every category of every federation race is scheduled at the same time. Otherwise the picked race
 * and category are scheduled first, and then the same category on the other federation races. A
 * log line with the chosen time is then added through the fragment's view model.
 */
package app.liberation;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.LiveData;

import app.dispatch2.TimeOffsets;
import app.work.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.liberation.LiberationFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.DatabasePaths;

import federation.FederationViewModel;

public final class LiberationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final LiberationFragment fragment;
    public final CatModel category;

    public LiberationTimeSetListener(Calendar calendar, LiberationFragment fragment, CatModel catModel) {
        this.calendar = calendar;
        this.fragment = fragment;
        this.category = catModel;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int min) {
        int defaultState = LiberationFragment.INITIAL_VALUE;
        LiberationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CatModel catModel = this.category;
        Intrinsics.checkNotNullParameter(catModel, "$catModel");
        Calendar calendar = this.calendar;
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing the
        // last two means picking 14:05 gives a timestamp of exactly 14:05:00.000 on the calendar's
        // existing date.
        calendar.set(11, hour);
        calendar.set(12, min);
        calendar.set(13, 0);
        calendar.set(14, 0);
        LiberationViewModel liberationViewModel = fragment.liberationViewModel;
        // When liberationViewModel is null, all scheduling is skipped and the method throws the
        // uninitialized-property error at its end.
        if (liberationViewModel != null) {
            RaceModelNew raceModel = (RaceModelNew) fragment.getViewModel().raceLiveData.getValue();
            long timeInMillis = calendar.getTimeInMillis();
            FederationViewModel federationViewModel = fragment.federationViewModel;
            // list stays null when there is no federation view model or its races LiveData has no
            // value; the null-or-empty checks below treat that like an empty list.
            List list = null;
            if (federationViewModel != null) {
                LiveData liveData = federationViewModel.races;
                if (liveData != null) {
                    List list2 = (List) liveData.getValue();
                    if (list2 != null) {
                        list = list2;
                    }
                }
            }
            List racesForFederation = list;
            boolean fedRaceOverallOnly = raceModel.getFedRaceOverallOnly();
            int z = 0;
            // z becomes 1 only when three things hold: the race is overall-only, the federation
            // list is non-empty, and no category of any listed race has status 2 or more. A single
            // category at status 2 in any race keeps z at 0.
            if (fedRaceOverallOnly) {
                Collection collection = (Collection)racesForFederation;
                if (!(collection == null || collection.isEmpty())) {
                    boolean anyCategoryFinished = true;
                    Iterator it = racesForFederation.iterator();
                    while (it.hasNext()) {
                        // break leaves only the current race's categories; the outer loop goes on,
                        // but the flag cannot turn true again.
                        Iterator it2 = DatabasePaths.categoryIterator((RaceModelNew)it.next());
                        while (it2.hasNext()) {
                            if (((CatModel)((Map.Entry)it2.next()).getValue()).getStatus() >= 2) {
                                anyCategoryFinished = false;
                                break;
                            }
                        }
                    }
                    z = anyCategoryFinished ? 1 : 0;
                }
            }
            if (z != 0) {
                // No category of the federation's races has started yet: schedule every category of every race
                for (RaceModelNew raceModel2 : (List<RaceModelNew>) racesForFederation) {
                    Iterator it = DatabasePaths.categoryIterator(raceModel2);
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry)it.next();
                        // first is false here for every race, so in overall-only races
                        // scheduleRace writes a category only while its stored status is 1.
                        liberationViewModel.scheduleRace(timeInMillis, raceModel2, (CatModel)entry.getValue(), false);
                    }
                }
            } else {
                // first is true for the current race, so its picked category is written whenever
                // the race holds that category id, whatever its status.
                liberationViewModel.scheduleRace(timeInMillis, raceModel, catModel, true);

                Collection collection2 = (Collection)racesForFederation;
                boolean isNotEmpty = !(collection2 == null || collection2.isEmpty());
                if (isNotEmpty) {
                    for (RaceModelNew raceModel2 : (List<RaceModelNew>) racesForFederation) {
                        // Skip the current race as it's already been scheduled.
                        if (!Intrinsics.areEqual(raceModel2.getId(), raceModel.getId()) &&
                                raceModel2.getStatus() < 3) {
                            // The picked category is passed to every other race, so each is
                            // updated only if it has a category with the same idRef. Races at
                            // status 3 or higher are left out.
                            liberationViewModel.scheduleRace(timeInMillis, raceModel2, catModel, false);
                        }
                    }
                }
            }
            // The time is formatted as HH:mm:ss in the Asia/Kolkata zone whatever the device zone
            // is, and a category with an empty name gets no " for " part.
            long timeInMillis2 = calendar.getTimeInMillis();
            String message = StringFormatter.concat("Birds Liberation planned ",
                    catModel.getName().length() == 0 ? "" : StringFormatter.concat(" for ", catModel.getName()),
                    " at ",
                    TimeOffsets.formatInZone("Asia/Kolkata", new SimpleDateFormat("HH:mm:ss"), timeInMillis2, "formater.format(calender.timeInMillis)"));
            fragment.getViewModel().addLog(message, "A", false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
