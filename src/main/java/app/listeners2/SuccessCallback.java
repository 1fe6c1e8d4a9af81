package app.listeners2;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.s_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.storage.v_2;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.UserModel;
import com.dranolix.racemanager.login.RegisterPage;
import com.dranolix.racemanager.login.SelectProfileImageFragment;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;
import com.dranolix.racemanager.mainUI.profile.MainProfile;
import com.dranolix.racemanager.races.resultReport.ResultReportFragment;

import app.database.DataNode;
import app.database.DatabaseRef;
import app.database.DatabaseRoot;
import app.dispatch.AuthResultWrapper;
import app.dispatch.AuthUser;
import app.dispatch.UserRecord;
import app.home.ClubViewModel;
import app.race.ui3.ActivityHolder;
import app.support2.FirebaseDatabaseHolder;
import app.support2.LocationViewModel;
import authapi.SignInResult;
import authflow.AuthResultHandler;
import authflow.ResultCallback;
import authhandlers.CallbackDispatcher;
import authhandlers.GoogleAuthHandler;
import authmodel.IdpResponseBuilder;
import authmodel.ResultState;
import brarito.JoinClubViewModel;
import util.disposable.Disposable;
import disposehelpers.DisposableHelper;
import emitters.CreateEmitter;
import login.ProfileImageFailureListener;
import login.RegisterFailureListener;
import login.SelectProfileImageArgs;
import messagingsync.MessagingSyncer;
import pathutil.DatabasePaths;
import racemanager.listeners.DispatchSuccessListener;
import reactive.SuccessObserver;
import resultreport.DownloadFailureListener;
import resultreport.ReportSuccessListener;

