/*
 * Runs the club-join flow in two modes of one class. In mode 0 it fires after an image upload and
 * asks Firebase Storage for that image's download Uri. In mode 1 it turns the fetched user record
 * and the capture data into a RacerModelSmall, then writes the membership flag and the club's
 * participant entry. The constructor used decides how onSuccess reads each shared field.
 */
package brarito;

import app.runtime.KotlinChecks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.RacerModelSmall;
import com.dranolix.racemanager.datamodel.UserModel;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners2.ActionSuccessListener;
import app.listeners2.SuccessCallback;

import app.database.DatabasePaths;

public final class BrariToUploadListener implements OnSuccessListener {
    /**
     * Set only by the two constructors, to 0 or 1, and picks the branch in onSuccess.
     */
    public final int mode;
    /**
     * A StorageReference to the uploaded image in mode 0 and the user id String in mode 1, and
     * onSuccess casts it to match.
     */
    public final Object payload;
    public final JoinClubViewModel viewModel;
    /**
     * Holds the user id in mode 0 but the uploaded image's download Uri string in mode 1.
     */
    public final String userUri;
    public final ClubInfoModel clubData;
    public final long currentTime;
    public final CameraCaptureDataClass model;
    public final ArrayList clubAdmins;

    // Режим 0: запрос ссылки на загруженное изображение
    public BrariToUploadListener(StorageReference payload,
                                  JoinClubViewModel viewModel,
                                  String userUri,
                                  ClubInfoModel clubData,
                                  long currentTime,
                                  CameraCaptureDataClass model,
                                  ArrayList clubAdmins) {
        this.mode = 0;
        this.payload = payload;
        this.viewModel = viewModel;
        this.userUri = userUri;
        this.clubData = clubData;
        this.currentTime = currentTime;
        this.model = model;
        this.clubAdmins = clubAdmins;
    }

    // Режим 1: запись участника в клуб по данным пользователя
    public BrariToUploadListener(ClubInfoModel clubData,
                                  long currentTime,
                                  CameraCaptureDataClass model,
                                  String userUri,
                                  JoinClubViewModel viewModel,
                                  String payload,
                                  ArrayList clubAdmins) {
        this.mode = 1;
        this.clubData = clubData;
        this.currentTime = currentTime;
        this.model = model;
        this.userUri = userUri;
        this.viewModel = viewModel;
        this.payload = payload;
        this.clubAdmins = clubAdmins;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                // The upload result is ignored here; only the stored reference is used, to look up
                // the download Uri.
                StorageReference refImage = (StorageReference) payload;
                long currentTimeLocal = currentTime;

                KotlinChecks.checkNotNullParameter(refImage, "$refImage");
                KotlinChecks.checkNotNullParameter(viewModel, "this$0");
                KotlinChecks.checkNotNullParameter(userUri, "$user");
                KotlinChecks.checkNotNullParameter(clubData, "$clubData");
                KotlinChecks.checkNotNullParameter(model, "$model");
                KotlinChecks.checkNotNullParameter(clubAdmins, "$clubAdmins");

                // The Uri arrives asynchronously, and UploadedImageUriListener then builds a mode
                // 1 listener with this userUri as the user id.
                refImage.getDownloadUrl().addOnSuccessListener(
                        new UploadedImageUriListener(
                                viewModel,
                                userUri,
                                clubData,
                                currentTimeLocal,
                                model,
                                clubAdmins
                        )
                );
                break;
            }
            case 1: {
                String userLocal = (String) payload;
                DataSnapshot snapshot = (DataSnapshot) result;

                KotlinChecks.checkNotNullParameter(clubData, "$clubData");
                KotlinChecks.checkNotNullParameter(model, "$model");
                KotlinChecks.checkNotNullParameter(userUri, "$uploadedImageUri");
                KotlinChecks.checkNotNullParameter(viewModel, "this$0");
                KotlinChecks.checkNotNullParameter(userLocal, "$user");
                KotlinChecks.checkNotNullParameter(clubAdmins, "$clubAdmins");

                // getValue yields null when /Users/<user> holds no data, and the value is checked
                // before the cast.
                Object value = snapshot.getValue(UserModel.class);
                KotlinChecks.checkNotNull(value);
                UserModel userModel = (UserModel) value;

                // True when the license value is after currentTime or before the capture time;
                // e.g. license 500, currentTime 400 and capture time 300 give true, while license
                // 350 with the same times gives false.
                boolean isExpired = clubData.getLicense() > currentTime
                        || clubData.getLicense() < model.getTime();

                RacerModelSmall smallModel = new RacerModelSmall(
                        userModel.getUid(),
                        userModel.getUsername(),
                        model.getLat(),
                        model.getLon(),
                        userUri,
                        userModel.getImageurl(),
                        false,
                        userModel.getPhno(),
                        isExpired
                );

                // For club id c1 and user u1 this is Clubs/c1/Parti/u1, one entry per user, so a
                // repeated join overwrites it.
                String parti = "Clubs/" + clubData.getId() + "/Parti/" + userLocal;
                FirebaseDatabase rootRef = viewModel.storageRef;
                DatabaseReference databaseNode = rootRef.getReference(parti);

                // Writes true at UsersInClubs/<user>/<clubId>, and SuccessCallback kind 6 handles
                // the completed write.
                DatabasePaths.child("UsersInClubs/", userLocal, "/", clubData.getId(), rootRef)
                        .setValue(true)
                        .addOnSuccessListener(new SuccessCallback(viewModel, 6));

                // The participant write starts without waiting for the membership write, so the
                // two success callbacks can run in either order.
                databaseNode.setValue(smallModel)
                        .addOnSuccessListener(
                                new ActionSuccessListener(
                                        viewModel,
                                        userModel,
                                        clubData,
                                        clubAdmins,
                                        2
                                )
                        );
                break;
            }
            default:
                break;
        }
    }
}
