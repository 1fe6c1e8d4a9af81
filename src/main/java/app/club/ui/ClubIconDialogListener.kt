package app.club.ui

import android.content.DialogInterface
import android.content.Intent
import com.dranolix.racemanager.club.ClubInfoFragment

/**
 * "Yes" of ClubInfoFragment's change-icon confirmation (kind 1): opens the gallery picker. The
 * picked image returns to ClubInfoFragment.onActivityResult with request code 101, which
 * compresses it and uploads it as the club icon.
 */
class ClubIconDialogListener(private val fragment: ClubInfoFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.imageCaptureCode = PICK_IMAGE
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        fragment.startActivityForResult(Intent.createChooser(intent, "Select Club Icon"), PICK_IMAGE)
    }

    companion object {
        const val PICK_IMAGE = 101
    }
}
