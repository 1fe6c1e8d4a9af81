/*
 * Handles clicks on the profile-image screen in two modes chosen by type. Type 0 opens the image
 * picker. Any other type uploads fragment.imageUri to Firebase Storage under a random UUID name
 * while a non-cancellable waiting dialog shows. The dialog is stored in fragment.alDialog so the
 * upload's failure listener, ProfileImageFailureListener type 0, can dismiss it. The success
 * listener receives the storage reference and the fragment.
 */
package login;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.login.SelectProfileImageFragment;

import java.util.UUID;

import racemanager.listeners.DispatchSuccessListener;

public final class ProfileImageClickListener implements View.OnClickListener {
    public final int type;
    public final SelectProfileImageFragment fragment;

    public ProfileImageClickListener(SelectProfileImageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectProfileImageFragment selectProfileImageFragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Equal crop ratios of 1.0 give a square crop. compress(100) caps the size at
                // 102400 bytes, which is 100 × 1024.
                ImagePicker.with(selectProfileImageFragment).crop(1.0f, 1.0f).compress(100).start();
                return;
            }
            default: {
                // Every type other than 0 starts the upload.
                Context cc = selectProfileImageFragment.requireContext();
                View dialogView = LayoutInflater.from(cc).inflate(R.layout.al_waiting_dialog, null);
                ((TextView) dialogView.findViewById(R.id.al_waiting_message)).setText("Registering User...");
                AlertDialog waitingDialog = new AlertDialog.Builder(cc).setView(dialogView).setCancelable(false).create();
                // The dialog is stored before the upload starts, because the failure listener
                // reads alDialog and dismisses it.
                selectProfileImageFragment.alDialog = waitingDialog;
                waitingDialog.show();
                // A fresh UUID gives each upload its own object name, for example
                // /images/ProfilePic/<uuid>, so earlier uploads are not overwritten.
                String uuid = UUID.randomUUID().toString();
                StorageReference imageRef = FirebaseStorage.getInstance().getReference("/images/ProfilePic/" + uuid);
                // imageUri is read at click time, so an image must already have been picked.
                Uri uri = selectProfileImageFragment.imageUri;
                UploadTask uploadTask = imageRef.putFile(uri);
                DispatchSuccessListener successListener = new DispatchSuccessListener(15, imageRef, selectProfileImageFragment);
                uploadTask.addOnSuccessListener(successListener);
                ProfileImageFailureListener failureListener = new ProfileImageFailureListener(selectProfileImageFragment, 0);
                uploadTask.addOnFailureListener(failureListener);
                return;
            }
        }
    }
}
