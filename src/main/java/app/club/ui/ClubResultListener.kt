/*
 * Writes the result of a successful task into the club's database entry: kind 0 stores a short
 * dynamic link, and any other kind stores an icon Uri and then re-posts the club info.
 */
package app.club.ui

import android.net.Uri
import app.database.DatabasePaths
import app.support2.FirebaseDatabaseHolder
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ClubResultListener(private val owner: ClubViewModel,
                         private val kind: Int) : OnSuccessListener<Any> {
    override fun onSuccess(cl: Any?) {
        when (kind) {
            0 -> {
                val f = cl as ShortDynamicLink
                owner.clubRef.child("Info").child("link").setValue("${f.shortLink}")
            }

            else -> {
                val uri = cl as Uri
                val iconRef = DatabasePaths.reference("Clubs/", owner.clubInfo.value!!.id, "/Info/icon", FirebaseDatabaseHolder.database)
                iconRef.setValue(uri.toString())
                val clubInfo = owner.clubInfo
                // Reassigns a fresh copy so that observers of clubInfo are handed the value again
                // after the icon write.
                clubInfo.value = clubInfo.value!!.copy()
            }
        }
    }
}
