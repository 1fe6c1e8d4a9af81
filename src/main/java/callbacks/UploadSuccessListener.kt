package callbacks

import app.club.ui.ClubResultListener
import app.club.ui.ClubViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

/**
 * Success of a Storage upload. Kind 9 (ClubInfoFragment, new club icon): the file's download URL
 * is read and written to Clubs/<id>/Info/icon by ClubResultListener kind 1.
 */
class UploadSuccessListener(
    private val kind: Int,
    private val storageRef: StorageReference,
    private val owner: Any
) : OnSuccessListener<UploadTask.TaskSnapshot> {

    override fun onSuccess(snapshot: UploadTask.TaskSnapshot) {
        when (kind) {
            else -> storageRef.downloadUrl.addOnSuccessListener(ClubResultListener(owner as ClubViewModel, 1))
        }
    }
}
