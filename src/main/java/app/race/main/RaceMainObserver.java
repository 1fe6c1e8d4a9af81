/*
 * Reacts to three RaceMain LiveData streams, chosen by kind: the race model, a velocity reading
 * and the racers map. For the race model, it recomputes the flying duration. While the race runs,
 * it also works out how long until the current flying slot ends, the user's stop time passes or
 * the next slot starts, and posts RaceMain's refreshTask on its handler after that delay. Velocity
 * updates show or hide the velocity button and colour it. Racer-map updates launch a background
 * RaceMainRefreshTask once results are ready. RaceMain's viewModel, binding and refreshTask are
 * late-initialised and throw if they are read before RaceMain sets them.
 */
package app.race.main;

import android.view.View;
import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.dispatch2.TimeOffsets;

import app.databinding.RaceListBase;

import app.race2.RaceViewModel;


/**
 * A multi-kind Observer for RaceMain; the kind selects which observed value is handled.
 */
public final class RaceMainObserver implements Observer {
    /**
     * 0 expects a RaceModel, 1 a Double and any other value a Map; the cast in onChanged fails if
     * the kind and the observed LiveData don't match.
     */
    public final int kind;
    public final RaceMain main;

    public RaceMainObserver(RaceMain main, int kind) {
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        RaceMain main = this.main;
        switch (kind) {
            case 0: {
                // race model changed: refresh state and schedule the next refresh
                RaceModel model = (RaceModel) o;
                int defaultFlag = RaceMain.defaultFlag;
                Intrinsics.checkNotNullParameter(main, "");
                Intrinsics.checkNotNullExpressionValue(model, "");

                // A race with an empty name is treated as not loaded, so nothing is hidden,
                // cleared or scheduled.
                if (model.getName().length() != 0) {
                    FragmentActivity activity = main.requireActivity();
                    // Here "now" is elapsedRealtime plus the offset from SPreference.getTD(). The
                    // start time passed to calcFlyingDuration is read again from the race
                    // LiveData, not taken from the observed model.
                    long offset = new SPreference(activity).getTD();

                    long jElapsedRealtime = SystemClock.elapsedRealtime() + offset;
                    RaceViewModel raceViewModel = main.viewModel;

                    if (raceViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }

                    Object objD = raceViewModel.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(objD);

                    raceViewModel.calcFlyingDuration(((RaceModel) objD).getRacestarttime(), jElapsedRealtime);
                    RaceViewModel raceViewModel2 = main.viewModel;

                    if (raceViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }

                    // A second "now", built from TimeOffsets.getOffset instead of SPreference,
                    // drives every slot check below.
                    long timeOffset = TimeOffsets.getOffset(main.requireContext());
                    long jElapsedRealtime2 = SystemClock.elapsedRealtime() + timeOffset;

                    // flyingTimeFor returns, for the day count since race start, an int position
                    // and that day's FlyingTimeDataModel; the int is compared with the slot's
                    // start and end.
                    Pair flyingTimeSlot = raceViewModel2.flyingTimeFor(raceViewModel2.daysSinceRaceStart(jElapsedRealtime2), jElapsedRealtime2);
                    int iIntValue = ((Number) flyingTimeSlot.getFirst()).intValue();
                    FlyingTimeDataModel flyingTimeDataModel = (FlyingTimeDataModel) flyingTimeSlot.getSecond();

                    int iDevelop = 1;

                    // iDevelop drops to 0 once a stop time exists and the time elapsed since race
                    // start has reached calcStopTime(). With no stop time, the slot alone decides.
                    if (raceViewModel2.getStopTime() != null) {
                        long jCalcStopTime = raceViewModel2.calcStopTime();

                        if (raceViewModel2.elapsedSinceRaceStart(jElapsedRealtime2) >= jCalcStopTime) {
                            iDevelop = 0;
                        }
                    }

                    // flyingTimeFor must return a non-null slot, or checkNotNull throws here.
                    Intrinsics.checkNotNull(flyingTimeDataModel);
                    // inside the current flying slot and before the stop time
                    boolean z10 = iIntValue >= flyingTimeDataModel.getStart() && iIntValue < flyingTimeDataModel.getEnd() && iDevelop != 0;

                    RaceViewModel raceViewModel3 = main.viewModel;
                    if (raceViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }

                    // The license and loading LiveData must already hold values, or checkNotNull
                    // throws.
                    Object licenseValue = raceViewModel3.getLicenseRequired().getValue();
                    Intrinsics.checkNotNull(licenseValue);
                    ((Boolean) licenseValue).booleanValue();
                    RaceViewModel raceViewModel4 = main.viewModel;

                    if (raceViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }

                    Object objD5 = raceViewModel4.getLoadingLiveData().getValue();
                    Intrinsics.checkNotNull(objD5);
                    ((Boolean) objD5).booleanValue();
                    RaceViewModel raceViewModel5 = main.viewModel;

                    if (raceViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }

                    RacerModel racerModel = (RacerModel) raceViewModel5.getPendingLiveData().getValue();
                    RaceListBase fragmentRaceMainListBinding = main.binding;

                    if (fragmentRaceMainListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The race has loaded, so each non-empty update hides the progress bar.
                    fragmentRaceMainListBinding.progressBar.setVisibility(View.GONE);
                    Handler handler = main.handler;

                    // Clearing every pending callback and message first keeps at most one refresh
                    // scheduled by this observer, however many updates arrive.
                    handler.removeCallbacksAndMessages(null);

                    // Scheduling happens only while the race is started and not completed; in any
                    // other state the handler is left with no pending refresh.
                    if (!model.getRacecompleted() && model.getRacestarted()) {
                        RaceViewModel raceViewModel6 = main.viewModel;

                        if (raceViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }

                        long jElapsedRealtime3 = TimeOffsets.getOffset(main.requireContext()) + SystemClock.elapsedRealtime();
                        int iDaysSinceRaceStart = raceViewModel6.daysSinceRaceStart(jElapsedRealtime3);
                        // Slot times are built on a calendar fixed to the GMT+5:30 zone, not the
                        // device's default zone.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
                        Pair flyingTimeSlot2 = raceViewModel6.flyingTimeFor(iDaysSinceRaceStart, jElapsedRealtime3);
                        ((Number) flyingTimeSlot2.getFirst()).intValue();
                        FlyingTimeDataModel flyingTimeDataModel2 = (FlyingTimeDataModel) flyingTimeSlot2.getSecond();

                        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");

                        LiveData raceLiveData = raceViewModel6.getRaceLiveData();
                        Object objD6 = raceLiveData.getValue();
                        Intrinsics.checkNotNull(objD6);
                        long racestarttime = ((RaceModel) objD6).getRacestarttime();

                        Intrinsics.checkNotNull(flyingTimeDataModel2);

                        // The slot end is split for adjustedMillis into getEnd()/60 and
                        // getEnd()%60, so an end of 1110 passes 18 and 30.
                        long jAdjustedMillis = raceViewModel6.adjustedMillis(calendar, racestarttime, iDaysSinceRaceStart, flyingTimeDataModel2.getEnd() / 60, flyingTimeDataModel2.getEnd() % 60);

                        long max = jAdjustedMillis;
                        // max starts as the slot end. It is replaced only when a stop time exists
                        // and the current user is in the racers map. It then holds the time left
                        // until the stop time, floored at 1, so a stop time that has passed yields
                        // exactly 1.
                        if (raceViewModel6.getStopTime() != null) {
                            Object value = raceViewModel6.getRacersLiveData().getValue();
                            Intrinsics.checkNotNull(value);

                            if (((Map) value).containsKey(raceViewModel6.getCurrentUserId())) {
                                max = Math.max(raceViewModel6.calcStopTime() - raceViewModel6.elapsedSinceRaceStart(jElapsedRealtime3), 1L);
                            }
                        }

                        long j;

                        // The delay is chosen three ways. Inside the slot, it is the smaller of
                        // time to slot end and max. Outside it with the user's stop time passed,
                        // it is a fixed 10,000,000 ms. Otherwise, it is the wait until the next
                        // slot start. Example: now 1,000, slot end 5,000 and max 2,500 give
                        // min(4,000, 2,500) = 2,500 ms.
                        if (z10) {
                            j = Math.min(jAdjustedMillis - jElapsedRealtime3, max);
                        } else if (max != jAdjustedMillis && max == 1L) {
                            j = 10000000L;
                        } else {
                            long jNextStart;
                            if (jElapsedRealtime3 > jAdjustedMillis) {
                                // slot already over: wait for the next day's slot start
                                int nextDay = iDaysSinceRaceStart + 1;
                                Pair flyingTimeSlot3 = raceViewModel6.flyingTimeFor(nextDay, jElapsedRealtime3);

                                ((Number) flyingTimeSlot3.getFirst()).intValue();
                                FlyingTimeDataModel flyingTimeDataModel3 = (FlyingTimeDataModel) flyingTimeSlot3.getSecond();

                                Object raceValue = raceLiveData.getValue();
                                Intrinsics.checkNotNull(raceValue);
                                long racestarttime2 = ((RaceModel) raceValue).getRacestarttime();

                                Intrinsics.checkNotNull(flyingTimeDataModel3);
                                jNextStart = raceViewModel6.adjustedMillis(calendar, racestarttime2, nextDay, flyingTimeDataModel3.getStart() / 60, flyingTimeDataModel3.getStart() % 60);
                            } else {
                                Object raceValue2 = raceLiveData.getValue();
                                Intrinsics.checkNotNull(raceValue2);
                                long racestarttime3 = ((RaceModel) raceValue2).getRacestarttime();

                                // Here the slot end is still ahead, so the wait is until today's
                                // slot start, split the same way as the end. A start already
                                // behind now gives a negative delay, which postDelayed runs at
                                // once.
                                jNextStart = raceViewModel6.adjustedMillis(calendar, racestarttime3, iDaysSinceRaceStart, flyingTimeDataModel2.getStart() / 60, flyingTimeDataModel2.getStart() % 60);
                            }
                            j = jNextStart - jElapsedRealtime3;
                        }

                        // RaceMain must set refreshTask before the first race update that
                        // schedules, or this throws.
                        Runnable runnable = main.refreshTask;
                        if (runnable != null) {
                            handler.postDelayed(runnable, j);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("runnableRefresh");
                            throw null;
                        }
                    }
                }
                return;
            }

            case 1: {
                // velocity changed: show it and colour the indicator
                Double d = (Double) o;
                int defaultFlag = RaceMain.defaultFlag;
                Intrinsics.checkNotNullParameter(main, "");
                Intrinsics.checkNotNullExpressionValue(d, "");

                // NaN means no reading: INVISIBLE keeps the button's layout space, and its text
                // and colour stay as they were.
                if (Double.isNaN(d.doubleValue())) {
                    RaceListBase binding = main.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.velocityFab.setVisibility(View.INVISIBLE);
                } else {
                    RaceListBase binding = main.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.velocityFab.setVisibility(View.VISIBLE);
                    RaceListBase binding2 = main.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The text is truncated toward zero, so 12.9 shows "12".
                    String s = (int) d.doubleValue() + "";
                    binding2.velocityText.setText(s);
                    double doubleValue = d;
                    RaceViewModel raceViewModel = main.viewModel;
                    if (raceViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    // Only a value strictly greater than velocityLimit turns red; a value equal to
                    // the limit stays green.
                    if (doubleValue > raceViewModel.velocityLimit) {
                        RaceListBase binding3 = main.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.velocityFab.setBackgroundResource(R.drawable.fab_red);
                    } else {
                        RaceListBase binding3 = main.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.velocityFab.setBackgroundResource(R.drawable.fab_green);
                    }
                }
                return;
            }

            default: {
                // racer map changed: start a coroutine that handles it when enabled
                Map map = (Map) o;
                int defaultFlag = RaceMain.defaultFlag;
                Intrinsics.checkNotNullParameter(main, "");
                RaceViewModel raceViewModel = main.viewModel;
                if (raceViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                    throw null;
                }
                // resultsReady must hold a value or checkNotNull throws; while it is false, map
                // updates are dropped.
                Object enabled = raceViewModel.getResultsReady().getValue();
                Intrinsics.checkNotNull(enabled);
                if ((Boolean) enabled) {
                    // The task gets RaceMain and the new map. It runs on Dispatchers.Default in
                    // GlobalScope, so it runs off the main thread and is not cancelled with the
                    // fragment's lifecycle.
                    RaceMainRefreshTask task = new RaceMainRefreshTask(main, map);
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, completion) -> task.invoke(completion));
                }
                return;
            }
        }
    }
}
