/*
 * Observer shared by several LiveData feeds of the race result screen, with kind choosing how each
 * new value is handled. Kind 0 takes a Boolean and, when true, shows the result area, calls
 * loadFinalResults on RaceViewModel and then updateResults on the fragment. Kind 1 passes the
 * observed racer list in a RacePositionLoader to q1.P, while any kind other than 0, 1 or 2 does
 * the same with the current value of finalRacersLiveData. Kind 2 renders a ready list: the first
 * three racers fill the podium views and the rest go to the fragment's adaptor.
 */
package app.raceresult;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.core.Dialers;
import app.databinding.BaseFirstThreeLeaderBinding;
import app.databinding.BaseRaceResultBinding2;
import app.race2.raceinfo.RaceViewModel;

import ce.s_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

import java.util.ArrayList;
import java.util.Arrays;

import app.parcel3.t0_2;

import app.race.bridge.h0_2;
import app.race.bridge.q1;

//com.dranolix.racemanager.raceinfoUI.result.RaceResult observers
public final class RaceResultObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1 and 2 have their own cases, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Fragment whose binding, view models, adaptor and listeners each branch reads at the moment a
     * value arrives.
     */
    public final RaceResult fragment;

    public RaceResultObserver(RaceResult raceResult, int kind) {
        this.kind = kind;
        this.fragment = raceResult;
    }

    @Override
    public final void onChanged(Object object) {
        // pj.c_2.R and ri.i_2.a are read up front because the two branches that build a
        // RacePositionLoader both pass them into the context steps below.
        pj.c_2 continuationKey = pj.c_2.R;
        ri.i_2 emptyCoroutineContext = ri.i_2.a;
        RaceResult raceResult = this.fragment;
        switch (this.kind) {
            // Ignores the observed value and uses the current value of finalRacersLiveData
            // instead; placing default first does not change matching, so this branch serves every
            // kind except 0, 1 and 2.
            default: {
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(raceResult, "this$0");
                RaceViewModel raceViewModel = raceResult.viewModel;
                if (raceViewModel == null) {
                    s_2.V("viewModelMain");
                    throw null;
                }
                // Nothing is started while finalRacersLiveData holds null; when it does not, the
                // field is read a second time for the list itself.
                if (raceViewModel.finalRacersLiveData.d() == null) return;
                RaceViewModel raceViewModel2 = raceResult.viewModel;
                if (raceViewModel2 == null) {
                    s_2.V("viewModelMain");
                    throw null;
                }
                Object object2 = raceViewModel2.finalRacersLiveData.d();
                s_2.g(object2);
                ArrayList arrayList = (ArrayList) object2;
                RacePositionLoader racePositionLoader = new RacePositionLoader(raceResult, arrayList, null);
                // The context from s_2.B is joined with h0_2.a through j only when it is not
                // already h0_2.a and x0 with pj.c_2.R returns null; the result goes into a new q1,
                // whose P then gets 1, the q1 itself and the loader. The same steps appear in case
                // 1, so a change here needs a matching change there.
                ri.h_2 coroutineContextHolder = s_2.B(emptyCoroutineContext, emptyCoroutineContext, true);
                kotlinx.coroutines.scheduling.d_2 defaultDispatcher = h0_2.a;
                ri.h_2 coroutineContextHolder2 = coroutineContextHolder;
                if (coroutineContextHolder != defaultDispatcher) {
                    if (coroutineContextHolder.x0(continuationKey) == null) {
                        coroutineContextHolder2 = coroutineContextHolder.j(defaultDispatcher);
                    }
                }
                ol.a_2 lazyCoroutineStarter = new q1(coroutineContextHolder2, true);
                lazyCoroutineStarter.P(1, lazyCoroutineStarter, racePositionLoader);
                return;
            }
            // Same steps as the default branch, but the loader gets the list delivered to this
            // observer rather than a fresh read of finalRacersLiveData.
            case 1: {
                ArrayList<RacerModel> arrayList = (ArrayList<RacerModel>) object;
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(raceResult, "this$0");
                s_2.i(arrayList, "it");
                RacePositionLoader racePositionLoader = new RacePositionLoader(raceResult, arrayList, null);
                ri.h_2 coroutineContextHolder = s_2.B(emptyCoroutineContext, emptyCoroutineContext, true);
                kotlinx.coroutines.scheduling.d_2 defaultDispatcher = h0_2.a;
                ri.h_2 coroutineContextHolder3 = coroutineContextHolder;
                if (coroutineContextHolder != defaultDispatcher) {
                    if (coroutineContextHolder.x0(continuationKey) == null) {
                        coroutineContextHolder3 = coroutineContextHolder.j(defaultDispatcher);
                    }
                }
                ol.a_2 lazyCoroutineStarter = new q1(coroutineContextHolder3, true);
                lazyCoroutineStarter.P(1, lazyCoroutineStarter, racePositionLoader);
                return;
            }
            // Renders a ready racer list: positions 0 to 2 go to the podium and anything from
            // position 3 on goes to the adaptor. With two racers, for example, the first two
            // podium slots show, the third slot is GONE, the divider turns INVISIBLE and the
            // adaptor gets null.
            case 2: {
                ArrayList<RacerModel> arrayList = (ArrayList<RacerModel>) object;
                int requestCode = RaceResult.REQUEST_CODE;
                s_2.j(raceResult, "this$0");
                s_2.i(arrayList, "it");
                // An empty list swaps the scroll view for the noResult message.
                if (arrayList.size() == 0) {
                    BaseRaceResultBinding2 binding = raceResult.binding;
                    if (binding == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding.resultScrollView.setVisibility(View.GONE);
                    BaseRaceResultBinding2 binding2 = raceResult.binding;
                    if (binding2 == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding2.noResult.setVisibility(View.VISIBLE);
                    BaseRaceResultBinding2 binding3 = raceResult.binding;
                    if (binding3 == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding3.noResult.setText("No tag photo taken / approved yet");
                    return;
                }
                BaseRaceResultBinding2 binding = raceResult.binding;
                if (binding == null) {
                    s_2.V("binding");
                    throw null;
                }
                // A non-empty list reverses the empty-list state, putting the scroll view back to
                // VISIBLE and noResult to GONE, since an earlier empty list may have swapped them.
                binding.resultScrollView.setVisibility(View.VISIBLE);
                BaseRaceResultBinding2 binding2 = raceResult.binding;
                if (binding2 == null) {
                    s_2.V("binding");
                    throw null;
                }
                binding2.noResult.setVisibility(View.GONE);
                // n5 is at least 1 here because the empty list already returned, so the first
                // podium slot below is always filled.
                int n5 = arrayList.size();
                BaseRaceResultBinding2 binding3 = raceResult.binding;
                if (binding3 == null) {
                    s_2.V("binding");
                    throw null;
                }
                ResultListeners resultListeners = raceResult.resultListeners;
                BaseFirstThreeLeaderBinding baseFirstThreeLeaderBinding = binding3.firstThreeLeader;
                if (n5 > 0) {
                    baseFirstThreeLeaderBinding.goldLayout.setVisibility(View.VISIBLE);
                    Object item = arrayList.get(0);
                    s_2.i(item, "dataTotal[0]");
                    RacerModel racerModel = (RacerModel) item;
                    // Any exception from the profile image load is recorded with Crashlytics and
                    // swallowed, so this slot's name, speed, time and distance are still filled
                    // in.
                    try {
                        FragmentActivity activity = raceResult.h0();
                        ((RequestBuilder) Glide.c(activity).h(activity)
                                .m(racerModel.getProfileimage()).b()).w(baseFirstThreeLeaderBinding.silverImage);
                    } catch (Exception exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    String username = racerModel.getUsername();
                    baseFirstThreeLeaderBinding.name1.setText(username);
                    double velocity = racerModel.getVelocity();
                    RaceViewModel raceViewModel = raceResult.viewModel;
                    if (raceViewModel == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    // The race's velocity unit from raceLiveData is passed with the racer's
                    // velocity and 12 to Dialers.formatVelocity.
                    Object race = raceViewModel.raceLiveData.d();
                    s_2.g(race);
                    String speed = Dialers.formatVelocity(velocity, ((RaceModel) race).getVelocityUnit(), 12);
                    baseFirstThreeLeaderBinding.speed1.setText(speed);
                    String time = RaceResult.formatTime(racerModel);
                    baseFirstThreeLeaderBinding.time1.setText(time);
                    Object[] args = new Object[1];
                    // The distance is divided by 1000, printed with three decimals in the default
                    // locale and given a " Kms" suffix; a distance of 12345.0 gives 12.345 Kms
                    // where the decimal mark is a dot.
                    args[0] = racerModel.getDistance() / 1000;
                    String distance = String.format("%.3f", Arrays.copyOf(args, 1));
                    s_2.i(distance, "format(format, *args)");
                    String distanceText = distance.concat(" Kms");
                    baseFirstThreeLeaderBinding.distance1.setText(distanceText);
                    // Tap and long press both carry this racer and index 0; the tap reaches
                    // openOthersResults and the long press showResultOptions on the shared
                    // ResultListeners.
                    ResultClickListener clickListener = new ResultClickListener(resultListeners, racerModel, 0);
                    View layout = baseFirstThreeLeaderBinding.goldLayout;
                    layout.setOnClickListener(clickListener);
                    layout.setOnLongClickListener(new ResultLongClickListener(resultListeners, racerModel, 0));
                }
                // Second slot mirrors the first with the views numbered 2 and index 1; with fewer
                // than two racers the slot is hidden.
                if (n5 > 1) {
                    baseFirstThreeLeaderBinding.silverLayout.setVisibility(View.VISIBLE);
                    Object item = arrayList.get(1);
                    s_2.i(item, "dataTotal[1]");
                    RacerModel racerModel = (RacerModel) item;
                    // As in the first slot, a failing image load is only recorded and the slot's
                    // text still fills.
                    try {
                        FragmentActivity activity = raceResult.h0();
                        ((RequestBuilder) Glide.c(activity).h(activity)
                                .m(racerModel.getProfileimage()).b()).w(baseFirstThreeLeaderBinding.bronzeImage);
                    } catch (Exception exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    String username = racerModel.getUsername();
                    baseFirstThreeLeaderBinding.name2.setText(username);
                    double velocity = racerModel.getVelocity();
                    RaceViewModel raceViewModel = raceResult.viewModel;
                    if (raceViewModel == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    Object race = raceViewModel.raceLiveData.d();
                    s_2.g(race);
                    String speed = Dialers.formatVelocity(velocity, ((RaceModel) race).getVelocityUnit(), 12);
                    baseFirstThreeLeaderBinding.speed2.setText(speed);
                    String time = RaceResult.formatTime(racerModel);
                    baseFirstThreeLeaderBinding.time2.setText(time);
                    Object[] args = new Object[1];
                    args[0] = racerModel.getDistance() / 1000;
                    String distance = String.format("%.3f", Arrays.copyOf(args, 1));
                    s_2.i(distance, "format(format, *args)");
                    String distanceText = distance.concat(" Kms");
                    baseFirstThreeLeaderBinding.distance2.setText(distanceText);
                    ResultClickListener clickListener = new ResultClickListener(resultListeners, racerModel, 1);
                    View layout = baseFirstThreeLeaderBinding.silverLayout;
                    layout.setOnClickListener(clickListener);
                    layout.setOnLongClickListener(new ResultLongClickListener(resultListeners, racerModel, 1));
                } else {
                    baseFirstThreeLeaderBinding.silverLayout.setVisibility(View.GONE);
                }
                // Third slot follows the same pattern with the views numbered 3 and index 2; it is
                // GONE when only one or two racers exist.
                if (n5 > 2) {
                    baseFirstThreeLeaderBinding.bronzeLayout.setVisibility(View.VISIBLE);
                    Object item = arrayList.get(2);
                    s_2.i(item, "dataTotal[2]");
                    RacerModel racerModel = (RacerModel) item;
                    try {
                        FragmentActivity activity = raceResult.h0();
                        ((RequestBuilder) Glide.c(activity).h(activity)
                                .m(racerModel.getProfileimage()).b()).w(baseFirstThreeLeaderBinding.goldImage);
                    } catch (Exception exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    String username = racerModel.getUsername();
                    baseFirstThreeLeaderBinding.name3.setText(username);
                    double velocity = racerModel.getVelocity();
                    RaceViewModel raceViewModel = raceResult.viewModel;
                    if (raceViewModel == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    Object race = raceViewModel.raceLiveData.d();
                    s_2.g(race);
                    String speed = Dialers.formatVelocity(velocity, ((RaceModel) race).getVelocityUnit(), 12);
                    baseFirstThreeLeaderBinding.speed3.setText(speed);
                    String time = RaceResult.formatTime(racerModel);
                    baseFirstThreeLeaderBinding.time3.setText(time);
                    Object[] args = new Object[1];
                    args[0] = racerModel.getDistance() / 1000;
                    String distance = String.format("%.3f", Arrays.copyOf(args, 1));
                    s_2.i(distance, "format(format, *args)");
                    String distanceText = distance.concat(" Kms");
                    baseFirstThreeLeaderBinding.distance3.setText(distanceText);
                    ResultClickListener clickListener = new ResultClickListener(resultListeners, racerModel, 2);
                    View layout = baseFirstThreeLeaderBinding.bronzeLayout;
                    layout.setOnClickListener(clickListener);
                    layout.setOnLongClickListener(new ResultLongClickListener(resultListeners, racerModel, 2));
                } else {
                    baseFirstThreeLeaderBinding.bronzeLayout.setVisibility(View.GONE);
                }
                // Racers after the podium go to the adaptor; with five racers, subList(3, 5)
                // passes the fourth and fifth. subList is a view over arrayList, so later changes
                // to that list show through it.
                if (arrayList.size() > 3) {
                    BaseRaceResultBinding2 binding4 = raceResult.binding;
                    if (binding4 == null) {
                        s_2.V("binding");
                        throw null;
                    }
                    binding4.raceResultDivider.setVisibility(View.VISIBLE);
                    t0_2 adaptor = raceResult.adaptor;
                    if (adaptor == null) {
                        s_2.V("adaptor");
                        throw null;
                    }
                    adaptor.h(arrayList.subList(3, arrayList.size()));
                    return;
                }
                BaseRaceResultBinding2 binding4 = raceResult.binding;
                if (binding4 == null) {
                    s_2.V("binding");
                    throw null;
                }
                // INVISIBLE keeps the divider's space. The adaptor is handed null
                // when there are three or fewer racers.
                binding4.raceResultDivider.setVisibility(View.INVISIBLE);
                t0_2 adaptor = raceResult.adaptor;
                if (adaptor == null) {
                    s_2.V("adaptor");
                    throw null;
                }
                adaptor.h(null);
                return;
            }
            // Case 0 has no body of its own and falls out of the switch into the Boolean handling
            // that follows; every other case returns before reaching it.
            case 0:
        }
        // The Boolean is unboxed in the if, so a null value throws NullPointerException, and false
        // leaves the views exactly as they were.
        Boolean isLoaded = (Boolean) object;
        int requestCode = RaceResult.REQUEST_CODE;
        s_2.j(raceResult, "this$0");
        if (isLoaded) {
            BaseRaceResultBinding2 binding = raceResult.binding;
            if (binding == null) {
                s_2.V("binding");
                throw null;
            }
            binding.noResult.setVisibility(View.GONE);
            BaseRaceResultBinding2 binding2 = raceResult.binding;
            if (binding2 == null) {
                s_2.V("binding");
                throw null;
            }
            // noResult is hidden and the scroll view shown before any loading, so the result area
            // is already visible while loadFinalResults and updateResults run.
            binding2.resultScrollView.setVisibility(View.VISIBLE);
            RaceViewModel raceViewModel = raceResult.viewModel;
            if (raceViewModel == null) {
                s_2.V("viewModelMain");
                throw null;
            }
            raceViewModel.loadFinalResults();
            raceResult.updateResults();
        }
    }
}
