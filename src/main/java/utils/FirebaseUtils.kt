package utils

import app.support2.FirebaseDatabaseHolder
import com.google.firebase.database.FirebaseDatabase

/** The app's Realtime Database (the same instance as FirebaseDatabaseHolder.database). */
object FirebaseUtils {
    @JvmStatic
    val database: FirebaseDatabase
        get() = FirebaseDatabaseHolder.database
}
