/*
 * Handles successful tasks for several flows through one OnSuccessListener whose tag picks the
 * branch. The two constructors fill the same slots t1, t2, t3 and state with different meanings,
 * and each branch casts them back by position. Tag 1 checks a fetched race snapshot and decides
 * whether the user may open it. Tag 2 asks a callable cloud function to notify club admins of a
 * join request. Every other tag builds a new race from the CreateRace form and a freshly made
 * short link, then saves it and chains further listeners onto the save.
 */
package app.listeners2;

import android.net.Uri;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranolix.racemanager.datamodel.DbNames;
import com.dranolix.racemanager.ConnectingActivity;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.mainUI.CreateRace;

import app.race.FailureListener;
import app.race.SuccessListener;
import app.support2.FirebaseDatabaseHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import brarito.JoinClubViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared success callback; the tag selects which flow handles the result.
 */
@SuppressWarnings("unchecked")
public final class ActionSuccessListener implements OnSuccessListener {

    /**
     * Fixed per instance. Branches are 1, 2 and a default that covers every other value.
     */
    public final int tag;
    public final Object t1;
    /**
     * Holds the raceId from the activity constructor or a Serializable from the ViewModel one. Tag
     * 1 reads it as the user, tag 2 as the admin list and the default as the race ID.
     */
    public final Serializable state;
    public final Object t2;
    public final Object t3;

    /**
     * Used for tag 2, where o must be a UserModel, additionalInfo a ClubInfoModel and state an
     * ArrayList of admin IDs.
     */
    public ActionSuccessListener(final ViewModel viewModel, final Object o, final Parcelable additionalInfo, final Serializable state, final int tag) {
        this.tag = tag;
        t1 = viewModel;
        t2 = o;
        t3 = additionalInfo;
        this.state = state;
    }

    /**
     * Fills the slots read by the default branch: raceId into state, uid into t2, username into
     * t3. Tag 1 instead reads state as the user and t3 as the race ID.
     */
    public ActionSuccessListener(final AppCompatActivity activity, final String raceId, final String uid, final String username, final int tag) {
        this.tag = tag;
        t1 = activity;
        state = raceId;
        t2 = uid;
        t3 = username;
    }

