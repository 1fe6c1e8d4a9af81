/*
 * Dispatches clicks on the race home screen's buttons by the action code given at construction,
 * each code running one step against the RaceHomeFragment and its view model. Codes 0, 2, 6 and 7
 * navigate to other screens. Code 1 checks loft distance and category timing before opening the
 * photo screen, 5 asks for confirmation before publishing, and 4 finishes the activity. Codes 3
 * and 8 to 11, and any other code, call the fragment's liberation or conveyor-photo navigation.
 * RaceHomeObserver installs these listeners with codes 5 to 12, depending on race status and role.
 */
package app.navargs;

import app.core.SharedUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.fragment.FragmentNavigator;

import app.club.ui.DialogClickHandler;

import app.databinding.RaceHomeBase;

import app.race.ui3.ZalsaLixFragmentArgs;
import rf.RaceViewModel;

import app.dispatch2.TimeOffsets;

import app.work.StringFormatter;

import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import app.util.DatabasePaths;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.appcompat.app.AlertDialog.Builder;

import login.DialogClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RaceHomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes above 11 fall to the default branch, which navigates to
     * liberation.
     */
    public final int action;
    public final RaceHomeFragment fragment;

    public RaceHomeClickListener(RaceHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int pos = this.action;
        RaceHomeFragment fragment = this.fragment;
        switch (pos) {
            // Navigates to the jalnoRex destination with no argument bundle.
            case 0: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).navigate(R.id.action_raceHomeFragment_to_jalnoRexFragment, null);
                return;
            }
            // The checks run in order: loft details (currentRacer), then pendingDistance, then the
            // Dfl limit, then category timing. The first check that fails shows its message, and
            // nothing else happens.
            case 1: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getViewModel().currentRacer == null) {
                    SharedUtils.showMessageDialog(fragment, "Your Loft details not available");
                } else if (fragment.getViewModel().pendingDistance == null) {
                    SharedUtils.showMessageDialog(fragment, "Location Error");
                } else {
                    Double distance = fragment.getViewModel().pendingDistance;
                    Intrinsics.checkNotNull(distance);
                    double doubleValue = distance.doubleValue();
                    Object race = fragment.getViewModel().raceLiveData.getValue();
                    Intrinsics.checkNotNull(race);
                    // A distance strictly above Dfl is refused, while an equal distance is
                    // allowed. Example: pendingDistance 152.7 with Dfl 100 shows "away from loft
                    // by 152 Mts", because the int cast truncates.
                    if (doubleValue > ((RaceModelNew) race).getDfl()) {
                        Double awayDistance = fragment.getViewModel().pendingDistance;
                        Intrinsics.checkNotNull(awayDistance);
                        int awayMeters = (int) awayDistance.doubleValue();
                        Object allowedRace = fragment.getViewModel().raceLiveData.getValue();
                        Intrinsics.checkNotNull(allowedRace);
                        SharedUtils.showMessageDialog(fragment, "You are away from loft by " + awayMeters + " Mts\nAllowed range is " + ((RaceModelNew) allowedRace).getDfl());
                    } else {
                        Object cat = fragment.getViewModel().catLiveData.getValue();
                        // The current time is the device's elapsed realtime since boot plus an
                        // offset from TimeOffsets. The same value is used for every isActiveAt
                        // check below, so all categories are judged at one instant.
                        long millis = TimeOffsets.getTimeOffset(fragment.requireContext());
                        long currentTimeMillis = SystemClock.elapsedRealtime() + millis;
                        RaceViewModel viewModel = fragment.getViewModel();
                        Intrinsics.checkNotNull(cat);
                        // If the selected category is not active now, the loop looks for another
                        // one. The first active entry replaces cat, and each inactive entry sets
                        // cat to null, so a non-empty map with no active category ends with null.
                        if (!viewModel.isActiveAt(currentTimeMillis, (CatModel) cat, null)) {
                            Object raceModel = fragment.getViewModel().raceLiveData.getValue();
                            Intrinsics.checkNotNull(raceModel);
                            Iterator catIterator = DatabasePaths.catEntryIterator((RaceModelNew) raceModel);
                            while (true) {
                                if (!catIterator.hasNext()) {
                                    break;
                                }
                                Map.Entry next = (Map.Entry) catIterator.next();
                                if (fragment.getViewModel().isActiveAt(currentTimeMillis, (CatModel) next.getValue(), null)) {
                                    cat = next.getValue();
                                    break;
                                }
                                cat = null;
                            }
                        }
                        // A null cat here shows the Time Over message and blocks the photo screen.
                        if (cat == null) {
                            SharedUtils.showMessageDialog(fragment, "Time Over!! Photo not allowed on any category");
                        } else {
                            // errorLive is read twice, as a Location, for latitude and for
                            // longitude. It must be non-null at this point or the check throws.
                            Object latLocation = fragment.getViewModel().errorLive.getValue();
                            Intrinsics.checkNotNull(latLocation);
                            double latitude = ((Location) latLocation).getLatitude();
                            Object lonLocation = fragment.getViewModel().errorLive.getValue();
                            Intrinsics.checkNotNull(lonLocation);
                            double longitude = ((Location) lonLocation).getLongitude();
                            Double loftDistance = fragment.getViewModel().pendingDistance;
                            Intrinsics.checkNotNull(loftDistance);
                            int distanceMeters = (int) loftDistance.doubleValue();
                            CatModel catModel = (CatModel) cat;
                            // Cleared before leaving for the photo screen, as in case 2. The other
                            // branches leave this flag as it is.
                            fragment.shouldRestoreActionBar = false;
                            RaceHomeBase raceHomeBase = fragment.binding;
                            // binding must already be set. Otherwise this throws
                            // UninitializedPropertyAccessException.
                            if (raceHomeBase == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Pairs the camera button with the transition name CameraButton as a
                            // shared element for the navigation.
                            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair[]{new Pair(raceHomeBase.cameraButton, "CameraButton")});
                            // The type is fixed at 1. Both coordinates are passed as strings, and
                            // the distance as truncated whole meters.
                            ZalsaLixFragmentArgs args = new ZalsaLixFragmentArgs(1, String.valueOf(latitude), String.valueOf(longitude), distanceMeters, catModel);
                            NavController navController = NavHostFragment.findNavController(fragment);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", args.type);
                            bundle.putString("lat", args.lat);
                            bundle.putString("lon", args.lon);
                            bundle.putInt("dfl", args.dfl);
                            // CatModel is added as a Parcelable if it implements Parcelable,
                            // otherwise as a Serializable. If it implements neither, the bundle
                            // has no catModel entry.
                            if (Parcelable.class.isAssignableFrom(CatModel.class)) {
                                bundle.putParcelable("catModel", args.catModel);
                            } else if (Serializable.class.isAssignableFrom(CatModel.class)) {
                                bundle.putSerializable("catModel", (Serializable) (Object) args.catModel);
                            }
                            navController.navigate(R.id.action_raceHomeFragment_to_zalsaLixFragment, bundle, null, extras);
                        }
                    }
                }
                return;
            }
            // Passes a null resultModel under its key, so the result screen receives the key with
            // no model attached.
            case 2: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.shouldRestoreActionBar = false;
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle.putParcelable("resultModel", null);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle.putSerializable("resultModel", null);
                }
                navController.navigate(R.id.action_raceHomeFragment_to_raceResultFragment, bundle, null);
                return;
            }
            case 3: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToLiberation();
                return;
            }
            // Does nothing if the fragment is no longer attached to an activity.
            case 4: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            // Builds a confirmation dialog only. A Yes click goes to DialogClickListener with code
            // 7. The builder and the No label are handed to
            // StringFormatter.showWithNegativeButton.
            case 5: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StringFormatter.showWithNegativeButton(23,
                        new AlertDialog.Builder(fragment.requireActivity()).setTitle("Result Time")
                        .setMessage("Publishing Race will delete all existing pending request. Do you like to continue")
                        .setPositiveButton("Yes", new DialogClickListener(fragment, 7)), "No");
                return;
            }
            // With more than one category, the user picks one from a list of names. Otherwise,
            // including when the map is empty, the report screen opens directly with fromFed
            // false.
            case 6: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object race = fragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(race);
                // The pairs list is built once and used both for the item names and for
                // DialogClickHandler. Because both follow the same order, item index i maps to
                // pair i.
                List categories = MapsKt.toList(((RaceModelNew) race).getCat());
                Object countedRace = fragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(countedRace);
                if (((RaceModelNew) countedRace).getCat().size() > 1) {
                    ArrayList arrayList = new ArrayList();
                    Iterator categoryIterator = categories.iterator();
                    while (categoryIterator.hasNext()) {
                        arrayList.add(((CatModel) ((Pair) categoryIterator.next()).getSecond()).getName());
                    }
                    Builder builder = new Builder(fragment.requireContext());
                    builder.setTitle("Select Category for Generating Report");
                    CharSequence[] items = (CharSequence[]) arrayList.toArray(new String[0]);
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(14, fragment, categories);
                    builder.setItems(items, dialogClickHandler);
                    builder.create().show();
                } else {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromFed", false);
                    navController.navigate(R.id.action_raceHomeFragment_to_resultReportFragment, bundle, null);
                }
                return;
            }
            // Passes the same null resultModel argument as case 2, but opens the fendaVel
            // destination. shouldRestoreActionBar is not cleared here.
            case 7: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle.putParcelable("resultModel", null);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle.putSerializable("resultModel", null);
                }
                navController.navigate(R.id.action_raceHomeFragment_to_fendaVelFragment, bundle, null);
                return;
            }
            // Codes 8, 10 and 11 share the conveyor-photo navigation. Codes 3, 9 and the default
            // branch share the liberation navigation.
            case 8: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToConveyorPhoto();
                return;
            }
            case 9: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToLiberation();
                return;
            }
            case 10: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToConveyorPhoto();
                return;
            }
            case 11: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToConveyorPhoto();
                return;
            }
            // Also receives code 12, which the observer sets on the admin start button while
            // categories are still at status 1.
            default: {
                int index = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToLiberation();
                return;
            }
        }
    }
}
