package database

import com.dranolix.racemanager.datamodel.DbNames
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableReference

/**
 * The app's Cloud Functions entry: functions() is the HTTPS callable "appRequest" (DbNames.funHttpCallName)
 * that deletes races (callType 3) among other requests.
 */
class DatabaseProvider private constructor() {

    fun functions(): HttpsCallableReference =
        FirebaseFunctions.getInstance().getHttpsCallable(DbNames.funHttpCallName)

    companion object {
        private val INSTANCE = DatabaseProvider()

        @JvmStatic
        fun instance(): DatabaseProvider = INSTANCE
    }
}
