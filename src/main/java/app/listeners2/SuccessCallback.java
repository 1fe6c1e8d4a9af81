/*
 * Handles the success of many unrelated tasks by kind, casting target and the result to what each
 * kind expects. Kinds 7 and 8 write a new UserModel under /Users/<uid> from an image URI, 9 and 11
 * store an image URL, and 6, 10, 12 and 13 update LiveData or a flag. Every other kind downloads a
 * result report from a storage URL. If kind and target type don't match, a ClassCastException is
 * thrown when the task succeeds.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.StorageReference;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.login.RegisterPage;
import com.dranolix.racemanager.login.SelectProfileImageFragment;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;
import com.dranolix.racemanager.mainUI.profile.MainProfile;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import app.home.ClubViewModel;
import app.race.ui3.ActivityHolder;
import app.support2.FirebaseDatabaseHolder;
import app.support2.LocationViewModel;
import brarito.JoinClubViewModel;
import login.ProfileImageFailureListener;
import login.RegisterFailureListener;
import login.SelectProfileImageArgs;
import racemanager.listeners.DispatchSuccessListener;
import resultreport.DownloadFailureListener;
import resultreport.ReportSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // A shared boxed zero fills both Long fields that follow the timestamp in each new
        // UserModel.
        Long zero = 0L;
        int i4 = this.kind;
        Object obj2 = this.target;
        switch (i4) {
            // Kinds 0-5 were R8-merged library code (FirebaseUI sign-in, RxJava emitter, Messaging and
            // Performance internals), selected only by those libraries' own classes.
            case 6: {
                JoinClubViewModel viewModel = (JoinClubViewModel) obj2;
                // setValue must run on the main thread, which is where Task success listeners
                // added without an executor are called.
                viewModel.joined.setValue(Boolean.TRUE);
                return;
            }
            case 7: {
                RegisterPage page = (RegisterPage) obj2;
                Uri uri = (Uri) obj;
                // The Uri result is stored as text in the new user's image URL field.
                String imageUrl = uri.toString();
                String uid = FirebaseAuth.getInstance().getUid();
                // Placeholder id when no user is signed in
                if (uid == null) {
                    uid = "A";
                }
                // With no signed-in user, this writes to /Users/A, a path shared by every such
                // registration.
                DatabaseReference userRef = FirebaseDatabaseHolder.database.getReference("/Users/".concat(uid));
                String username = String.valueOf(page.getBinding().nameInput.getText());
                String phno = page.phno;
                long currentTimeMillis = System.currentTimeMillis();
                // New profiles get false, the current time, two zero values and two empty strings
                // after the image URL.
                UserModel model = new UserModel(uid, username, phno, imageUrl, false, currentTimeMillis, zero, zero, "", "");
                // The success listener, kind 14, receives both the page and the model. Failures go
                // to RegisterFailureListener kind 1.
                userRef.setValue(model).addOnSuccessListener(new DispatchSuccessListener(14, page, model))
                        .addOnFailureListener(new RegisterFailureListener(page, 1));
                return;
            }
            case 8: {
                SelectProfileImageFragment fragment = (SelectProfileImageFragment) obj2;
                Uri uri = (Uri) obj;
                String imageUrl = uri.toString();
                String uid = FirebaseAuth.getInstance().getUid();
                if (uid == null) {
                    // Unlike kind 7, a missing signed-in uid falls back to the uid passed in the
                    // fragment's args.
                    uid = fragment.args.uid;
                }
                DatabaseReference userRef = FirebaseDatabaseHolder.database.getReference("/Users/".concat(uid));
                SelectProfileImageArgs args = fragment.args;
                String username = args.name;
                String phoneNumber = args.phno;
                long currentTimeMillis = System.currentTimeMillis();
                // The record layout matches kind 7, but the name and phone come from the fragment
                // args instead of the page's input field.
                UserModel model = new UserModel(uid, username, phoneNumber, imageUrl, false, currentTimeMillis, zero, zero, "", "");
                userRef.setValue(model).addOnSuccessListener(new DispatchSuccessListener(16, fragment, model))
                        .addOnFailureListener(new ProfileImageFailureListener(fragment, 1));
                return;
            }
            case 9: {
                MainClubAdd clubAdd = (MainClubAdd) obj2;
                Uri uri = (Uri) obj;
                String imageUrl = uri.toString();
                clubAdd.saveImageUrl(imageUrl);
                return;
            }
            case 10: {
                ClubViewModel viewModel = (ClubViewModel) obj2;
                DataSnapshot snapshot = (DataSnapshot) obj;
                // Only the "Info" child is read, and a missing or null value sets the status to
                // "nok".
                ClubInfoModel model = (ClubInfoModel) snapshot.child("Info").getValue(ClubInfoModel.class);
                MutableLiveData clubStatus = viewModel.clubStatus;
                if (model == null) {
                    clubStatus.setValue("nok");
                } else {
                    clubStatus.setValue("ok");
                }
                return;
            }
            case 11: {
                MainProfile profile = (MainProfile) obj2;
                Uri uri = (Uri) obj;
                FirebaseDatabase database = FirebaseDatabaseHolder.database;
                Object user = profile.getViewModel().user.getValue();
                // Only the imageurl child is overwritten, so the rest of the user record is kept.
                // The view model must already hold a UserModel, or the cast or getUid call fails.
                database.getReference("Users/" + ((UserModel) user).getUid() + "/imageurl").setValue(uri.toString());
                // The toast is skipped when the fragment has no context, since requireContext
                // would throw then.
                if (profile.getContext() != null) {
                    Toast.makeText(profile.requireContext(), "Success", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 12: {
                ActivityHolder holder = (ActivityHolder) obj2;
                // A null holder is allowed and simply leaves the flag unset.
                if (holder != null) {
                    holder.activity.logged = true;
                }
                return;
            }
            case 13: {
                // The LocationViewModel itself serves as the LiveData that receives the location.
                MutableLiveData liveData = (LocationViewModel) obj2;
                Location location = (Location) obj;
                // A null result is dropped, so observers keep the previous location.
                if (location != null) {
                    liveData.setValue(location);
                }
                return;
            }
            default: {
                ResultReportFragment resultReportFragment = (ResultReportFragment) obj2;
                Uri uri = (Uri) obj;
                String reportUrl = uri.toString();
                Context context = resultReportFragment.requireContext();
                View inflate = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
                ((TextView) inflate.findViewById(R.id.al_waiting_message)).setText("Downloading report pls wait");
                // The dialog can't be cancelled, so it stays on screen until code dismisses it.
                // Both download listeners receive it.
                AlertDialog create = new AlertDialog.Builder(context).setView(inflate).setCancelable(false).create();
                create.show();
                // The stored string must be a storage URL, since getReferenceFromUrl rejects other
                // strings.
                StorageReference storageReference = com.google.firebase.storage.FirebaseStorage.getInstance().getReferenceFromUrl(reportUrl);
                // The report is read into memory (StorageReference.getBytes, which R8 had inlined
                // here as a stream download forwarding into a TaskCompletionSource).
                com.google.android.gms.tasks.Task download = storageReference.getBytes(Long.MAX_VALUE);
                // On success, the fragment and dialog go to ReportSuccessListener. On failure,
                // they go to DownloadFailureListener kind 1.
                download.addOnSuccessListener(new ReportSuccessListener(resultReportFragment, create))
                        .addOnFailureListener(new DownloadFailureListener(create, resultReportFragment, 1));
                return;
            }
        }
    }
}
