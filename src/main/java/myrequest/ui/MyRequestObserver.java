/*
 * Keeps the request screen in step with LiveData. Kind 0 receives the full result list, keeps only
 * the current user's results, sorts them and chooses a starting position. Any other kind receives
 * a position and draws that result. The two branches meet in the view model: the list branch
 * writes results and position, and the position branch reads both. An out-of-range position is
 * clamped by writing position again and returning, so drawing waits for the corrected value to
 * come back. Every binding read throws if the fragment's binding was never set, so these callbacks
 * must run only while the view exists.
 */
package myrequest.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.listeners.DispatchingClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.myRequest.MyRequestFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import collections.CollectionUtils;

import app.dispatch2.TimeOffsets;

import rf.RaceViewModel;

import races.birds.SortComparator;

import paths.DatabasePaths;

import app.databinding.BirdDetailBinding;

import androidx.core.view.ViewGroupKt;

/**
 * One class serves both observers, and kind picks the branch. obj is cast to a List for kind 0 and
 * to an Integer otherwise, so registering the wrong kind on a LiveData fails with a
 * ClassCastException.
 */
public final class MyRequestObserver implements Observer {
    public final int kind;
    public final MyRequestFragment fragment;

    public MyRequestObserver(MyRequestFragment myRequestFragment, int kind) {
        this.kind = kind;
        this.fragment = myRequestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String status;
        boolean showReapprove;
        int kind = this.kind;
        MyRequestFragment myRequestFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "resultList");
                // Only results whose user uid equals the race view model's currentUid are kept;
                // other users' results are dropped before sorting.
                ArrayList ownResults = new ArrayList();
                Iterator resultIterator = list.iterator();
                while (resultIterator.hasNext()) {
                    Object next = resultIterator.next();
                    if (Intrinsics.areEqual(((ResultModel) next).getUser().getUid(), myRequestFragment.getRaceViewModel().currentUid)) {
                        ownResults.add(next);
                    }
                }
                // Sorting happens before any index is taken, so position always refers to this
                // filtered and sorted order.
                CollectionUtils.sort(ownResults, new SortComparator(3));
                // This is checked before results is replaced. Null means this is the first list
                // since the view model was created, and only then is a starting position chosen.
                boolean firstLoad = myRequestFragment.getViewModel().results == null;
                myRequestFragment.getViewModel().results = ownResults;
                if (firstLoad) {
                    MyRequestFragmentArgs myRequestFragmentArgs = myRequestFragment.getViewModel().args;
                    if (myRequestFragmentArgs == null) {
                        // The call throws for args that were never set; the throw null after it is
                        // not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("args");
                        throw null;
                    }
                    // When the screen was opened for a given result, it starts on that result's
                    // index in the filtered, sorted list. indexOf relies on ResultModel equals; a
                    // result that is absent gives -1, which the position branch resets to 0.
                    if (myRequestFragmentArgs.resultModel != null) {
                        List list2 = myRequestFragment.getViewModel().results;
                        Intrinsics.checkNotNull(list2);
                        MyRequestFragmentArgs myRequestFragmentArgs2 = myRequestFragment.getViewModel().args;
                        if (myRequestFragmentArgs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("args");
                            throw null;
                        }
                        ResultModel resultModel = myRequestFragmentArgs2.resultModel;
                        Intrinsics.checkNotNull(resultModel);
                        int indexOf = list2.indexOf(resultModel);
                        myRequestFragment.getViewModel().position.setValue(Integer.valueOf(indexOf));
                        return;
                    }
                    // With no given result, position becomes size, one past the end, and the
                    // position branch rewrites it to size - 1 so the screen opens on the last
                    // result. With 5 results the value goes 5 then 4, shown as "5 / 5". With 0
                    // results the value is 0 and the no-data text is shown.
                    MutableLiveData mutableLiveData = myRequestFragment.getViewModel().position;
                    List list3 = myRequestFragment.getViewModel().results;
                    Intrinsics.checkNotNull(list3);
                    mutableLiveData.setValue(Integer.valueOf(list3.size()));
                    return;
                }
                // Later lists keep the current index but write it again, because setValue notifies
                // observers even when the value is unchanged, so the shown result is redrawn from
                // the new list.
                MutableLiveData mutableLiveData2 = myRequestFragment.getViewModel().position;
                Object value = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value);
                mutableLiveData2.setValue(value);
                return;
            default:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(myRequestFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // Negative positions, such as -1 from indexOf, are replaced by 0, and nothing is
                // drawn in this pass.
                if (num.intValue() < 0) {
                    myRequestFragment.getViewModel().position.setValue(0);
                    return;
                }
                // A null results list, not loaded yet, counts as empty, just like a list with no
                // entries.
                Collection currentResults = (Collection) myRequestFragment.getViewModel().results;
                boolean noResults = true;
                if (currentResults != null && !currentResults.isEmpty()) {
                    noResults = false;
                }
                // Empty case: only the no-data text shows, and the request layout and reapprove
                // button are hidden. selectedResult keeps whatever it held before.
                if (noResults) {
                    // Each binding read is followed by a null check that throws
                    // UninitializedPropertyAccessException; the throw null lines are not reached.
                    BirdDetailBinding birdDetailBinding = myRequestFragment.binding;
                    if (birdDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding.noDataText.setVisibility(View.VISIBLE);
                    BirdDetailBinding birdDetailBinding2 = myRequestFragment.binding;
                    if (birdDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding2.requestLayout.setVisibility(View.GONE);
                    BirdDetailBinding birdDetailBinding3 = myRequestFragment.binding;
                    if (birdDetailBinding3 != null) {
                        birdDetailBinding3.reapproveButton.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                BirdDetailBinding birdDetailBinding4 = myRequestFragment.binding;
                if (birdDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Non-empty case: the request layout returns and the no-data text is hidden,
                // undoing an earlier empty state.
                birdDetailBinding4.requestLayout.setVisibility(View.VISIBLE);
                BirdDetailBinding birdDetailBinding5 = myRequestFragment.binding;
                if (birdDetailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                birdDetailBinding5.noDataText.setVisibility(View.GONE);
                List list5 = myRequestFragment.getViewModel().results;
                Intrinsics.checkNotNull(list5);
                // Positions past the end are clamped, and drawing waits for the new value. For
                // example, after a refresh leaves 3 results, lastIndex is 2, so position 4 is
                // rewritten to 2.
                int lastIndex = list5.size() - 1;
                Object value2 = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value2);
                if (lastIndex < ((Number) value2).intValue()) {
                    MutableLiveData mutableLiveData3 = myRequestFragment.getViewModel().position;
                    List list6 = myRequestFragment.getViewModel().results;
                    Intrinsics.checkNotNull(list6);
                    mutableLiveData3.setValue(Integer.valueOf(list6.size() - 1));
                    return;
                }
                MyRequestViewModel viewModel = myRequestFragment.getViewModel();
                List list7 = myRequestFragment.getViewModel().results;
                Intrinsics.checkNotNull(list7);
                Object value3 = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value3);
                // selectedResult is what case 2 of MyRequestClickListener reads, so it is set here
                // before any widget is filled.
                viewModel.selectedResult = (ResultModel) list7.get(((Number) value3).intValue());
                ResultModel resultModel2 = myRequestFragment.getViewModel().selectedResult;
                Intrinsics.checkNotNull(resultModel2);
                FinalResultModelNew result = resultModel2.getResult();
                BirdDetailBinding birdDetailBinding6 = myRequestFragment.binding;
                if (birdDetailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The counter is 1-based: position 0 of 4 results reads "1 / 4".
                StringBuilder sb = new StringBuilder();
                Object value4 = myRequestFragment.getViewModel().position.getValue();
                Intrinsics.checkNotNull(value4);
                sb.append(((Number) value4).intValue() + 1);
                sb.append(" / ");
                List list8 = myRequestFragment.getViewModel().results;
                Intrinsics.checkNotNull(list8);
                sb.append(list8.size());
                birdDetailBinding6.imageNumberText.setText(sb.toString());
                // Glide loads the result's image string into resultImage; the same string also
                // decides the upload status below.
                RequestBuilder requestBuilder = Glide.with(myRequestFragment).load(result.getImage());
                BirdDetailBinding birdDetailBinding7 = myRequestFragment.binding;
                if (birdDetailBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                requestBuilder.into(birdDetailBinding7.resultImage);
                BirdDetailBinding statusBinding = myRequestFragment.binding;
                if (statusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // accepted picks the label: 1 gives a red PENDING, 2 a green ACCEPTED, and any
                // other value a red REJECTED.
                int accepted = result.getAccepted();
                if (accepted != 1) {
                    if (accepted != 2) {
                        BirdDetailBinding birdDetailBinding8 = myRequestFragment.binding;
                        if (birdDetailBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding8.statusText.setTextColor(ContextCompat.getColor(myRequestFragment.requireContext(), R.color.red_500));
                        status = "REJECTED";
                    } else {
                        BirdDetailBinding birdDetailBinding9 = myRequestFragment.binding;
                        if (birdDetailBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding9.statusText.setTextColor(ContextCompat.getColor(myRequestFragment.requireContext(), R.color.green));
                        status = "ACCEPTED";
                    }
                } else {
                    BirdDetailBinding birdDetailBinding10 = myRequestFragment.binding;
                    if (birdDetailBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding10.statusText.setTextColor(ContextCompat.getColor(myRequestFragment.requireContext(), R.color.red_500));
                    status = "PENDING";
                }
                statusBinding.statusText.setText(status);
                BirdDetailBinding birdDetailBinding11 = myRequestFragment.binding;
                if (birdDetailBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reapprove appears only for accepted 3, which is labelled REJECTED above, when
                // the race view model allows it and the race status is not 4. raceLiveData must
                // already hold a race, or checkNotNull throws.
                if (result.getAccepted() == 3 && myRequestFragment.getRaceViewModel().canReapprove) {
                    Object value5 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                    Intrinsics.checkNotNull(value5);
                    showReapprove = ((RaceModelNew) value5).getStatus() != 4;
                } else {
                    showReapprove = false;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                birdDetailBinding11.reapproveButton.setVisibility(showReapprove ? 0 : 8);
                BirdDetailBinding birdDetailBinding12 = myRequestFragment.binding;
                if (birdDetailBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The retry button is hidden first, and only the not-uploaded case below shows it
                // again, so it does not carry over from a previous result.
                birdDetailBinding12.uploadStatusButton.setVisibility(View.GONE);
                // An image string starting with "https:" counts as uploaded; any other string is
                // treated as not yet uploaded.
                if (StringsKt.startsWith(result.getImage(), "https:", false)) {
                    BirdDetailBinding birdDetailBinding13 = myRequestFragment.binding;
                    if (birdDetailBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding13.uploadStatusText.setText("Upload Success");
                    BirdDetailBinding birdDetailBinding14 = myRequestFragment.binding;
                    if (birdDetailBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding14.uploadStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_result_verified, 0, 0, 0);
                    BirdDetailBinding birdDetailBinding15 = myRequestFragment.binding;
                    if (birdDetailBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding15.uploadStatusText.setTextColor(ContextCompat.getColor(myRequestFragment.requireContext(), R.color.content_green));
                } else {
                    // The current time is SystemClock.elapsedRealtime() plus the offset read from
                    // TimeOffsets, and it is compared directly with timefinished on the same
                    // millisecond scale; 120000 ms is two minutes.
                    long elapsedRealtime = TimeOffsets.getTimeOffset(myRequestFragment.requireContext()) + SystemClock.elapsedRealtime();
                    // For example, a result finished at 1,000,000 and checked at 1,150,000 is
                    // 150,000 ms old, over the limit, so it shows Not Uploaded with a retry
                    // button. At 1,100,000 it would still read Uploading image....
                    if (elapsedRealtime - result.getTimefinished() > 120000) {
                        BirdDetailBinding birdDetailBinding16 = myRequestFragment.binding;
                        if (birdDetailBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding16.uploadStatusText.setText("Not Uploaded");
                        BirdDetailBinding birdDetailBinding17 = myRequestFragment.binding;
                        if (birdDetailBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding17.uploadStatusText.setTextColor(ContextCompat.getColor(myRequestFragment.requireContext(), R.color.red_500));
                        BirdDetailBinding birdDetailBinding18 = myRequestFragment.binding;
                        if (birdDetailBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding18.uploadStatusText.setCompoundDrawablesWithIntrinsicBounds(2131230963, 0, 0, 0);
                        BirdDetailBinding birdDetailBinding19 = myRequestFragment.binding;
                        if (birdDetailBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding19.uploadStatusButton.setVisibility(View.VISIBLE);
                        BirdDetailBinding birdDetailBinding20 = myRequestFragment.binding;
                        if (birdDetailBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The retry listener gets kind 25 together with this fragment and this
                        // result, so it acts on the result that was shown when it was bound.
                        birdDetailBinding20.uploadStatusButton.setOnClickListener(new DispatchingClickListener(25, myRequestFragment, result));
                    } else {
                        BirdDetailBinding birdDetailBinding21 = myRequestFragment.binding;
                        if (birdDetailBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        birdDetailBinding21.uploadStatusText.setText("Uploading image...");
                        BirdDetailBinding birdDetailBinding22 = myRequestFragment.binding;
                        if (birdDetailBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Zeros clear the icon a previous result may have left.
                        birdDetailBinding22.uploadStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
                // The tag line is hidden only when both tags are empty. Otherwise it shows both,
                // with an empty tag appearing as nothing after its label.
                if (result.getIr().length() <= 0 && result.getOr().length() <= 0) {
                    BirdDetailBinding birdDetailBinding23 = myRequestFragment.binding;
                    if (birdDetailBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding23.birdInfoText.setVisibility(View.GONE);
                } else {
                    BirdDetailBinding birdDetailBinding24 = myRequestFragment.binding;
                    if (birdDetailBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding24.birdInfoText.setVisibility(View.VISIBLE);
                    BirdDetailBinding birdDetailBinding25 = myRequestFragment.binding;
                    if (birdDetailBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    birdDetailBinding25.birdInfoText.setText(DatabasePaths.concat("Outer Tag- ", result.getOr(), ",Inner Tag- ", result.getIr()));
                }
                Object value6 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(value6);
                // Category chips are updated only when the race has more than one category; with
                // one category the group is left untouched.
                if (((RaceModelNew) value6).getCat().size() > 1) {
                    BirdDetailBinding birdDetailBinding26 = myRequestFragment.binding;
                    if (birdDetailBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // clearCheck drops the previous result's selection before this result's
                    // category is checked.
                    birdDetailBinding26.catChipGroup.clearCheck();
                    BirdDetailBinding birdDetailBinding27 = myRequestFragment.binding;
                    if (birdDetailBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ChipGroup chipGroup = birdDetailBinding27.catChipGroup;
                    Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.catChipGroup");
                    // Each chip's tag is used as the key into the race's cat map, so a tag without
                    // an entry fails checkNotNull.
                    for (Iterator chipIterator = ViewGroupKt.getChildren(chipGroup).iterator(); chipIterator.hasNext();) {
                        View view = (View) chipIterator.next();
                        Object value7 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                        Intrinsics.checkNotNull(value7);
                        Object category = ((RaceModelNew) value7).getCat().get(view.getTag());
                        Intrinsics.checkNotNull(category);
                        CatModel catModel = (CatModel) category;
                        // A chip is enabled only while the result is pending (accepted 1) and
                        // isCategoryEligible accepts its finish time for that category.
                        view.setEnabled(myRequestFragment.getRaceViewModel().isCategoryEligible(result.getTimefinished(), catModel, null)
                                && result.getAccepted() == 1);
                        // The chip for the result's own category is checked and enabled even if
                        // the rule above disabled it, so the current choice stays visible.
                        if (Intrinsics.areEqual(view.getTag(), result.getCat())) {
                            BirdDetailBinding birdDetailBinding28 = myRequestFragment.binding;
                            if (birdDetailBinding28 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            birdDetailBinding28.catChipGroup.check(view.getId());
                            view.setEnabled(true);
                        }
                    }
                }
                BirdDetailBinding birdDetailBinding29 = myRequestFragment.binding;
                if (birdDetailBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The three figures are cleared first, so a result that skips the calculation
                // below shows blanks rather than the previous result's numbers.
                birdDetailBinding29.timeTakenText.setText("");
                BirdDetailBinding birdDetailBinding30 = myRequestFragment.binding;
                if (birdDetailBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                birdDetailBinding30.velocityText.setText("");
                BirdDetailBinding birdDetailBinding31 = myRequestFragment.binding;
                if (birdDetailBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                birdDetailBinding31.distanceText.setText("");
                // Accepted results show the stored velocity, total time and distance; other
                // results get figures computed here.
                if (result.getAccepted() == 2) {
                    myRequestFragment.showVelocity(result.getVelocity());
                    myRequestFragment.showTotalTime(result.getTotaltime());
                    myRequestFragment.showDistance(result.getDistance());
                    return;
                }
                // Without a current racer the figures stay blank.
                if (myRequestFragment.getRaceViewModel().currentRacer != null) {
                    RaceViewModel raceViewModel = myRequestFragment.getRaceViewModel();
                    RacerModelSmall racerModelSmall = myRequestFragment.getRaceViewModel().currentRacer;
                    Intrinsics.checkNotNull(racerModelSmall);
                    double loftlocationlat = racerModelSmall.getLoftlocationlat();
                    RacerModelSmall racerModelSmall2 = myRequestFragment.getRaceViewModel().currentRacer;
                    Intrinsics.checkNotNull(racerModelSmall2);
                    double loftlocationlon = racerModelSmall2.getLoftlocationlon();
                    Object value8 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                    Intrinsics.checkNotNull(value8);
                    double libLat = ((RaceModelNew) value8).getLibLat();
                    Object value9 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                    Intrinsics.checkNotNull(value9);
                    // The distance runs from the racer's loft coordinates to the race's libLat and
                    // libLon, computed by distanceMeters.
                    double distanceMeters = raceViewModel.distanceMeters(loftlocationlat, loftlocationlon, libLat, ((RaceModelNew) value9).getLibLon());
                    Object value10 = myRequestFragment.getRaceViewModel().raceLiveData.getValue();
                    Intrinsics.checkNotNull(value10);
                    // The result's cat key must exist in the race's category map, or checkNotNull
                    // throws.
                    Object resultCategory = ((RaceModelNew) value10).getCat().get(result.getCat());
                    Intrinsics.checkNotNull(resultCategory);
                    CatModel catModel2 = (CatModel) resultCategory;
                    // If that category has no start time, the figures stay blank.
                    if (catModel2.getRaceStartTime() != null) {
                        // Integer division turns milliseconds into whole seconds, so 3,725,400 ms
                        // gives 3725 s. Velocity is metres per second from those seconds: 372,500
                        // m over 3725 s gives 100.
                        long totalSeconds = myRequestFragment.getRaceViewModel().elapsedMillis(catModel2.getRaceStartTime(), result.getTimefinished(), null) / 1000;
                        myRequestFragment.showTotalTime(totalSeconds);
                        myRequestFragment.showVelocity(distanceMeters / totalSeconds);
                        myRequestFragment.showDistance(distanceMeters);
                    }
                }
                return;
        }
    }
}
