/*
 * Handles a task's success by switching on an integer kind fixed at construction, casting the two
 * stored objects to the types that kind expects and, for most kinds, the result to a DataSnapshot
 * or Uri. Kinds 9, 13, 15, 18 and 22 only fetch a download URL from a storage reference and hand
 * it to another callback class. Other kinds update screens, dismiss progress dialogs or write
 * database nodes. The default kind finishes an image upload: it writes the download URL to race
 * records and then notifies the upload service. A kind paired with the wrong objects fails only
 * when the callback runs.
 */
package racemanager.listeners;

import android.view.View;
import app.core.SharedUtils;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;


import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass;
import com.dranolix.racemanager.datamodel.LoftImageModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.login.LogInPage;
import com.dranolix.racemanager.login.RegisterPage;
import com.dranolix.racemanager.login.SelectProfileImageFragment;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;
import com.dranolix.racemanager.mainUI.history.MainHistory;
import com.dranolix.racemanager.mainUI.home.MainHome;
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment;
import com.dranolix.racemanager.mainUI.profile.MainProfile;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity;
import com.dranolix.racemanager.races.uploadService.UploadServiceNew;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;



import app.club.ui.ClubResultListener;
import app.club.ui.ClubViewModel;
import app.club.ui.DialogClickHandler2;

import app.listeners2.SuccessCallback;


import app.race2.RaceViewModel;
import app.support2.FirebaseDatabaseHolder;
import app.util.DatabasePaths;
import login.DeepLinkViewModel;
import app.work.StringFormatter;
import app.register.RegisterSuccessListener;

public final class DispatchSuccessListener implements OnSuccessListener {
    private final int kind;
    /**
     * The meaning and type of first and second change with the kind; the branch for each kind
     * casts them.
     */
    private final Object first;
    private final Object second;

