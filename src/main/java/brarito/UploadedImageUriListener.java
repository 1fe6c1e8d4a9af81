/*
 * Forms the middle step between the image's Uri lookup and the membership writes, passing the club
 * data, time, capture model and admin list through unchanged. A failed user read goes to
 * FailureCallback kind 3.
 */
package brarito;

import android.net.Uri;

import app.runtime.KotlinChecks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass;
import com.dranolix.racemanager.datamodel.ClubInfoModel;

import java.util.ArrayList;

import app.callbacks.FailureCallback;

/**
 * Receives the download Uri of the uploaded image, reads the user's record at /Users/<user>, then
 * continues in BrariToUploadListener mode 1.
 */
public final class UploadedImageUriListener implements OnSuccessListener {
    public final JoinClubViewModel viewModel;
    /**
     * The user id, used as the /Users path key here and as the Parti and UsersInClubs key further
     * on.
     */
    public final String user;
    public final ClubInfoModel clubData;
    public final long currentTime;
    public final CameraCaptureDataClass model;
    public final ArrayList clubAdmins;

    public UploadedImageUriListener(JoinClubViewModel viewModel, String user, ClubInfoModel clubData, long currentTime, CameraCaptureDataClass model, ArrayList clubAdmins) {
        this.viewModel = viewModel;
        this.user = user;
        this.clubData = clubData;
        this.currentTime = currentTime;
        this.model = model;
        this.clubAdmins = clubAdmins;
    }

    @Override
    public void onSuccess(Object it) {
        long currentTime = this.currentTime;
        Uri uri = (Uri) it;
        JoinClubViewModel viewModel = this.viewModel;
        KotlinChecks.checkNotNullParameter((Object) viewModel, "this$0");
        String user = this.user;
        KotlinChecks.checkNotNullParameter((Object) user, "$user");
        ClubInfoModel clubData = this.clubData;
        KotlinChecks.checkNotNullParameter((Object) clubData, "$clubData");
        CameraCaptureDataClass model = this.model;
        KotlinChecks.checkNotNullParameter((Object) model, "$model");
        ArrayList clubAdmins = this.clubAdmins;
        KotlinChecks.checkNotNullParameter((Object) clubAdmins, "$clubAdmins");
        // The Uri's string form is what gets stored, handed on in the uploadedImageUri slot of the
        // next listener.
        String uploadedImageUri = uri.toString();
        KotlinChecks.checkNotNullExpressionValue((Object) uploadedImageUri, "it.toString()");
        String path = "/Users/" + user;
        // The argument order differs from this class's constructor: the image string goes where
        // BrariToUploadListener expects userUri, and the user id becomes its payload.
        viewModel.storageRef.getReference(path).get().addOnSuccessListener(new BrariToUploadListener(clubData, currentTime, model, uploadedImageUri, viewModel, user, clubAdmins)).addOnFailureListener(new FailureCallback(3));
    }
}
