/*
 * Observes two LiveData streams for the club info screen and writes the results into the
 * fragment's binding, with the constructor's mode choosing which. Mode 0 receives a location array
 * and shows the distance in meters from the user's loft when the user is a participant and the
 * array is non-empty, otherwise hides that text. Other modes receive club info and rebuild the
 * screen: names, license date and count, the pending-request button, which cards show for admins,
 * participants and others, and a preview of accepted members. It reads isAdmin, notParticipant,
 * partiMap, pendingRequests and userId from the fragment's view model and needs them populated,
 * and on the first club info delivery it starts location updates, setting the fragment's
 * locationRequested flag so this observer does it at most once.
 */
package app.club.ui;

import android.view.View;
import android.location.Location;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import adapters.AdminListAdapter;
import app.databinding.ClubBindingBase;
import club.dortara.RaceActionCallbacks;
import app.work.StringFormatter;
import app.dispatch2.TimeOffsets;

public final class ClubInfoObserver implements Observer {

    public final ClubInfoFragment fragment;

    /**
     * 0 for the location stream, any other value for the club info stream.
     */
    public final int mode;

    public ClubInfoObserver(ClubInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 observes the current location as {lat, lon}; any other mode observes the club info.
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        ClubInfoFragment infoFragment = fragment;
        switch (mode) {
            case 0: {
                Double[] distances = (Double[]) value;
                int zeroValue = ClubInfoFragment.ZERO_VALUE;
                Object notParticipantObj = infoFragment.getViewModel().notParticipant.getValue();
                // notParticipant must already hold a Boolean, since it is unboxed without a null
                // check.
                if (!(Boolean) notParticipantObj) {
                    // True when the array has at least one element, despite the name; that case
                    // shows the distance.
                    boolean distanceZero = (distances.length == 0 ? 1 : 0) == 0;
                    if (distanceZero) {
                        ClubBindingBase binding = infoFragment.binding;
                        binding.loftDistance.setVisibility(View.VISIBLE);
                        // The participant's own entry in partiMap, keyed by userId, supplies the
                        // loft coordinates.
                        Object racerObj = infoFragment.getViewModel().partiMap.get(infoFragment.getViewModel().userId);
                        RacerModelSmall small = (RacerModelSmall) racerObj;
                        double loftlocationlat = small.getLoftlocationlat();
                        double loftlocationlon = small.getLoftlocationlon();
                        double doubleValue = distances[0];
                        double doubleValue1 = distances[1];
                        float[] distanceResult;
                        float[] distanceResult1 = distanceResult = new float[1];
                        // distanceBetween writes the distance in meters into the first element of
                        // the result array.
                        Location.distanceBetween(loftlocationlat, loftlocationlon, doubleValue, doubleValue1, distanceResult);
                        double distance = distanceResult1[0];
                        ClubBindingBase binding1 = infoFragment.binding;
                        // The int cast drops the fraction, so 1234.8 m is formatted as 1234.
                        String text = TimeOffsets.concat("Distance From Loft - ", (int) distance, " m");
                        binding1.loftDistance.setText(text);
                        return;
                    }
                }
                ClubBindingBase binding = infoFragment.binding;
                // Hidden as GONE for non-participants and for an empty location array.
                binding.loftDistance.setVisibility(View.GONE);
                return;
            }
            default: {
                ClubInfoModel model = (ClubInfoModel) value;
                int zeroValue = ClubInfoFragment.ZERO_VALUE;
                // A null club info value leaves the whole screen as it was.
                if (model != null) {
                    ArrayList arrayList = (ArrayList) infoFragment.getViewModel().pendingRequests.getValue();
                    Integer size;
                    // A missing pending list counts as zero requests.
                    if (arrayList != null) {
                        size = arrayList.size();
                    } else {
                        size = null;
                    }
                    if (size == null) {
                        size = 0;
                    }
                    Object notParticipantObj = infoFragment.getViewModel().notParticipant.getValue();
                    boolean profileaccepted;
                    // Non-participants count as not accepted; participants must have an entry in
                    // partiMap or the cast and call fail.
                    if (!(Boolean) notParticipantObj) {
                        Object racerObj = infoFragment.getViewModel().partiMap.get(infoFragment.getViewModel().userId);
                        profileaccepted = ((RacerModelSmall) racerObj).getProfileaccepted();
                    } else {
                        profileaccepted = false;
                    }
                    int intValue = size;
                    Object adminObj = infoFragment.getViewModel().isAdmin.getValue();
                    boolean booleanValue = (Boolean) adminObj;
                    Object notParticipantRead = infoFragment.getViewModel().notParticipant.getValue();
                    boolean booleanValue1 = (Boolean) notParticipantRead;
                    // The icon is loaded only for a non-empty URL, so an empty one keeps whatever
                    // image is already shown.
                    boolean iconLength = model.getIcon().length() > 0;
                    if (iconLength) {
                        try {
                            RequestBuilder iconRequest = (RequestBuilder) Glide.with(infoFragment).load(model.getIcon()).centerCrop();
                            ClubBindingBase binding = infoFragment.binding;
                            iconRequest.into(binding.clubIcon);
                        } catch (Exception e) {
                            // A Glide failure is recorded to Crashlytics and the rest of the
                            // screen is still filled in.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    ClubBindingBase clubBindingBase = infoFragment.binding;
                    clubBindingBase.clubName.setText(model.getName());
                    ClubBindingBase binding1 = infoFragment.binding;
                    binding1.clubNameFull.setText(model.getFullname());
                    long license = model.getLicense();
                    // The license timestamp is shown as day, short month and year in the
                    // Asia/Kolkata zone.
                    String s = TimeOffsets.formatDate("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), license, "formater.format(calender.timeInMillis)");
                    ClubBindingBase binding3 = infoFragment.binding;
                    String licenseText = "License Available Till - ".concat(s);
                    binding3.clubLicenseDate.setText(licenseText);
                    ClubBindingBase binding4 = infoFragment.binding;
                    String s1 = StringFormatter.concat("Remaining License-", model.getLicensecount());
                    binding4.clubLicenseAvailable.setText(s1);
                    ClubBindingBase binding5 = infoFragment.binding;
                    String s2 = StringFormatter.concat("View Pending Request - ", intValue);
                    binding5.viewRequest.setText(s2);
                    ClubBindingBase binding6 = infoFragment.binding;
                    // The pending-request button is clickable only when there is at least one
                    // request.
                    boolean z = intValue > 0;
                    binding6.viewRequest.setEnabled(z);
                    // Non-participants see the join button, the options card only if admin, and no
                    // license card.
                    if (booleanValue1) {
                        ClubBindingBase binding7 = infoFragment.binding;
                        binding7.joinClub.setVisibility(View.VISIBLE);
                        ClubBindingBase binding8 = infoFragment.binding;
                        // 0 and 8 are View.VISIBLE and View.GONE.
                        int visibility = booleanValue ? 0 : 8;
                        binding8.clubOptionsCard.setVisibility(visibility);
                        ClubBindingBase binding9 = infoFragment.binding;
                        binding9.licenseInfoCard.setVisibility(View.GONE);
                    } else {
                        ClubBindingBase binding7 = infoFragment.binding;
                        binding7.licenseInfoCard.setVisibility(View.VISIBLE);
                        ClubBindingBase binding8 = infoFragment.binding;
                        binding8.joinClub.setVisibility(View.GONE);
                        ClubBindingBase binding9 = infoFragment.binding;
                        binding9.clubOptionsCard.setVisibility(View.VISIBLE);
                        ClubBindingBase binding10 = infoFragment.binding;
                        // Unaccepted non-admins get INVISIBLE rather than GONE, so the options
                        // keep their space in the layout.
                        int optionsVisibility = profileaccepted || booleanValue ? 0 : 4;
                        binding10.acceptedOptions.setVisibility(optionsVisibility);
                        ClubBindingBase binding11 = infoFragment.binding;
                        int actionsVisibility = profileaccepted || booleanValue ? 0 : 4;
                        binding11.viewHistory.setVisibility(actionsVisibility);
                    }
                    // Admin-only controls use VISIBLE or GONE, so for non-admins they take no
                    // space.
                    int iconVisibility;
                    if (booleanValue) {
                        iconVisibility = 0;
                    } else {
                        iconVisibility = 8;
                    }
                    ClubBindingBase binding7 = infoFragment.binding;
                    binding7.giveLicense.setVisibility(iconVisibility);
                    ClubBindingBase binding8 = infoFragment.binding;
                    binding8.createRace.setVisibility(iconVisibility);
                    ClubBindingBase binding9 = infoFragment.binding;
                    binding9.clubIcon.setEnabled(booleanValue);
                    ClubBindingBase binding10 = infoFragment.binding;
                    binding10.iconEdit.setEnabled(booleanValue);
                    ClubBindingBase binding11 = infoFragment.binding;
                    binding11.iconEdit.setVisibility(iconVisibility);
                    ClubBindingBase binding12 = infoFragment.binding;
                    binding12.viewRequest.setVisibility(iconVisibility);
                    ClubBindingBase binding13 = infoFragment.binding;
                    binding13.viewRequest.setVisibility(iconVisibility);
                    // Guards against starting location updates on every later club info change.
                    if (!infoFragment.locationRequested) {
                        infoFragment.getViewModel().startLocationUpdates(infoFragment.requireActivity());
                        infoFragment.locationRequested = true;
                    }
                    // Admins always reach the member section; non-admins need to be participants
                    // with an accepted profile, otherwise the card is hidden and the method
                    // returns before building the adapter.
                    Object adminObj2 = infoFragment.getViewModel().isAdmin.getValue();
                    if (!(Boolean) adminObj2) {
                        Object notParticipantObj2 = infoFragment.getViewModel().notParticipant.getValue();
                        if ((Boolean) notParticipantObj2) {
                            ClubBindingBase binding14 = infoFragment.binding;
                            binding14.welnoLixCard.setVisibility(View.GONE);
                            return;
                        }
                        Object racerObj2 = infoFragment.getViewModel().partiMap.get(infoFragment.getViewModel().userId);
                        if (!((RacerModelSmall) racerObj2).getProfileaccepted()) {
                            ClubBindingBase binding14 = infoFragment.binding;
                            binding14.welnoLixCard.setVisibility(View.GONE);
                            return;
                        }
                    }
                    ClubBindingBase binding14 = infoFragment.binding;
                    binding14.welnoLixCard.setVisibility(View.VISIBLE);
                    Object adminObj3 = infoFragment.getViewModel().isAdmin.getValue();
                    boolean booleanValue2 = (Boolean) adminObj3;
                    ArrayList adminIds = infoFragment.getViewModel().adminIds;
                    RaceActionCallbacks raceActionCallbacks = infoFragment.raceActionCallbacks;
                    // A new adapter is built on each club info change and stored on the fragment,
                    // so the admin flag and admin ids it holds are current.
                    AdminListAdapter adapter = infoFragment.adapter = new AdminListAdapter(raceActionCallbacks, booleanValue2, adminIds);
                    ClubBindingBase binding15 = infoFragment.binding;
                    binding15.mainClubRecycle.setAdapter(adapter);
                    // Members are sorted by sortMembers, filtered to accepted profiles, and at
                    // most the first 10 are shown; for example 14 accepted members show 10 rows,
                    // the "show more" button, and a header of 14.
                    Iterable iterable = ClubViewModel.sortMembers(infoFragment.getViewModel().partiMap.values());
                    ArrayList list1 = new ArrayList();
                    for (Object racer : iterable) {
                        if (((RacerModelSmall) racer).getProfileaccepted()) {
                            list1.add(racer);
                        }
                    }
                    AdminListAdapter adapter1 = infoFragment.adapter;
                    List list2 = list1.subList(0, Math.min(10, list1.size()));
                    adapter1.differ.submitList(list2);
                    ClubBindingBase binding16 = infoFragment.binding;
                    int moreVisibility = list1.size() > 10 ? 0 : 8;
                    binding16.showMoreParti.setVisibility(moreVisibility);
                    ClubBindingBase binding17 = infoFragment.binding;
                    String s4 = StringFormatter.concat(" Members- ", list1.size());
                    binding17.partiHeader.setText(s4);
                }
                return;
            }
        }
    }
}