    /**
     * No check is made here, so the objects must match the casts in the branch chosen by kind.
     */
    public DispatchSuccessListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            // Kinds 0-8 were R8-merged FirebaseUI library code (sign-in handlers), selected only by
            // that library's own classes; the app does not offer them.
            // A further call is chained on the storage object, and its result goes to a listener
            // of the given kind. This callback's own result is not used, and cases 13, 15, 18 and
            // 22 follow the same pattern.
            case 9:
                ((StorageReference) first).getDownloadUrl()
                        .addOnSuccessListener(new ClubResultListener((ClubViewModel) second, 1));
                return;
            case 10:
                {
                    ClubInfoFragment fragment = (ClubInfoFragment) first;
                    FirebaseDatabase db = (FirebaseDatabase) second;
                    DataSnapshot snapshot = (DataSnapshot) result;
                    // An empty snapshot means the lookup matched no user, and the user is told so.
                    if (snapshot.getChildrenCount() < 1L) {
                        fragment.showMessage("No phone number found");
                    } else {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            UserModel userModel = (UserModel) child.getValue(UserModel.class);
                            if (userModel != null) {
                                String uid = userModel.getUid();
                                // For each matched user two flags are set to true under the uid
                                // and the club id, one in UsersInClubs and one in
                                // UsersInClubsManualEntry.
                                DatabaseReference node = db.getReference("UsersInClubs").child(uid).child(fragment.viewModelDelegate().clubId);
                                Boolean value = Boolean.TRUE;
                                node.setValue(value);
                                db.getReference("UsersInClubsManualEntry").child(uid).child(fragment.viewModelDelegate().clubId).setValue(value);
                                continue;
                            }
                            // A child that does not map to UserModel shows an error, but the loop
                            // goes on: with three children and one bad one, two users are added
                            // and one message is shown.
                            fragment.showMessage("Problem retrieving data");
                        }
                    }
                    return;
                }
            case 11:
                {
                    LogInPage page = (LogInPage) first;
                    String uid = (String) second;
                    UserModel userModel = (UserModel) ((DataSnapshot) result).getValue(UserModel.class);
                    // A missing record and a record with an empty uid both send the user to name
                    // entry with the signed-in uid, and only a filled record is passed on.
                    if (userModel == null) {
                        page.navigateToEnterName(uid);
                    } else if (userModel.getUid().length() == 0) {
                        page.navigateToEnterName(uid);
                    } else if (page.getContext() != null) {
                        page.getViewModel().onUserLoaded(userModel);
                    }
                    return;
                }
            case 12:
                {
                    DeepLinkViewModel viewModel = (DeepLinkViewModel) first;
                    String clubId = (String) second;
                    DataSnapshot snapshot = (DataSnapshot) result;
                    // Whether the club exists is judged only by its Info child mapping to
                    // ClubInfoModel; if it does not, the deep link falls back to the main screen.
                    if ((ClubInfoModel) snapshot.child("Info").getValue(ClubInfoModel.class) == null) {
                        viewModel.navigateToMain();
                    } else {
                        // lastId is set before destination, so an observer that reacts to CLUB can
                        // already read the club id.
                        viewModel.lastId = clubId;
                        viewModel.destination.setValue("CLUB");
                    }
                    return;
                }
            case 13:
                ((StorageReference) first).getDownloadUrl()
                        .addOnSuccessListener(new SuccessCallback((RegisterPage) second, 7));
                return;
            case 14:
                {
                    RegisterPage page = (RegisterPage) first;
                    UserModel user = (UserModel) second;
                    // The user is handed to the view model only while the page still has a
                    // context.
                    if (page.getContext() != null) {
                        page.getViewModel().onUserLoaded(user);
                    }
                    return;
                }
            case 15:
                ((StorageReference) first).getDownloadUrl()
                        .addOnSuccessListener(new SuccessCallback((SelectProfileImageFragment) second, 8));
                return;
            case 16:
                {
                    SelectProfileImageFragment fragment = (SelectProfileImageFragment) first;
                    UserModel user = (UserModel) second;
                    if (fragment.getContext() != null) {
                        Dialog dialog = fragment.alDialog;
                        // The progress dialog is closed before the user goes to the shared view
                        // model.
                        dialog.dismiss();
                        ((DeepLinkViewModel) fragment.mainViewModel.getValue()).onUserLoaded(user);
                    }
                    return;
                }
            case 17:
                {
                    Dialog pgDialog = (AlertDialog) first;
                    CreateRace race = (CreateRace) second;
                    DataSnapshot snapshot = (DataSnapshot) result;
                    // The progress dialog closes before any branch, so it goes away whether or not
                    // the federation race can be used.
                    pgDialog.dismiss();
                    RaceModelNew fedRace = (RaceModelNew) snapshot.child("Info").getValue(RaceModelNew.class);
                    if (fedRace == null) {
                        race.showMessage("Federation race not found");
                    } else if (fedRace.getStatus() != 1) {
                        race.showMessage("This federation race has already started");
                    } else {
                        race.raceModel = fedRace;
                        race.getBinding().nameInput.setText(fedRace.getName());
                        race.getBinding().contactText.setText(fedRace.getLocationName());
                        // The pattern gives day, abbreviated month, four-digit year and the
                        // weekday name, in the device's default locale.
                        Format sdf = new SimpleDateFormat("dd-MMM-yyyy, EEEE");
                        race.getBinding().raceDate.setText(sdf.format(Long.valueOf(fedRace.getRaceDate())));
                        // The raw millis are kept with the shown text, and disabling the date
                        // field stops the user from changing one without the other.
                        race.dateMillis = fedRace.getRaceDate();
                        race.getBinding().raceDate.setEnabled(false);
                        ArrayList catArray = new ArrayList<>();
                        // Category names are collected in the order the iterator gives them, and
                        // the chips are rebuilt only after the list is replaced.
                        Iterator catIterator = DatabasePaths.categoryEntries(fedRace);
                        while (catIterator.hasNext()) {
                            catArray.add(((CatModel) ((Map.Entry) catIterator.next()).getValue()).getName());
                        }
                        race.categories = catArray;
                        race.refreshCategoryChips(true);
                        // The race id field is hidden and the federation note shown, which marks
                        // the form as filled from a federation race.
                        race.getBinding().raceId.setVisibility(View.INVISIBLE);
                        race.getBinding().fedCreationNote.setVisibility(View.VISIBLE);
                        Toast.makeText(race, "Updated", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 18:
                ((StorageReference) first).getDownloadUrl()
                        .addOnSuccessListener(new SuccessCallback((MainClubAdd) second, 9));
                return;
            case 19:
                {
                    Dialog progressAl = (AlertDialog) first;
                    MainHistory history = (MainHistory) second;
                    // Kinds 19, 20 and 21 differ only in the screen type; requireContext throws
                    // IllegalStateException if that fragment is no longer attached.
                    progressAl.dismiss();
                    Toast.makeText(history.requireContext(), "Race Deleted Successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 20:
                {
                    Dialog progressAl = (AlertDialog) first;
                    MainHome home = (MainHome) second;
                    progressAl.dismiss();
                    Toast.makeText(home.requireContext(), "Race Deleted Successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 21:
                {
                    Dialog progressAl = (AlertDialog) first;
                    MainHomePageFragment homePage = (MainHomePageFragment) second;
                    progressAl.dismiss();
                    Toast.makeText(homePage.requireContext(), "Race Deleted Successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 22:
                ((StorageReference) first).getDownloadUrl()
                        .addOnSuccessListener(new SuccessCallback((MainProfile) second, 11));
                return;
            case 23:
                {
                    RaceViewModel viewModel = (RaceViewModel) first;
                    // The loft image is stored before the race is locked; the failure listener's
                    // default kind sets the lock back to false.
                    viewModel.setLoftImage((LoftImageModel) second);
                    viewModel.isRaceLocked().setValue(Boolean.TRUE);
                    return;
                }
            case 24:
                {
                    Dialog alDialog = (AlertDialog) first;
                    RaceBirdsPageFragment fragment = (RaceBirdsPageFragment) second;
                    DataSnapshot snapshot = (DataSnapshot) result;
                    // The dialog is dismissed on both branches, so it never stays open after the
                    // lookup returns.
                    if (!snapshot.exists()) {
                        alDialog.dismiss();
                        SharedUtils.showMessageDialog(fragment, "Race Not Available");
                    } else {
                        alDialog.dismiss();
                        RaceModelNew oldRace = (RaceModelNew) snapshot.child("Info").getValue(RaceModelNew.class);
                        // The category map values are copied into a list so they can be reached by
                        // index.
                        List<CatModel> categories = new ArrayList<>(oldRace.getCat().values());
                        // With exactly one category the birds sync at once with its idRef; with
                        // any other count the user picks a name from a list in the same order as
                        // categories, so DialogClickHandler2 can match the picked position to a
                        // category.
                        if (categories.size() == 1) {
                            fragment.getRaceViewModel().syncBirdsSnapshot(snapshot, categories.get(0).getIdRef());
                        } else {
                            ArrayList catNames = new ArrayList<>();
                            for (CatModel category : categories) {
                                catNames.add(category.getName());
                            }
                            Context context = fragment.requireContext();
                            new AlertDialog.Builder(context).setTitle("Select Category of the old race to Import")
                                    .setItems((CharSequence[]) catNames.toArray(new CharSequence[0]),
                                    new DialogClickHandler2(fragment, snapshot, categories, 2)).show();
                        }
                    }
                    return;
                }
            case 25:
                {
                    DatabaseReference ref = (DatabaseReference) first;
                    RaceRegisterActivity raceRegisterActivity = (RaceRegisterActivity) second;
                    // This device's id is written under the current child of the reference, and
                    // RegisterSuccessListener kind 1 runs only after that write succeeds.
                    ref.child("current").setValue(raceRegisterActivity.getDeviceId())
                            .addOnSuccessListener(new RegisterSuccessListener(raceRegisterActivity, 1));
                    return;
                }
            default:
                {
                    ImageUploadServiceDataClass data = (ImageUploadServiceDataClass) first;
                    UploadServiceNew service = (UploadServiceNew) second;
                    Uri uri = (Uri) result;
                    Log.d("MyUploadService", "uploadFromUri: getDownloadUri success");
                    // Upload type 1 stores the URL in the image field of one result entry, type 2
                    // in the race's Info/libPhoto, and any other type writes nothing but still
                    // notifies the service.
                    if (data.getUploadType() == 1) {
                        FirebaseDatabaseHolder.database
                                .getReference(StringFormatter.join("Races/", data.getRaceId(), "/Result/", data.getUpResultID(), "/image"))
                                .setValue(uri.toString());
                    } else if (data.getUploadType() == 2) {
                        FirebaseDatabaseHolder.database.getReference("Races").child(data.getRaceId()).child("Info").child("libPhoto").setValue(uri.toString());
                        // A null race id list means only the main race gets the photo.
                        List<String> raceIds = data.getRaceIdList();
                        if (raceIds != null) {
                            // The photo is also stored on every other race in the list
                            for (String raceId : raceIds) {
                                // The main race was already written above, so it is skipped here
                                // and not written twice.
                                if (!Objects.equals(raceId, data.getRaceId())) {
                                    FirebaseDatabaseHolder.database.getReference("Races").child(raceId).child("Info").child("libPhoto").setValue(uri.toString());
                                }
                            }
                        }
                    }
                    // Both notifications receive the download URL and the original upload URI. The
                    // database writes above are only started, not awaited, before the task count
                    // drops by one.
                    service.broadcastResult(uri, data.getUploadUri());
                    service.showUploadResult(uri, data.getUploadUri());
                    service.changeNumberOfTasks(-1);
                    return;
                }
        }
    }
}
