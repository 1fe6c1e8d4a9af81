/*
 * Handles the register page's buttons, with kind fixed per instance to pick the action.
 * Registration first checks the name and the picked photo, then locks the form and uploads the
 * photo, and the rest of the flow runs in the upload's success and failure listeners. The sign-out
 * and photo-picker buttons act on the page directly.
 */
package model;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.login.RegisterPage;

import java.util.UUID;

import login.RegisterFailureListener;
import racemanager.listeners.DispatchSuccessListener;

/**
 * Buttons of the older register page (RegisterPage): 0 registers the user (name and photo are
 * required; the photo goes to Storage images/ProfilePic/<uuid>, then DispatchSuccessListener 13 and
 * SuccessCallback 7 write Users/<uid>); 1 ("different phone") signs out and returns to the login
 * page; 2 picks the profile photo (result code 0 in RegisterPage.onActivityResult).
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterPage page;
    public final int kind;

    public RegisterClickListener(RegisterPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Trimming makes a name of only spaces count as empty, so it is refused with a
                // toast like a blank one.
                String name = String.valueOf(page.getBinding().nameInput.getText()).trim();
                if (name.length() == 0) {
                    page.showToast("Enter Name First");
                    return;
                }
                Uri imageUri = page.imageUri;
                if (imageUri == null) {
                    page.showToast("Select Profile Image");
                    return;
                }
                // The progress bar shows and secondaryButton is disabled before the upload starts,
                // and this method resets neither.
                page.getBinding().progressBar.show();
                page.getBinding().secondaryButton.setEnabled(false);
                // A new random UUID names each uploaded photo, so separate registrations write to
                // separate Storage objects.
                StorageReference imageRef = FirebaseStorage.getInstance().getReference("/images/ProfilePic/" + UUID.randomUUID().toString());
                // The success listener gets imageRef as well as the page, and a failed upload goes
                // to RegisterFailureListener kind 0.
                imageRef.putFile(imageUri)
                        .addOnSuccessListener(new DispatchSuccessListener(13, imageRef, page))
                        .addOnFailureListener(new RegisterFailureListener(page, 0));
                return;
            }
            case 1: {
                // Signing out first means the login page opens with no current user.
                FirebaseAuth.getInstance().signOut();
                NavHostFragment.findNavController(page).navigate(R.id.logPage);
                return;
            }
            default: {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                page.startActivityForResult(pick, 0);
                return;
            }
        }
    }
}
