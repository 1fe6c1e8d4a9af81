/*
 * Routes one dialog button click to one of many screen-specific actions, chosen by an integer
 * code, using two untyped payload objects that each branch casts back to the types it expects.
 * Most branches either read and check an EditText and then query Firebase Realtime Database nodes,
 * with result listeners built from their own numeric codes, or write directly under a race
 * reference held by a view model. The participant-removal branches read race state from view-model
 * LiveData, and if the needed list has not loaded yet they register an ActionCallback observer
 * instead of deciding at once. The caller must put each payload in the slot its branch casts from,
 * or the click throws ClassCastException.
 */
package app.club.ui;

import app.collections.MapUtils;
import app.config.ActionCallback;
import app.core.Dialers;
import app.core.SharedUtils;
import app.database.DatabasePaths;
import app.dispatch2.TimeOffsets;
import racemanager.listeners.DispatchFailureListener;
import racemanager.listeners.DispatchSuccessListener;
import app.listeners2.ActionFailureListener;
import app.observers.LiveDataHelpers;
import app.profile.ProfileViewModel;
import app.race.ui2.RaceResultPhotosFragment;
import rf.RaceViewModel;
import app.support2.CharacterMapper;
import app.support2.ConditionalObserver;
import app.support2.FirebaseDatabaseHolder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.ClubActivity;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.club.ClubWelnoLixFragment;
import com.dranolix.racemanager.datamodel.AdminPendingRequest;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.datamodel.FinalResultModelNew;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.mainUI.profile.MainProfile;
import com.dranolix.racemanager.raceinfoUI.main.RaceMain;
import com.dranolix.racemanager.raceinfoUI.welnoLix.RaceWelnoLixFragment;
import com.dranolix.racemanager.races.approval.FendaVelFragment;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.liberation.LiberationFragment;
import com.dranolix.racemanager.races.result.RaceResultFragment;
import com.dranolix.racemanager.races.settings.BriviNiaFragment;
import com.dranolix.racemanager.races.stopRace.RaceStopFragment;
import com.dranolix.racemanager.races.stopTime.StopTimeCatListFragment;
import com.dranolix.racemanager.races.tagColorSet.TagColorFragment;
import com.dranolix.racemanager.races.prideVan.PrideVanFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Click listener shared by several dialogs; action selects the screen-specific handling.
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Branch selector: 0 to 21 each have their own case, and every other value falls to the
     * default branch.
     */
    public final int action;
    /**
     * Payload whose type depends on action; for example, action 0 expects an EditText here while
     * action 2 expects a fragment here.
     */
    public final Object second;
    /**
     * Companion payload; for action 2 this holds the member uid string, for action 0 the
     * ClubInfoFragment, so which slot holds the fragment is not uniform across actions.
     */
    public final Object first;

    /**
     * Takes action first, then second, then first; the other constructor reverses this order, so
     * new DialogClickHandler(5, a, b) and new DialogClickHandler(b, a, 5) build the same handler.
     */
    public DialogClickHandler(int action, Object second, Object first) {
        this.action = action;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is read only by action 14, where it indexes the category list; the
        // other branches ignore which button was pressed.
        switch (this.action) {
            case 0:
                EditText phoneInput = (EditText) this.second;
                ClubInfoFragment clubInfoFragment = (ClubInfoFragment) this.first;
                int clubInfoZero = ClubInfoFragment.ZERO_VALUE;
                Editable phoneText = phoneInput.getText();
                // Null or zero-length input shows a message and returns before any database work;
                // the text is not trimmed, so a single space passes.
                if (phoneText == null || phoneText.length() == 0) {
                    clubInfoFragment.showMessage("Can't be empty");
                    return;
                }
                FirebaseDatabase database = FirebaseDatabaseHolder.database;
                String phone = phoneInput.getText().toString();
                // Finds users whose phno child equals the typed text exactly;
                // DispatchSuccessListener code 10 gets the fragment and database to act on the
                // match, and DispatchFailureListener code 11 handles a failed read.
                database.getReference("Users").orderByChild("phno").equalTo(phone).get()
                        .addOnSuccessListener(new DispatchSuccessListener(10, clubInfoFragment, database))
                        .addOnFailureListener(new DispatchFailureListener(clubInfoFragment, 11));
                return;
            case 1:
                ClubInfoFragment clubFragment = (ClubInfoFragment) this.first;
                String memberUid = (String) this.second;
                int clubZero = ClubInfoFragment.ZERO_VALUE;
                // Removal is handed to the fragment's view model with the uid taken from the
                // second slot.
                clubFragment.getViewModel().removeMember(memberUid);
                return;
            case 2:
                ClubWelnoLixFragment clubWelnoLix = (ClubWelnoLixFragment) this.second;
                String partiUid = (String) this.first;
                int clubPartiDefault = ClubWelnoLixFragment.defaultId;
                // Same as action 1 but for a different fragment, with the payload slots swapped:
                // the fragment is in second and the uid in first.
                clubWelnoLix.getViewModel().removeMember(partiUid);
                return;
            case 3:
                CreateRace createRace = (CreateRace) this.first;
                EditText raceCodeInput = (EditText) this.second;
                int createRaceDefault = CreateRace.defaultValue;
                Editable raceCodeText = raceCodeInput.getText();
                if (raceCodeText == null || raceCodeText.length() == 0) {
                    // Marks the field with an error and leaves the waiting dialog and database
                    // untouched.
                    raceCodeInput.setError("Empty");
                    return;
                }
                // The waiting view is inflated with no parent and shown in a non-cancelable alert;
                // this branch never dismisses it, and the same alert object is passed to both
                // listeners below.
                View customLayout = LayoutInflater.from(createRace).inflate(R.layout.al_waiting_dialog, null);
                ((TextView) customLayout.findViewById(R.id.al_waiting_message)).setText("Getting federation race information...");
                AlertDialog alert = new AlertDialog.Builder(createRace).setView(customLayout).setCancelable(false).create();
                alert.show();
                Map charMap = CharacterMapper.charMap;
                // The typed code goes through CharacterMapper.mapForward, and the mapped string
                // rather than the raw text becomes the child key under Races.
                String raceCodeShort = CharacterMapper.mapForward(raceCodeInput.getText().toString());
                // Success is handled by DispatchSuccessListener code 17 and failure by
                // ActionFailureListener code 3, both holding the alert and the activity.
                createRace.database.getReference("Races").child(raceCodeShort).get()
                        .addOnSuccessListener(new DispatchSuccessListener(17, alert, createRace))
                        .addOnFailureListener(new ActionFailureListener(3, alert, createRace));
                return;
            case 4:
                Uri shortLink = (Uri) this.second;
                Context shareContext = (CreateRace) this.first;
                int shareDefault = CreateRace.defaultValue;
                // Builds a plain-text SEND intent carrying the link's string form and opens the
                // system chooser with no title.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shortLink.toString());
                shareContext.startActivity(Intent.createChooser(intent, null));
                return;
            case 5:
                MainHome mainHome = (MainHome) this.second;
                Pair savedData = (Pair) this.first;
                int homeFlag = MainHome.NO_FLAG;
                // Dismisses before leaving; only the Pair's second element, cast to String, is
                // used as the clubID extra.
                dialogInterface.dismiss();
                Intent intent2 = new Intent(mainHome.requireContext(), ClubActivity.class);
                intent2.putExtra("clubID", (String) savedData.getSecond());
                mainHome.requireContext().startActivity(intent2);
                return;
            case 6:
                // Same flow as action 5 for the home page fragment instead of MainHome.
                MainHomePageFragment homePage = (MainHomePageFragment) this.second;
                Pair savedData2 = (Pair) this.first;
                int homePageState = MainHomePageFragment.defaultState;
                dialogInterface.dismiss();
                Intent intent3 = new Intent(homePage.requireContext(), ClubActivity.class);
                intent3.putExtra("clubID", (String) savedData2.getSecond());
                homePage.requireContext().startActivity(intent3);
                return;
            case 7:
                EditText nameInput = (EditText) this.second;
                MainProfile mainProfile = (MainProfile) this.first;
                int profileState = MainProfile.defaultState;
                // Trimming rejects whitespace-only names, e.g. "   " trims to length 0 and gets
                // the error; a valid name is stored untrimmed, so " Ann " keeps its spaces.
                if (nameInput.getText().toString().trim().length() > 0) {
                    ProfileViewModel profileViewModel = mainProfile.viewModel;
                    String name = nameInput.getText().toString();
                    // updateChildren on Users/<uid> changes only the username key and leaves the
                    // user's other fields as they are.
                    FirebaseDatabaseHolder.database.getReference("Users/" + profileViewModel.uid)
                            .updateChildren((Map) SharedUtils.mapOf(new Pair("username", name)));
                    // Dismissal happens only on the valid path; an empty name only sets the field
                    // error.
                    dialogInterface.dismiss();
                    return;
                }
                nameInput.setError("Can't be empty");
                return;
            case 8:
                RaceMain raceMain = (RaceMain) this.second;
                String raceMainUid = (String) this.first;
                // Precondition: the licence LiveData must hold a non-null Boolean, since it is
                // unboxed here; when it is false the click does nothing.
                if ((Boolean) raceMain.viewModel.getLicenseRequired().getValue()) {
                    // If the race has not started, the participant is removed straight away; only
                    // a started race needs the photo check.
                    if (((RaceModel) raceMain.viewModel.getRaceLiveData().getValue()).getRacestarted()) {
                        // Final racers not loaded yet: a ConditionalObserver wrapping
                        // ActionCallback code 4 is registered first and listenAcceptedResults is
                        // called after, so the decision moves to the callback once a list arrives.
                        if (raceMain.viewModel.getFinalRacersLiveData().getValue() == null) {
                            MutableLiveData finalRacers = raceMain.viewModel.getFinalRacersLiveData();
                            LifecycleOwner owner = raceMain.getViewLifecycleOwner();
                            ActionCallback callback = new ActionCallback(4, raceMain, raceMainUid);
                            finalRacers.observe(owner, new ConditionalObserver(callback, finalRacers, 2));
                            raceMain.viewModel.listenAcceptedResults();
                        } else {
                            // Collects racers whose uid equals the target; with racers A and B,
                            // removing B finds one match and shows the refusal, while removing C
                            // finds none and removes C.
                            ArrayList<Object> matchingRacers = new ArrayList<>();
                            for (Object racer : (Iterable) raceMain.viewModel.getFinalRacersLiveData().getValue()) {
                                if (Intrinsics.areEqual(((RacerModel) racer).getUid(), raceMainUid)) {
                                    matchingRacers.add(racer);
                                }
                            }
                            if (matchingRacers.isEmpty()) {
                                raceMain.viewModel.removeParticipant(raceMainUid);
                            } else {
                                raceMain.showMessage("User has already taken a TAG photo. Kickout not allowed");
                            }
                        }
                    } else {
                        raceMain.viewModel.removeParticipant(raceMainUid);
                    }
                }
                return;
            case 9:
                RaceResultPhotosFragment photosFragment = (RaceResultPhotosFragment) this.second;
                FinalResultModel data1 = (FinalResultModel) this.first;
                // Drops the result from the fragment's in-memory list, matched through
                // FinalResultModel's equality.
                photosFragment.getResultList().remove(data1);
                FirebaseDatabase photosDatabase = FirebaseDatabaseHolder.database;
                // Writes the result's small form back under the Result path keyed by getOr(),
                // built from the pieces Races/, the race id, /Result/ and that key.
                DatabasePaths.reference("Races/", photosFragment.getRaceId(), "/Result/", data1.getOr(), photosDatabase).setValue(data1.toSmall());
                // Setting null deletes the matching DeletedImages entry in Firebase.
                DatabasePaths.reference("Races/", photosFragment.getRaceId(), "/DeletedImages/", data1.getOr(), photosDatabase).setValue(null);
                // Stores an AdminPendingRequest with code 2 for the fragment's user under the
                // Pending path keyed by that user id.
                DatabasePaths.reference("Races/", photosFragment.getRaceId(), "/Pending/", photosFragment.getUserId(), photosDatabase)
                        .setValue(new AdminPendingRequest(2, photosFragment.getUserId()));
                return;
            case 10:
                RaceWelnoLixFragment raceParti = (RaceWelnoLixFragment) this.second;
                String racePartiUid = (String) this.first;
                int racePartiDefault = RaceWelnoLixFragment.defaultId;
                // Mirrors action 8 for this fragment: licence must be required, and only a started
                // race checks final racers before removal.
                if ((Boolean) raceParti.getViewModel().getLicenseRequired().getValue()) {
                    if (((RaceModel) raceParti.getViewModel().getRaceLiveData().getValue()).getRacestarted()) {
                        if (raceParti.getViewModel().getFinalRacersLiveData().getValue() == null) {
                            // Here the deferred check uses LiveDataHelpers.observe with
                            // ActionCallback code 5, registered before listenAcceptedResults
                            // starts loading.
                            LiveDataHelpers.observe(raceParti.getViewModel().getFinalRacersLiveData(), raceParti.getViewLifecycleOwner(),
                                    new ActionCallback(5, raceParti, racePartiUid));
                            raceParti.getViewModel().listenAcceptedResults();
                        } else {
                            ArrayList<Object> matchingRacers2 = new ArrayList<>();
                            for (Object racer2 : (Iterable) raceParti.getViewModel().getFinalRacersLiveData().getValue()) {
                                if (Intrinsics.areEqual(((RacerModel) racer2).getUid(), racePartiUid)) {
                                    matchingRacers2.add(racer2);
                                }
                            }
                            if (matchingRacers2.isEmpty()) {
                                raceParti.getViewModel().removeParticipant(racePartiUid);
                            } else {
                                // A matching racer blocks removal and the refusal appears in a
                                // message dialog rather than through showMessage.
                                SharedUtils.showMessageDialog(raceParti, "User has already taken a TAG photo. Kickout not allowed");
                            }
                        }
                    } else {
                        raceParti.getViewModel().removeParticipant(racePartiUid);
                    }
                }
                return;
            case 11:
                FendaVelFragment approvalFragment = (FendaVelFragment) this.second;
                RacerModelSmall racerModelSmall = (RacerModelSmall) this.first;
                // Starts a dial for the racer's stored phone number, then closes the dialog.
                Dialers.dial(approvalFragment.requireContext(), racerModelSmall.getPhno());
                dialogInterface.dismiss();
                return;
            case 12:
                EditText birdsInput = (EditText) this.second;
                RaceBirdsPageFragment birdsPage = (RaceBirdsPageFragment) this.first;
                int birdsDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Editable birdsText = birdsInput.getText();
                // Unlike action 3, empty input shows no error, and non-empty text is used as the
                // Races child key as typed, without CharacterMapper.
                if (birdsText != null && birdsText.length() != 0) {
                    String raceCodeLong = birdsInput.getText().toString();
                    FirebaseDatabase database2 = FirebaseDatabaseHolder.database;
                    Context context = birdsPage.requireContext();
                    View customLayout2 = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
                    ((TextView) customLayout2.findViewById(R.id.al_waiting_message)).setText("On Progress...");
                    AlertDialog alert2 = new AlertDialog.Builder(context).setView(customLayout2).setCancelable(false).create();
                    alert2.show();
                    // Success goes to DispatchSuccessListener code 24 and failure to
                    // ActionFailureListener code 8, each holding the waiting alert and the page.
                    database2.getReference("Races").child(raceCodeLong).get()
                            .addOnSuccessListener(new DispatchSuccessListener(24, alert2, birdsPage))
                            .addOnFailureListener(new ActionFailureListener(8, alert2, birdsPage));
                }
                // Runs on both paths, so the input dialog closes even when the text was empty.
                dialogInterface.dismiss();
                return;
            case 13:
                JalnoRexFragment jalnoRex = (JalnoRexFragment) this.second;
                String jalnoRexUid = (String) this.first;
                int jalnoRexState = JalnoRexFragment.defaultState;
                // Non-admins get no response; the checks below run in order and stop at the first
                // that applies.
                if (jalnoRex.getViewModel().isAdmin) {
                    // Status 4 is tested before the status of at least 2 rule, so a race with
                    // status 4 never reaches the result check and is refused outright.
                    if (((RaceModelNew) jalnoRex.getViewModel().raceLiveData.getValue()).getStatus() == 4) {
                        SharedUtils.showMessageDialog(jalnoRex, "Can't Remove User after Race Published");
                    } else if (Intrinsics.areEqual(((RaceModelNew) jalnoRex.getViewModel().raceLiveData.getValue()).getCreatedByUID(), jalnoRexUid)) {
                        SharedUtils.showMessageDialog(jalnoRex, "You can't remove the creator of the race");
                    } else if (((RaceModelNew) jalnoRex.getViewModel().raceLiveData.getValue()).getStatus() >= 2) {
                        // With status 2 or 3 and no result list yet, ActionCallback code 7 is
                        // observed on the list; this branch does not start a listener itself.
                        if (jalnoRex.getViewModel().resultListLive.getValue() == null) {
                            LiveDataHelpers.observe(jalnoRex.getViewModel().resultListLive, jalnoRex.getViewLifecycleOwner(),
                                    new ActionCallback(7, jalnoRex, jalnoRexUid));
                        } else {
                            ArrayList<Object> matchingResults = new ArrayList<>();
                            for (Object result : (Iterable) jalnoRex.getViewModel().resultListLive.getValue()) {
                                // A participant counts as having results when any ResultModel's
                                // user uid equals theirs; one match is enough to refuse.
                                if (Intrinsics.areEqual(((ResultModel) result).getUser().getUid(), jalnoRexUid)) {
                                    matchingResults.add(result);
                                }
                            }
                            if (matchingResults.isEmpty()) {
                                jalnoRex.getViewModel().removeParti(jalnoRexUid);
                            } else {
                                SharedUtils.showMessageDialog(jalnoRex, "User has already taken a TAG photo. Kickout not allowed");
                            }
                        }
                    } else {
                        // Status below 2 skips the result check and removes the participant
                        // directly.
                        jalnoRex.getViewModel().removeParti(jalnoRexUid);
                    }
                }
                return;
            case 14:
                RaceHomeFragment raceHome = (RaceHomeFragment) this.second;
                List catMap = (List) this.first;
                int raceHomeIndex = RaceHomeFragment.initialIndex;
                MutableLiveData selectedCat = raceHome.getViewModel().catLiveData;
                Object homeRace = raceHome.getViewModel().raceLiveData.getValue();
                // which picks the Pair at that position in the list, and its first element is the
                // key into the race's cat map; e.g. which 1 takes the second Pair and loads the
                // category stored under its key.
                selectedCat.setValue(((RaceModelNew) homeRace).getCat().get(((Pair) catMap.get(which)).getFirst()));
                // The chosen category is set in catLiveData before dismissing and navigating.
                dialogInterface.dismiss();
                NavController navController = NavHostFragment.findNavController(raceHome);
                Bundle bundle = new Bundle();
                // Navigates to the result report with fromFed set to false.
                bundle.putBoolean("fromFed", false);
                navController.navigate(R.id.action_raceHomeFragment_to_resultReportFragment, bundle, null);
                return;
            case 15:
                LiberationFragment liberationFragment = (LiberationFragment) this.second;
                CatModel catModel = (CatModel) this.first;
                // Hands the fragment and chosen category to the fragment's static time-picker
                // helper.
                LiberationFragment.showTimePicker(liberationFragment, catModel);
                return;
            case 16:
                com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment racesParti =
                        (com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment) this.second;
                String racesPartiUid = (String) this.first;
                int racesPartiState = com.dranolix.racemanager.races.welnoLix.RaceWelnoLixFragment.defaultState;
                // Same admin, status and creator rules as action 13, with ActionCallback code 8
                // for the deferred result check.
                if (racesParti.getViewModel().isAdmin) {
                    if (((RaceModelNew) racesParti.getViewModel().raceLiveData.getValue()).getStatus() == 4) {
                        SharedUtils.showMessageDialog(racesParti, "Can't Remove User after Race Published");
                    } else if (Intrinsics.areEqual(((RaceModelNew) racesParti.getViewModel().raceLiveData.getValue()).getCreatedByUID(), racesPartiUid)) {
                        SharedUtils.showMessageDialog(racesParti, "You can't remove the creator of the race");
                    } else if (((RaceModelNew) racesParti.getViewModel().raceLiveData.getValue()).getStatus() >= 2) {
                        if (racesParti.getViewModel().resultListLive.getValue() == null) {
                            LiveDataHelpers.observe(racesParti.getViewModel().resultListLive, racesParti.getViewLifecycleOwner(),
                                    new ActionCallback(8, racesParti, racesPartiUid));
                        } else {
                            ArrayList<Object> matchingResults2 = new ArrayList<>();
                            for (Object result2 : (Iterable) racesParti.getViewModel().resultListLive.getValue()) {
                                if (Intrinsics.areEqual(((ResultModel) result2).getUser().getUid(), racesPartiUid)) {
                                    matchingResults2.add(result2);
                                }
                            }
                            if (matchingResults2.isEmpty()) {
                                racesParti.getViewModel().removeParti(racesPartiUid);
                            } else {
                                SharedUtils.showMessageDialog(racesParti, "User has already taken a TAG photo. Kickout not allowed");
                            }
                        }
                    } else {
                        racesParti.getViewModel().removeParti(racesPartiUid);
                    }
                }
                return;
            case 17:
                RaceResultFragment raceResult = (RaceResultFragment) this.second;
                ResultModel data = (ResultModel) this.first;
                int raceResultFlag = RaceResultFragment.DEFAULT_FLAG;
                RaceViewModel resultViewModel = raceResult.getRaceViewModel();
                FinalResultModelNew finalResult = data.getResult();
                // Copied results are deleted outright; all others are reset as below.
                boolean copied = finalResult.getCopied();
                DatabaseReference resultRaceRef = resultViewModel.raceRef;
                if (copied) {
                    resultRaceRef.child("Result").child(finalResult.getIdRef()).setValue(null);
                } else {
                    // Reset the result instead of deleting it
                    Pair[] resetPairs = new Pair[4];
                    resetPairs[0] = new Pair("distance", 0.0);
                    resetPairs[1] = new Pair("velocity", 0.0);
                    resetPairs[2] = new Pair("totaltime", 0.0);
                    resetPairs[3] = new Pair("accepted", 3);
                    Map resetMap = MapUtils.mapOf(resetPairs);
                    // updateChildren changes only these four keys, so the rest of the result node
                    // stays; e.g. a result with distance 410.5 ends with distance 0.0 and accepted
                    // 3.
                    resultRaceRef.child("Result").child(finalResult.getIdRef()).updateChildren(resetMap);
                }
                return;
            case 18:
                BriviNiaFragment briviNia = (BriviNiaFragment) this.first;
                EditText settingsInput = (EditText) this.second;
                int settingsFlag = BriviNiaFragment.DEFAULT_FLAG;
                // Passes the field and the fixed value 2 to the fragment, which applies the edit.
                briviNia.applyEditedValue(settingsInput, 2);
                return;
            case 19:
                RaceStopFragment raceStop = (RaceStopFragment) this.second;
                CatModel catModel2 = (CatModel) this.first;
                int raceStopMode = RaceStopFragment.DEFAULT_MODE;
                RaceViewModel stopViewModel = raceStop.getViewModel();
                // Completion time is elapsedRealtime plus the stored offset, added as-is; elapsed
                // 1,000,000 with offset 500 gives 1,000,500.
                long timeOffset = TimeOffsets.getTimeOffset(raceStop.requireContext());
                long raceCompleteTime = SystemClock.elapsedRealtime() + timeOffset;
                Pair[] stopPairs = new Pair[2];
                stopPairs[0] = new Pair("status", 3);
                stopPairs[1] = new Pair("raceCompleteTime", raceCompleteTime);
                Map stopMap = MapUtils.mapOf(stopPairs);
                DatabaseReference stopRaceRef = stopViewModel.raceRef;
                // Marks only this category stopped, with status 3 and the completion time, through
                // a partial update.
                stopRaceRef.child("Info").child("cat").child(catModel2.getIdRef()).updateChildren(stopMap);
                // The cat map comes from LiveData that may not yet show the write above, so the
                // stopped category is left out by key instead of by its status.
                Iterator catEntries = ((RaceModelNew) stopViewModel.raceLiveData.getValue()).getCat().entrySet().iterator();
                // The race is complete once every other category has reached status 3
                boolean allRacersFinished = true;
                // Stops at the first other category below status 3; with A at 3, B at 1 and B
                // being stopped, no category fails and the race status is set.
                while (true) {
                    if (catEntries.hasNext()) {
                        Map.Entry next = (Map.Entry) catEntries.next();
                        if (((CatModel) next.getValue()).getStatus() < 3 && !Intrinsics.areEqual(catModel2.getIdRef(), next.getKey())) {
                            allRacersFinished = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!allRacersFinished) {
                    return;
                }
                // Reached only when no other category is below status 3; with a further category C
                // at status 2 the method returns before this write.
                stopRaceRef.child("Info").child("status").setValue(3);
                return;
            case 20:
                StopTimeCatListFragment stopTimeList = (StopTimeCatListFragment) this.second;
                CatModel catModel3 = (CatModel) this.first;
                int stopTimeMode = StopTimeCatListFragment.DEFAULT_MODE;
                // Setting stopModel to null deletes that child for the category.
                stopTimeList.getViewModel().raceRef.child("Info").child("cat").child(catModel3.getIdRef()).child("stopModel").setValue(null);
                return;
            case 21:
                TagColorFragment tagColor = (TagColorFragment) this.second;
                CatModel catModel4 = (CatModel) this.first;
                int tagColorMode = TagColorFragment.DEFAULT_MODE;
                // Deletes the category's color child, then closes the dialog.
                tagColor.getViewModel().raceRef.child("Info").child("cat").child(catModel4.getIdRef()).child("color").setValue(null);
                dialogInterface.dismiss();
                return;
            default:
                // Every action value not matched above lands here and is treated as a result
                // deletion.
                PrideVanFragment prideVan = (PrideVanFragment) this.second;
                ResultModel resultModel = (ResultModel) this.first;
                int prideVanIndex = PrideVanFragment.defaultIndex;
                // The view model receives the inner result object, not the ResultModel wrapper.
                prideVan.getViewModel().deleteResult(resultModel.getResult());
                return;
        }
    }

    /**
     * Same fields as the first constructor, with first before second and action last.
     */
    public DialogClickHandler(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }
}
