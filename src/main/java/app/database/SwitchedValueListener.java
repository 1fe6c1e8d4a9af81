/*
 * Implements one Firebase value listener that serves ten different reads, choosing its behaviour
 * by the integer kind fixed at construction. Each branch casts owner and value to the types that
 * kind expects, so the caller must pair them correctly or a ClassCastException is thrown. The
 * branches cover forwarding to another listener once, checking before saving a bird, caching races
 * and key-out times in a club view model, validating a club license and listing birds that need
 * one, tracking a race's current device, recomputing accepted final results, filling a form with a
 * club's name and logo, showing a bird's result, and registering a device for race registration.
 * The three final fields are the only state, and no branch keeps data between callbacks.
 */
package app.database;

import android.view.View;
import app.core.SharedUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.dranolix.racemanager.club.ClubLicenseManagment;
import com.dranolix.racemanager.datamodel.BirdInfoModel;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.PdfResultGenerationFragment;
import com.dranolix.racemanager.raceinfoUI.result.ResultOthers;
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import adapters.MixedListAdapter;

import app.dispatch2.TimeOffsets;

import app.work.StringFormatter;

import app.club.ui.ClubViewModel;
import app.club.ui.RaceCacheCoroutine;

import app.race2.RaceViewModel;

import app.register.RegisterSuccessListener;

import birds.BirdSaveViewModel;

import app.databinding.AbstractLicenseBinding;
import app.databinding.ProfileFormBaseBinding;

import collections.CollectionUtils;
import collections.MapUtils;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Ref;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import paths.DatabasePaths;

import racemanager.listeners.DispatchSuccessListener;


/**
 * Value listener whose behaviour is selected by {@code kind}; {@code owner} and {@code value}
 * hold the objects that the selected behaviour works on.
 */
public final class SwitchedValueListener implements ValueEventListener {
    /**
     * Selects the branch in both callbacks; 0 is the forwarding wrapper, and any value above 8
     * falls to the device-registration branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, such as the wrapped listener, a view model, a fragment, an
     * activity or the license screen, depending on kind.
     */
    public final Object owner;
    /**
     * Extra input for the branch: the query to detach from for kind 0, the bird to save for kind
     * 1, the expected entry count for kind 3, the license id for kind 4, the device key for kind
     * 5, the logo URL for kind 7, the racer for kind 8, or a database reference for kind 6 and the
     * default.
     */
    public final Object value;

