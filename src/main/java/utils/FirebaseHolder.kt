package utils

import app.support2.FirebaseDatabaseHolder
import com.google.firebase.database.DatabaseReference

/** The root reference of the app's Realtime Database (FirebaseDatabaseHolder.database). */
object FirebaseHolder {
    @JvmStatic
    val database: DatabaseReference
        get() = FirebaseDatabaseHolder.database.reference
}
