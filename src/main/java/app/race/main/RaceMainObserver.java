package app.race.main;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

import ce.s_2;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.SPreference;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import app.race.bridge.h0_2;
import app.race.bridge.q1;

import app.dispatch2.TimeOffsets;

import app.databinding.RaceListBase;

import app.race2.RaceViewModel;

import oi.g_2;

/**
 * A multi-kind Observer for RaceMain; the kind selects which observed value is handled.
 */
public final class RaceMainObserver implements Observer {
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
                s_2.j(main, "");
                s_2.i(model, "");

                if (model.getName().length() != 0) {
                    androidx.fragment.app.c0_2 activity = main.h0();
                    long offset = new SPreference(activity).getTD();

                    long jElapsedRealtime = SystemClock.elapsedRealtime() + offset;
                    RaceViewModel raceViewModel = main.viewModel;

                    if (raceViewModel == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }

                    Object objD = raceViewModel.raceLiveData.d();
                    s_2.g(objD);

                    raceViewModel.calcFlyingDuration(((RaceModel) objD).getRacestarttime(), jElapsedRealtime);
                    RaceViewModel raceViewModel2 = main.viewModel;

                    if (raceViewModel2 == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }

                    long timeOffset = TimeOffsets.getOffset(main.j0());
                    long jElapsedRealtime2 = SystemClock.elapsedRealtime() + timeOffset;

                    g_2 flyingTimeSlot = raceViewModel2.getFlyingTimeSlot(raceViewModel2.daysSinceRaceStart(jElapsedRealtime2), jElapsedRealtime2);
                    int iIntValue = ((Number) flyingTimeSlot.a).intValue();
                    FlyingTimeDataModel flyingTimeDataModel = (FlyingTimeDataModel) flyingTimeSlot.b;

                    int iDevelop = 1;

                    if (raceViewModel2.stopTime != null) {
                        long jCalcStopTime = raceViewModel2.calcStopTime();

                        if (RaceViewModel.elapsedSinceRaceStart(raceViewModel2, jElapsedRealtime2) >= jCalcStopTime) {
                            iDevelop = 0;
                        }
                    }

                    s_2.g(flyingTimeDataModel);
                    // inside the current flying slot and before the stop time
                    boolean z10 = iIntValue >= flyingTimeDataModel.getStart() && iIntValue < flyingTimeDataModel.getEnd() && iDevelop != 0;

                    RaceViewModel raceViewModel3 = main.viewModel;
                    if (raceViewModel3 == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }

                    Object licenseValue = raceViewModel3.licenseRequired.d();
                    s_2.g(licenseValue);
                    ((Boolean) licenseValue).booleanValue();
                    RaceViewModel raceViewModel4 = main.viewModel;

                    if (raceViewModel4 == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }

                    Object objD5 = raceViewModel4.loadingLiveData.d();
                    s_2.g(objD5);
                    ((Boolean) objD5).booleanValue();
                    RaceViewModel raceViewModel5 = main.viewModel;

                    if (raceViewModel5 == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }

                    RacerModel racerModel = (RacerModel) raceViewModel5.pendingLiveData.d();
                    RaceListBase fragmentRaceMainListBinding = main.binding;

                    if (fragmentRaceMainListBinding == null) {
                        s_2.V("binding");
                        throw null;
                    }

                    fragmentRaceMainListBinding.progressBar.setVisibility(8);
                    Handler handler = main.handler;

                    handler.removeCallbacksAndMessages(null);

                    if (!model.getRacecompleted() && model.getRacestarted()) {
                        RaceViewModel raceViewModel6 = main.viewModel;

                        if (raceViewModel6 == null) {
                            s_2.V("viewModelMain");
                            throw null;
                        }

                        long jElapsedRealtime3 = TimeOffsets.getOffset(main.j0()) + SystemClock.elapsedRealtime();
                        int iDaysSinceRaceStart = raceViewModel6.daysSinceRaceStart(jElapsedRealtime3);
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
                        g_2 flyingTimeSlot2 = raceViewModel6.getFlyingTimeSlot(iDaysSinceRaceStart, jElapsedRealtime3);
                        ((Number) flyingTimeSlot2.a).intValue();
                        FlyingTimeDataModel flyingTimeDataModel2 = (FlyingTimeDataModel) flyingTimeSlot2.b;

                        s_2.i(calendar, "calendar");

                        z_2 raceLiveData = raceViewModel6.raceLiveData;
                        Object objD6 = raceLiveData.d();
                        s_2.g(objD6);
                        long racestarttime = ((RaceModel) objD6).getRacestarttime();

                        s_2.g(flyingTimeDataModel2);

                        long jAdjustedMillis = RaceViewModel.adjustedMillis(raceViewModel6, calendar, racestarttime, iDaysSinceRaceStart, flyingTimeDataModel2.getEnd() / 60, flyingTimeDataModel2.getEnd() % 60, 32);

                        long max = jAdjustedMillis;
                        if (raceViewModel6.stopTime != null) {
                            Object value = raceViewModel6.racersLiveData.d();
                            s_2.g(value);

                            if (((Map) value).containsKey(raceViewModel6.currentUserId)) {
                                max = Math.max(raceViewModel6.calcStopTime() - RaceViewModel.elapsedSinceRaceStart(raceViewModel6, jElapsedRealtime3), 1L);
                            }
                        }

                        long j;

                        if (z10) {
                            j = Math.min(jAdjustedMillis - jElapsedRealtime3, max);
                        } else if (max != jAdjustedMillis && max == 1L) {
                            j = 10000000L;
                        } else {
                            long jNextStart;
                            if (jElapsedRealtime3 > jAdjustedMillis) {
                                // slot already over: wait for the next day's slot start
                                int nextDay = iDaysSinceRaceStart + 1;
                                g_2 flyingTimeSlot3 = raceViewModel6.getFlyingTimeSlot(nextDay, jElapsedRealtime3);

                                ((Number) flyingTimeSlot3.a).intValue();
                                FlyingTimeDataModel flyingTimeDataModel3 = (FlyingTimeDataModel) flyingTimeSlot3.b;

                                Object raceValue = raceLiveData.d();
                                s_2.g(raceValue);
                                long racestarttime2 = ((RaceModel) raceValue).getRacestarttime();

                                s_2.g(flyingTimeDataModel3);
                                jNextStart = RaceViewModel.adjustedMillis(raceViewModel6, calendar, racestarttime2, nextDay, flyingTimeDataModel3.getStart() / 60, flyingTimeDataModel3.getStart() % 60, 32);
                            } else {
                                Object raceValue2 = raceLiveData.d();
                                s_2.g(raceValue2);
                                long racestarttime3 = ((RaceModel) raceValue2).getRacestarttime();

                                jNextStart = RaceViewModel.adjustedMillis(raceViewModel6, calendar, racestarttime3, iDaysSinceRaceStart, flyingTimeDataModel2.getStart() / 60, flyingTimeDataModel2.getStart() % 60, 32);
                            }
                            j = jNextStart - jElapsedRealtime3;
                        }

                        Runnable runnable = main.refreshTask;
                        if (runnable != null) {
                            handler.postDelayed(runnable, j);
                            return;
                        } else {
                            s_2.V("runnableRefresh");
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
                s_2.j(main, "");
                s_2.i(d, "");

                if (Double.isNaN(d.doubleValue())) {
                    RaceListBase binding = main.binding;
                    if (binding == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding.velocityFab.setVisibility(4);
                } else {
                    RaceListBase binding = main.binding;
                    if (binding == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding.velocityFab.setVisibility(0);
                    RaceListBase binding2 = main.binding;
                    if (binding2 == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    String s = (int) d.doubleValue() + "";
                    binding2.velocityText.setText(s);
                    double doubleValue = d;
                    RaceViewModel raceViewModel = main.viewModel;
                    if (raceViewModel == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    if (doubleValue > raceViewModel.velocityLimit) {
                        RaceListBase binding3 = main.binding;
                        if (binding3 == null) {
                            s_2.V("binding");
                            throw null;
                        }
                        binding3.velocityFab.setBackgroundResource(R.drawable.fab_red);
                    } else {
                        RaceListBase binding3 = main.binding;
                        if (binding3 == null) {
                            s_2.V("binding");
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
                s_2.j(main, "");
                RaceViewModel raceViewModel = main.viewModel;
                if (raceViewModel == null) {
                    s_2.V("viewModelMain");
                    throw null;
                }
                Object enabled = raceViewModel.refreshEnabled.d();
                s_2.g(enabled);
                if ((Boolean) enabled) {
                    RaceMainRefreshTask task = new RaceMainRefreshTask(main, map, null);
                    ri.i_2 emptyContext = ri.i_2.a;
                    ri.h_2 newContext = s_2.B(emptyContext, emptyContext, true);
                    kotlinx.coroutines.scheduling.d_2 dispatcher = h0_2.a;
                    ri.h_2 context = newContext != dispatcher && newContext.x0(pj.c_2.R) == null ? newContext.j(dispatcher) : newContext;
                    ol.a_2 coroutine = new q1(context, true);
                    coroutine.P(1, coroutine, task);
                }
                return;
            }
        }
    }
}