    public SwitchedValueListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        int kind = this.kind;
        Object owner = this.owner;
        // Only kinds 0 and 1 react to cancellation: kind 0 forwards the error to the wrapped
        // listener and kind 1 reports the bird as not saved; every other kind only rejects a null
        // error.
        switch (kind) {
            case 0:
                ((ValueEventListener) owner).onCancelled(error);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                ((BirdSaveViewModel) owner).birdSaved.setValue(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(error, "p0");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        int kind = this.kind;
        Object owner = this.owner;
        Object value = this.value;
        switch (kind) {
            case 0:
                // One-shot listener: detach itself before forwarding the snapshot.
                ((Query) value).removeEventListener(this);
                ((ValueEventListener) owner).onDataChange(snapshot);
                return;
            // A non-empty result sets birdSaved to false and saves nothing; only an empty result
            // sets it to true and then saves the bird from value.
            case 1:
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                if (snapshot.getChildrenCount() > 0L) {
                    ((BirdSaveViewModel) owner).birdSaved.setValue(Boolean.FALSE);
                } else {
                    BirdSaveViewModel viewModel = (BirdSaveViewModel) owner;
                    viewModel.birdSaved.setValue(Boolean.TRUE);
                    viewModel.saveBird((BirdInfoModel) value, null);
                }
                return;
            // Reads one race; when the snapshot holds none, a race is built with the snapshot key
            // as id and the name "Missing Data", so the view model still receives an entry for
            // that key.
            case 2:
                {
                    Intrinsics.checkNotNullParameter(snapshot, "p0");
                    RaceModelNew race = (RaceModelNew) snapshot.getValue(RaceModelNew.class);
                    if (race == null) {
                        race = new RaceModelNew();
                        race.setId(String.valueOf(snapshot.getKey()));
                        race.setName("Missing Data");
                    }
                    ClubViewModel viewModel = (ClubViewModel) owner;
                    viewModel.getClass();
                    // Races with status 4 also launch RaceCacheCoroutine on the view model scope;
                    // updateRace runs for every race right after, without waiting for the
                    // coroutine.
                    if (race.getStatus() == 4) {
                        RaceCacheCoroutine job = new RaceCacheCoroutine(viewModel, race, null);
                        BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                    }
                    ClubViewModel.updateRace(viewModel, race);
                    return;
                }
            // Stores one key-out time per callback under the snapshot key; a missing key or keyOut
            // value makes checkNotNull throw.
            case 3:
                {
                    Intrinsics.checkNotNullParameter(snapshot, "p0");
                    ClubViewModel viewModel = (ClubViewModel) owner;
                    Map map = viewModel.keyOutTimes;
                    String key = snapshot.getKey();
                    Intrinsics.checkNotNull(key);
                    Object keyOut = snapshot.child("keyOut").getValue(long.class);
                    Intrinsics.checkNotNull(keyOut);
                    map.put(key, keyOut);
                    // Value holds the number of expected entries, and keyOutLoaded fires once the
                    // map reaches that size: with element 3, the third distinct key triggers it,
                    // while a repeated key overwrites its entry and does not grow the map.
                    if (((Ref.IntRef) value).element == viewModel.keyOutTimes.size()) {
                        viewModel.keyOutLoaded.setValue(Boolean.TRUE);
                    }
                    return;
                }
            // The snapshot must exist, carry a non-empty clubid, and that id must match the
            // current club; each failure shows its own message and hides the content with
            // visibility 8.
            case 4:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                if (snapshot.exists()) {
                    Object clubId = snapshot.child("clubid").getValue(Object.class);
                    if (clubId != null && clubId.toString().length() != 0) {
                        String clubIdText = clubId.toString();
                        ClubLicenseManagment managment = (ClubLicenseManagment) owner;
                        ClubViewModel viewModel = managment.viewModelMain;
                        if (viewModel == null) {
                            // viewModelMain is a lateinit property, and this call throws, so the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                            throw null;
                        }
                        Object club = viewModel.club.getValue();
                        Intrinsics.checkNotNull(club);
                        if (Intrinsics.areEqual(clubIdText, ((ClubInfoModel) club).getId())) {
                            Long date = (Long) snapshot.child("date").getValue(long.class);
                            // Date and count must both be present. If either is missing, the
                            // content is hidden (GONE) with "License Error".
                            if (date == null) {
                                managment.showMessage("License Error");
                                managment.setContentVisibility(8);
                            } else {
                                Integer count = (Integer) snapshot.child("count").getValue(int.class);
                                if (count == null) {
                                    managment.showMessage("License Error");
                                    managment.setContentVisibility(8);
                                } else {
                                    // Visibility 0 shows the content again once date and count are
                                    // both present.
                                    managment.setContentVisibility(0);
                                    // Count, date and the license id from value are stored on the
                                    // screen first, because the loop below reads licenseDate back
                                    // from it.
                                    managment.availableLicenses = count;
                                    managment.licenseDate = date;
                                    managment.licenseId = (String) value;
                                    ArrayList list = managment.requiredBirds;
                                    // Cleared first so that a repeated callback rebuilds the list
                                    // rather than adding the same birds again.
                                    list.clear();
                                    ClubViewModel viewModel1 = managment.viewModelMain;
                                    if (viewModel1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                        throw null;
                                    }
                                    // Birds whose key-out time is before the license date need a license.
                                    for (Map.Entry entry : (Set<Map.Entry>) viewModel1.keyOutTimes.entrySet()) {
                                        String key = (String) entry.getKey();
                                        long keyOut = ((Number) entry.getValue()).longValue();
                                        Long licenseDate = managment.licenseDate;
                                        Intrinsics.checkNotNull(licenseDate);
                                        // With licenseDate 2000 and keyOut 1500, the bird is
                                        // added; a keyOut of 2000 or later leaves it out.
                                        if (licenseDate > keyOut) {
                                            ClubViewModel viewModel2 = managment.viewModelMain;
                                            if (viewModel2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                                                throw null;
                                            }
                                            Object bird = viewModel2.birdsByKey.get(key);
                                            // Every key in keyOutTimes must have a bird in
                                            // birdsByKey, or checkNotNull throws.
                                            Intrinsics.checkNotNull(bird);
                                            list.add(bird);
                                        }
                                    }
                                    // The required count is the list size, so two matching birds
                                    // show "Total Required License - 2".
                                    int required = managment.requiredLicenses = list.size();
                                    AbstractLicenseBinding binding = managment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    String totalText = StringFormatter.concat("Total Required License - ", required);
                                    binding.reqLicense.setText(totalText);
                                    AbstractLicenseBinding binding1 = managment.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    MixedListAdapter adapter = new MixedListAdapter(2, CollectionUtils.toList(list));
                                    binding1.licenseList.setAdapter(adapter);
                                    AbstractLicenseBinding binding2 = managment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Integer available = managment.availableLicenses;
                                    Long licenseDate = managment.licenseDate;
                                    // licenseDate was set non-null above, so the 0 fallback is not
                                    // used here; the date is formatted as dd-MMM-yyyy in the
                                    // Asia/Kolkata zone.
                                    long millis = licenseDate != null ? licenseDate.longValue() : 0L;
                                    String time = TimeOffsets.formatInZone("Asia/Kolkata", new SimpleDateFormat("dd-MMM-yyyy"), millis,
                                            "formater.format(calender.timeInMillis)");
                                    String details = "License Details:\nAvailable License- " + available + "\nTime- " + time;
                                    binding2.upLicenseCount.setText(details);
                                    AbstractLicenseBinding binding3 = managment.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The progress indicator is hidden only on this success path.
                                    binding3.licenseProgress.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            managment.showMessage("License  mismatch");
                            managment.setContentVisibility(8);
                        }
                    } else {
                        ClubLicenseManagment managment = (ClubLicenseManagment) owner;
                        managment.showMessage("Invalid License");
                        managment.setContentVisibility(8);
                    }
                } else {
                    ClubLicenseManagment managment = (ClubLicenseManagment) owner;
                    managment.showMessage("Can't find this license ");
                    managment.setContentVisibility(8);
                }
                return;
            // Tracks which device is current for the race; when current is set, it is copied into
            // currentDevice, and its position under all is read if that device is listed there.
            case 5:
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                if (snapshot.hasChild("current")) {
                    RaceViewModel viewModel = (RaceViewModel) owner;
                    viewModel.currentDevice.setValue(snapshot.child("current").getValue(String.class));
                    DataSnapshot all = snapshot.child("all");
                    MutableLiveData currentDevice = viewModel.currentDevice;
                    Object current = currentDevice.getValue();
                    Intrinsics.checkNotNull(current);
                    // currentDevice was just set from the snapshot, so a missing current value
                    // makes checkNotNull throw.
                    if (all.hasChild((String) current)) {
                        DataSnapshot all1 = snapshot.child("all");
                        Object current1 = currentDevice.getValue();
                        Intrinsics.checkNotNull(current1);
                        Object position = all1.child((String) current1).getValue(int.class);
                        Intrinsics.checkNotNull(position);
                        ((Number) position).intValue();
                    }
                } else {
                    // No current device yet: register this one as current and first in the list.
                    String deviceKey = (String) value;
                    Integer one = 1;
                    // Writes {current: deviceKey, all: {deviceKey: 1}} to the Devices entry of the
                    // current race for the current user, so the first device gets position 1.
                    Map devices = SharedUtils.mapOf(new Pair(deviceKey, one));
                    Map update = MapUtils.mapOf(new Pair("current", deviceKey), new Pair("all", devices));
                    RaceViewModel viewModel = (RaceViewModel) owner;
                    FirebaseDatabase database = viewModel.getDatabase();
                    // The race live data must already hold a race, or checkNotNull throws before
                    // anything is written.
                    Object race = viewModel.getRaceLiveData().getValue();
                    Intrinsics.checkNotNull(race);
                    DatabasePaths.reference("Races/", ((RaceModel) race).getId(), "/Devices/", viewModel.getCurrentUserId(), database).setValue(update);
                }
                return;
            // Only results that parse and are accepted are recomputed; a missing snapshot or
            // rejected children leave the results untouched.
            case 6:
                Intrinsics.checkNotNullParameter(snapshot, "p0");
                if (snapshot.exists()) {
                    Iterable<DataSnapshot> children = snapshot.getChildren();
                    RaceViewModel viewModel = (RaceViewModel) owner;
                    DatabaseReference results = (DatabaseReference) value;
                    for (DataSnapshot child : (Iterable<DataSnapshot>) children) {
                        FinalResultModel model = (FinalResultModel) child.getValue(FinalResultModel.class);
                        if (model != null && model.getAccepted()) {
                            // Total time is the time difference divided by 1000, and velocity is
                            // distance over it. For example, 3600000 gives 3600, and a distance of
                            // 36000 then gives 10. A total time of 0 gives 0.
                            model.setTotaltime(viewModel.calcFlyingDuration(viewModel.getStartTimeFor(model), model.getTimefinished()) / 1000);
                            model.setVelocity(model.getTotaltime() == 0 ? 0.0d : model.getDistance() / model.getTotaltime());
                            // updateChildren merges the fields from toFinalMap into the child with
                            // the same key under the results reference, leaving any other fields
                            // in place.
                            results.child(String.valueOf(child.getKey())).updateChildren((Map) model.toFinalMap());
                        }
                    }
                }
                return;
            // The club snapshot must hold a ClubInfoModel, or checkNotNull throws; the club's full
            // name goes into the emailInput field.
            case 7:
                {
                    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                    Object club = snapshot.getValue(ClubInfoModel.class);
                    Intrinsics.checkNotNull(club);
                    ClubInfoModel model = (ClubInfoModel) club;
                    PdfResultGenerationFragment fragment = (PdfResultGenerationFragment) owner;
                    ProfileFormBaseBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String fullname = model.getFullname();
                    binding.emailInput.setText(fullname);
                    String logo = (String) value;
                    // The logo from value wins unless it is null or empty, in which case the
                    // club's icon is used; Glide then loads whichever URL was stored into
                    // avatarView.
                    fragment.setLogoUrl((logo == null || logo.length() == 0) ? model.getIcon() : logo);
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the data arrives.
                    FragmentActivity activity = fragment.requireActivity();
                    RequestBuilder request = Glide.with(activity).load(fragment.getLogoUrl());
                    ProfileFormBaseBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(binding1.avatarView);
                    return;
                }
            // race may be null when the snapshot has no value; it is passed on as is, together
            // with the racer's ir and or values and false.
            case 8:
                {
                    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                    BirdInfoModelRace race = (BirdInfoModelRace) snapshot.getValue(BirdInfoModelRace.class);
                    ResultOthers others = (ResultOthers) owner;
                    RacerModel racer = (RacerModel) value;
                    String ir = racer.getIr();
                    String or = racer.getOr();
                    int resultMode = ResultOthers.resultMode;
                    others.showBirdResult(race, ir, or, false);
                    return;
                }
            // A device already listed under all is simply made current, and
            // RegisterSuccessListener with 0 runs once that write succeeds; an unlisted device is
            // appended to all instead.
            default:
                {
                    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                    DataSnapshot all = snapshot.child("all");
                    RaceRegisterActivity activity = (RaceRegisterActivity) owner;
                    if (all.hasChild(activity.getDeviceId())) {
                        ((DatabaseReference) value).child("current").setValue(activity.getDeviceId()).addOnSuccessListener(new RegisterSuccessListener(activity, 0));
                    } else {
                        // New device: append it after the devices already registered.
                        Iterable<DataSnapshot> children = snapshot.child("all").getChildren();
                        int count = 0;
                        // Counts the devices already listed: size() when the children form a
                        // Collection, otherwise by iterating, and it throws if the count overflows
                        // int.
                        if ((Object) children instanceof Collection) {
                            count = ((Collection) (Object) children).size();
                        } else {
                            for (Object child : children) {
                                if (++count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        // Position is one past the current count, so with two devices listed, the
                        // new device gets position 3.
                        int position = count + 1;
                        DatabaseReference devices = (DatabaseReference) value;
                        // After the position is written, DispatchSuccessListener with code 25 runs
                        // with the devices reference and the activity.
                        devices.child("all").child(activity.getDeviceId()).setValue(position).addOnSuccessListener(new DispatchSuccessListener(25, devices, activity));
                    }
                    return;
                }
        }
    }

    /**
     * Builds the kind 0 wrapper, keeping the query in value so onDataChange can detach from it
     * before forwarding to the listener.
     */
    public SwitchedValueListener(Query query, ValueEventListener listener) {
        this.kind = 0;
        this.value = query;
        this.owner = listener;
    }
}
