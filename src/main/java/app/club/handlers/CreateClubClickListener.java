/*
 * One listener serves both buttons of the club form and picks its branch by kind alone. The
 * fragment holds the state both branches read: its binding for the two inputs and the Uri of the
 * icon picked earlier. Validation runs before any upload, so an incomplete form never touches
 * storage.
 */
package app.club.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.dranolix.racemanager.mainUI.club.MainClubAdd;

import java.util.UUID;

import club.dortara.ClubCreateFailureListener;
import racemanager.listeners.DispatchSuccessListener;

/**
 * Clicks of the club creation form (MainClubAdd). Kind 0 creates the club: both names are required;
 * a picked icon is uploaded to /images/ClubPic/<uuid> first (DispatchSuccessListener 18 ->
 * SuccessCallback 9 -> MainClubAdd.saveImageUrl), otherwise the club link is built at once.
 * Any other kind picks the icon (MainClubAdd.onActivityResult, request code 0).
 */
public final class CreateClubClickListener implements View.OnClickListener {
    public final MainClubAdd fragment;
    public final int kind;

    public CreateClubClickListener(MainClubAdd fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainClubAdd fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Both fields are trimmed, so a name of only spaces counts as empty and stops with
                // the toast.
                String name = fragment.getBinding().firstInput.getText().toString().trim();
                String fullName = fragment.getBinding().secondInput.getText().toString().trim();
                if (name.isEmpty() || fullName.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Enter Club Name and Full Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri icon = fragment.getSelectedImageUri();
                if (icon == null) {
                    // With no icon, an empty icon URL is handed straight to the fragment's next
                    // step and nothing is uploaded.
                    fragment.saveImageUrl("");
                    return;
                }
                // A fresh random UUID per click gives each upload its own object name, and the
                // same reference goes to the success listener so that step works on that object.
                StorageReference imageRef = FirebaseStorage.getInstance().getReference("/images/ClubPic/" + UUID.randomUUID().toString());
                // Both callbacks run later, so onClick returns right away while the upload is
                // still in progress.
                imageRef.putFile(icon)
                        .addOnSuccessListener(new DispatchSuccessListener(18, imageRef, fragment))
                        .addOnFailureListener(new ClubCreateFailureListener(fragment, 0));
                return;
            }
            default: {
                // Any app that offers image content can answer, because no chooser wraps the
                // intent.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                fragment.startActivityForResult(intent, 0);
                return;
            }
        }
    }
}