/**
 * One success listener shared by many tasks: kind picks the branch and target is the object it
 * reports to, cast to the type that branch expects. Any kind above 13 falls to the report download
 * branch.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public SuccessCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Boxed zero, passed as the two Long arguments of each new UserModel in cases 7 and 8.
        Long zero = 0L;
        int i4 = this.kind;
        Object obj2 = this.target;
        switch (i4) {
            case 0: {
                // Anonymous sign-in carries no email, name or photo, so only the new-user flag
                // comes from the result.
                AuthResultHandler resultHandler = (ProviderSignInHandler) obj2;
                SignInResult result = (SignInResult) obj;
                boolean isNewUser = ((AuthResultWrapper) result).additionalInfo.isNewUser;
                IdpResponseBuilder user = new IdpResponseBuilder("anonymous", null, null, null, null);
                s_2 s_2Var = new s_2(user);
                s_2Var.a = isNewUser;
                resultHandler.setResult(ResultState.success(s_2Var.h()));
                return;
            }
            case 1: {
                ResultCallback callback = (AuthViewModel) obj2;
                SignInResult result = (SignInResult) obj;
                AuthResultWrapper wrapper = (AuthResultWrapper) result;
                // The provider id is read from the credential rather than fixed, so this branch
                // reports whichever provider signed in.
                String providerId = wrapper.credential.providerId;
                String email = wrapper.user.info.email;
                IdpResponseBuilder user = new IdpResponseBuilder(providerId, email, null, null, null);
                callback.handleSuccess(new s_2(user).h(), result);
                return;
            }
            case 2: {
                ResultCallback callback = (GoogleAuthHandler) obj2;
                SignInResult result = (SignInResult) obj;
                AuthUser authUser = ((AuthResultWrapper) result).user;
                UserRecord info = authUser.info;
                String email = info.email;
                String displayName = info.displayName;
                Uri photoUri = authUser.getPhotoUri();
                IdpResponseBuilder user = new IdpResponseBuilder("emailLink", email, null, displayName, photoUri);
                callback.handleSuccess(new s_2(user).h(), result);
                return;
            }
            case 3: {
                CreateEmitter emitter = (CreateEmitter) obj2;
                // Emits at most once: the emitter is swapped to DISPOSED before the downstream is
                // called, so a repeat success or an already disposed emitter delivers nothing.
                Object current = emitter.get();
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (current != disposed) {
                    Disposable previous = (Disposable) emitter.getAndSet(disposed);
                    if (previous != disposed) {
                        SuccessObserver observer = emitter.downstream;
                        try {
                            if (obj == null) {
                                // A null result becomes an error because the downstream does not
                                // take null values.
                                observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            } else {
                                observer.onSuccess(obj);
                            }
                        } finally {
                            // The previous disposable is released even if the observer throws.
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    }
                }
                // finish runs on every path, including when nothing was delivered.
                emitter.finish();
                return;
            }
            case 4: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                MessagingSyncer syncer = (MessagingSyncer) obj;
                // The sync starts only when firebaseMessaging.f.p() returns true; otherwise the
                // syncer is dropped.
                if (firebaseMessaging.f.p()) {
                    syncer.startSync();
                }
                return;
            }
            case 5:
                RemoteConfigManager.a((RemoteConfigManager) obj2, (Boolean) obj);
                return;
            case 6: {
                JoinClubViewModel viewModel = (JoinClubViewModel) obj2;
                viewModel.joined.k(Boolean.TRUE);
                return;
            }
            case 7: {
                RegisterPage page = (RegisterPage) obj2;
                Uri uri = (Uri) obj;
                String imageUrl = uri.toString();
                String uid = FirebaseAuth.getInstance().e();
                // Placeholder id when no user is signed in
                if (uid == null) {
                    uid = "A";
                }
                // With no signed-in user, every registration writes to the same /Users/A path.
                DatabaseRef userRef = FirebaseDatabaseHolder.database.getReference("/Users/".concat(uid));
                String username = String.valueOf(page.getBinding().usernameInput.getText());
                String phno = page.phno;
                long currentTimeMillis = System.currentTimeMillis();
                // New profiles are written with false, the current time, both Long values zero and
                // 768; case 8 builds the same shape.
                UserModel model = new UserModel(uid, username, phno, imageUrl, false, currentTimeMillis, zero, zero, null, null, 768,
                        null);
                // Kind 14 selects the DispatchSuccessListener branch for this page once the write
                // succeeds.
                userRef.setValue(model).addOnSuccessListener(new DispatchSuccessListener(14, page, model))
                        .addOnFailureListener(new RegisterFailureListener(page, 1));
                return;
            }
            case 8: {
                SelectProfileImageFragment fragment = (SelectProfileImageFragment) obj2;
                Uri uri = (Uri) obj;
                String imageUrl = uri.toString();
                String uid = FirebaseAuth.getInstance().e();
                // Here the fallback is the uid passed in the fragment arguments, not a fixed id.
                if (uid == null) {
                    uid = fragment.args.uid;
                }
                DatabaseRef userRef = FirebaseDatabaseHolder.database.getReference("/Users/".concat(uid));
                SelectProfileImageArgs args = fragment.args;
                String username = args.username;
                String phoneNumber = args.phoneNumber;
                long currentTimeMillis = System.currentTimeMillis();
                UserModel model = new UserModel(uid, username, phoneNumber, imageUrl, false, currentTimeMillis, zero, zero, null, null, 768,
                        null);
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
                DataNode snapshot = (DataNode) obj;
                // The club counts as present only if its Info child maps to a ClubInfoModel; a
                // missing Info posts "nok".
                ClubInfoModel model = (ClubInfoModel) snapshot.child("Info").getValue(ClubInfoModel.class);
                b0_2 clubStatus = viewModel.clubStatus;
                if (model == null) {
                    clubStatus.k("nok");
                } else {
                    clubStatus.k("ok");
                }
                return;
            }
            case 11: {
                MainProfile profile = (MainProfile) obj2;
                Uri uri = (Uri) obj;
                DatabaseRoot database = FirebaseDatabaseHolder.database;
                // The view model must already hold a user; a null value fails when getUid is
                // called.
                Object user = profile.getViewModel().user.d();
                // Only the imageurl child is written, so the rest of the user node is left as it
                // is.
                DatabasePaths.referenceAt("Users/", ((UserModel) user).getUid(), "/imageurl", database).setValue(uri.toString());
                if (profile.r() != null) {
                    Toast.makeText(profile.j0(), "Success", 0).show();
                }
                return;
            }
            case 12: {
                ActivityHolder holder = (ActivityHolder) obj2;
                // A null holder means the success is ignored.
                if (holder != null) {
                    holder.owner.logged = true;
                }
                return;
            }
            case 13: {
                z_2 liveData = (LocationViewModel) obj2;
                Location location = (Location) obj;
                // A null location is not posted, so observers keep the previous value.
                if (location != null) {
                    liveData.k(location);
                }
                return;
            }
            default: {
                // Downloads the report at the given URL; the non-cancelable wait dialog is handed
                // to both result listeners below.
                ResultReportFragment resultReportFragment = (ResultReportFragment) obj2;
                Uri uri = (Uri) obj;
                String reportUrl = uri.toString();
                Context context = resultReportFragment.j0();
                View inflate = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
                ((TextView) inflate.findViewById(R.id.al_waiting_message)).setText("Downloading report pls wait");
                AlertDialog create = new AlertDialog.Builder(context).setView(inflate).setCancelable(false).create();
                com.google.firebase.storage.k_2 storageReference = resultReportFragment.storage.h(reportUrl);
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                v_2 download = new v_2(storageReference);
                com.google.firebase.storage.j_2 processor = new com.google.firebase.storage.j_2(taskCompletionSource);
                // A processor may only be set once
                if (download.o != null) {
                    throw new IllegalStateException();
                }
                download.o = processor;
                CallbackDispatcher successForwarder = new CallbackDispatcher(1, storageReference, taskCompletionSource);
                // Download success and failure are both forwarded into taskCompletionSource, so
                // the listeners below see a single Task.
                download.b.a(null, null, successForwarder);
                com.google.firebase.storage.i_2 failureForwarder = new com.google.firebase.storage.i_2(taskCompletionSource);
                download.c.a(null, null, failureForwarder);
                if (download.l(2)) {
                    download.m();
                }
                taskCompletionSource.getTask().addOnSuccessListener(new ReportSuccessListener(resultReportFragment, create))
                        .addOnFailureListener(new DownloadFailureListener(create, resultReportFragment, 1));
                return;
            }
        }
    }
}