    @Override
    public final void onSuccess(final Object o) {

        switch (tag) {
            // Tag 0 was R8-merged FirebaseUI account-linking code, selected only by that library.
            case 1: {
                final ConnectingActivity activit3 = (ConnectingActivity) t1;
                final String user = (String) state;
                final String race_id = (String) t3;
                final DataSnapshot datasnapshots = (DataSnapshot) o;
                Intrinsics.checkNotNullParameter(activit3, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");

                // Advances the activity's progress display to 75 before the checks below.
                activit3.updateProgress(75);
                // getValue yields null when the Info child is missing or empty, and that is
                // treated as an invalid link. The return skips the access check entirely.
                RaceModelNew raceModelNew = (RaceModelNew) datasnapshots.child("Info").getValue(RaceModelNew.class);
                if (raceModelNew == null) {
                    ConnectingActivity.showErrorDialog(activit3, "InValidLink");
                    return;
                }
                boolean contains = raceModelNew.getAdmins().contains(user);


                // Only the child keys under Parti are collected; the values stored there are
                // ignored.
                ArrayList<String> participentsList = new ArrayList();
                for (DataSnapshot ds : datasnapshots.child("/Parti").getChildren()) {
                    String d = ds.getKey();
                    // Throws if a child has no key rather than adding null to the list.
                    Intrinsics.checkNotNull(d);
                    participentsList.add(d);
                }
                boolean contains2 = participentsList.contains(user);

                // From status 3 on, only admins and participants may open the race
                if (raceModelNew.getStatus() < 3) {
                    activit3.syncAndOpenRace(raceModelNew, race_id);
                } else if (contains || contains2) {
                    activit3.syncAndOpenRace(raceModelNew, race_id);
                } else {
                    ConnectingActivity.showErrorDialog(activit3, "Un Authorized Entry");
                }

                break;
            }

            case 2: {
                final JoinClubViewModel joinClubViewModel = (JoinClubViewModel) t1;
                final UserModel userdata = (UserModel) t2;
                final ClubInfoModel clubData = (ClubInfoModel) t3;
                final ArrayList<String> clubAdmins = (ArrayList<String>) state;

                Intrinsics.checkNotNullParameter(joinClubViewModel, "this$0");
                Intrinsics.checkNotNullParameter(userdata, "$userdata");
                Intrinsics.checkNotNullParameter(clubData, "$clubData");
                Intrinsics.checkNotNullParameter(clubAdmins, "$clubAdmins");

                // The sender's username leads the notification text the function receives.
                String s = userdata.getUsername() + " has sent you loft approval request";
                String fromUID = userdata.getUid();
                // Builds the function's payload: callType 4, the club's ID and name, the app icon
                // URL read from remote config, the message, the admin list and the sender's UID.
                Map<String, Object> map = MapsKt.hashMapOf(new Pair("callType", 4), new Pair("clubID", clubData.getId()), new Pair("iconUrl", FirebaseRemoteConfig.getInstance().getString("AppIconUrl")), new Pair("sendMsg", s), new Pair("clubName", clubData.getName()), new Pair("admins", clubAdmins), new Pair("fromUID", fromUID));
                // The returned task is not observed here, so nothing on this path reacts to the
                // call's outcome.
                FirebaseFunctions.getInstance().getHttpsCallable(DbNames.funHttpCallName).call(map);
                break;
            }

            default: {
                final CreateRace createRace = (CreateRace) t1;
                final String raceID = (String) state;
                final String uid_ = (String) t2;
                final String username_ = (String) t3;
                // In this branch the task result must be a ShortDynamicLink; its short link is
                // stored in the race.
                final ShortDynamicLink uploadResult = (ShortDynamicLink) o;

                Intrinsics.checkNotNullParameter(createRace, "this$0");
                Intrinsics.checkNotNullParameter(raceID, "$raceID");
                Intrinsics.checkNotNullParameter(uid_, "$uid");
                Intrinsics.checkNotNullParameter(username_, "$username");

                Uri uri = uploadResult.getShortLink();
                // Throws if the link service returned no short link, before anything is written.
                Intrinsics.checkNotNull(uri);

                List<String> catStringsList = new ArrayList();

                int index = 0;
                // Works on a copy, so adding the placeholder below does not change
                // createRace.categories.
                catStringsList.addAll(createRace.categories);
                Map<String, CatModel> catList = new LinkedHashMap();
                // With no categories chosen, one unnamed category is added so the race always has
                // at least category A.
                if (catStringsList.isEmpty()) {
                    catStringsList.add("");
                }

                // Each category is keyed by a letter: A, B, C, ...
                for (String category : catStringsList) {

                    int nextIndex = index + 1;
                    // index can only go negative through int overflow. The check keeps the indexed
                    // loop from running with a bad index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Takes one letter per position, for example index 2 gives "C". A 27th
                    // category would push substring past the end of the alphabet and throw.
                    String substring = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(index, nextIndex);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String letter = substring;
                    // Each CatModel gets its letter and category name. The map keeps insertion
                    // order, so the keys run A, B, C, ...
                    catList.put(letter, new CatModel(letter, category, null, null, null, 1, null, null));
                    index = nextIndex;

                }

                boolean viewBirdscheck = createRace.getBinding().viewBirdsCheckBox.isChecked();
                List<FlyingTimeDataModel> flyingTimes = new ArrayList();
                // Start and end times from the form are turned into minutes by
                // CreateRace.timeToMinutes.
                int startTime = createRace.timeToMinutes(createRace.getBinding().startTimeText.getText().toString());
                int endTime = createRace.timeToMinutes(createRace.getBinding().endTimeText.getText().toString());
                flyingTimes.add(new FlyingTimeDataModel(startTime, endTime));
                // The second entry is the same object as the first, so a change to one also shows
                // in the other.
                flyingTimes.add(flyingTimes.get(0));
                String note = createRace.getBinding().noteText.getText().toString();
                String clubId = createRace.clubId;
                String venue = StringsKt.trim((CharSequence) createRace.getBinding().venueText.getText().toString()).toString();
                long dateMillis = createRace.dateMillis;
                String contactNum = StringsKt.trim((CharSequence) createRace.getBinding().contactText.getText().toString()).toString();
                List adminList = CollectionsKt.listOf(uid_);
                String uriString = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uriString, "toString()");
                Integer parsedLimit = StringsKt.toIntOrNull(createRace.getBinding().limitText.getText().toString());
                // A limit that does not parse as an integer falls back to 200, for example "" or
                // "abc" gives 200 and "150" gives 150.
                int intValue = parsedLimit != null ? parsedLimit.intValue() : 200;
                int status = createRace.status;


                // Positional construction: the constructor's parameter order must match exactly,
                // and the creator's UID is the only admin.
                RaceModelNew raceModelNew = new RaceModelNew(raceID, note, clubId, venue, dateMillis, contactNum, 0.0, 0.0, uid_, username_, adminList, "", "",
                        uriString, intValue, null, catList, 1, flyingTimes, viewBirdscheck, status, 1, 0, "", false, null, null, false,
                        false);


                RaceModelNew raceModelNew2 = createRace.raceModel;

                FirebaseDatabase databaseRef = createRace.database;

                // Only when an existing race model is loaded is a federation ID carried over;
                // otherwise the new race keeps the constructor's value.
                if (raceModelNew2 != null) {
                    if ((raceModelNew2 == null ? null : raceModelNew2.getFederationID()) == null) {
                        RaceModelNew raceModelNew3 = createRace.raceModel;
                        Intrinsics.checkNotNull(raceModelNew3);
                        raceModelNew.setFederationID(raceModelNew3.genFedID());
                        // A newly generated ID is also written straight away under the existing
                        // model's own ID, not under raceID.
                        databaseRef.getReference("Races").child(createRace.raceModel.getId()).child("Info").child("federationID").setValue(raceModelNew.getFederationID());
                    } else {
                        RaceModelNew raceModelNew4 = createRace.raceModel;
                        Intrinsics.checkNotNull(raceModelNew4);
                        raceModelNew.setFederationID(raceModelNew4.getFederationID());
                    }
                }

                DatabaseReference value = databaseRef.getReference("Races").child(raceID).child("Info");
                // The RacesList entry uses the shared holder's database instance rather than
                // createRace.database. It is written before the Info save and does not wait for
                // that save's outcome.
                FirebaseDatabase databaseRef2 = FirebaseDatabaseHolder.database;
                databaseRef2.getReference("RacesList").child(raceID).setValue(Boolean.TRUE);
                Task<Void> saveTask = value.setValue(raceModelNew);

                // After a successful save, SuccessListener receives the UID, race ID, screen,
                // saved model and short link.
                SuccessListener onSaved = new SuccessListener(uid_, raceID, createRace, raceModelNew, uri);
                Task<Void> successListener = saveTask.addOnSuccessListener(onSaved);
                FailureListener failureListener = new FailureListener(createRace, 1);
                // addOnSuccessListener returns the task it was called on, so this failure listener
                // watches the same save.
                successListener.addOnFailureListener(failureListener);
                break;
            }
        }

    }

}
