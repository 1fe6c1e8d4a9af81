package app.race.bridge

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import racelist.RaceListForPointsFragmentArgs
import app.club.ui.ClubMemberListArgs
import app.belnelin.SelectRaceForPointsFragmentArgs
import login.RegisterPageArgs
import app.support2.SyncCheckListener
import club.norrito.ClubOverAllResultFragmentArgs
import club.quameza.PartiSpecificPointsFragmentArgs
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import java.io.Serializable

/**
 * The class has no instance state, so each method depends only on its arguments.
 * (R8 had merged library code into this class as well: Kotlin reflection hooks, DataStore
 * preference serialisation, Firebase components/measurement/in-app-messaging helpers and the
 * Firestore write path. No app code selects those; the served libraries and the Firestore
 * stand-in carry them, so only the app's argument parsing and clock-sync upload remain.)
 */
class ProxyHub() {

    constructor(kind: Int) : this()

    companion object {
        /** Collection of the clock-sync documents (its name was inlined by R8 and is not in the tree). */
        const val SYNC_COLLECTION = "TimeSync"

        /** Safe Args check: the key is present (the bundle's class loader is set first). */
        @JvmStatic
        private fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
            bundle.setClassLoader(argsClass.classLoader)
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun parseRaceIdArgs(bundle: Bundle): ClubMemberListArgs {
            // The fallback is the four-letter string "null", not a null reference. A missing key
            // yields that string, while a key present with a null value still yields a real null.
            val defaultRaceId = "null"
            var raceId: String? = defaultRaceId
            if (hasArgument(bundle, "bundle", ClubMemberListArgs::class.java, "raceID")) {
                raceId = bundle.getString("raceID")
            }
            return ClubMemberListArgs(raceId)
        }

        @JvmStatic
        fun parseYearArgs(bundle: Bundle): ClubOverAllResultFragmentArgs {
            val year: Int

            // The key must be present. If it holds a non-int value, Bundle.getInt returns 0.
            require(hasArgument(bundle, "bundle", ClubOverAllResultFragmentArgs::class.java, "year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            // Retrieve the "year" argument from the bundle
            year = bundle.getInt("year")

            return ClubOverAllResultFragmentArgs(year)
        }

        @JvmStatic
        fun parseResultListArgs(bundle: Bundle): PartiSpecificPointsFragmentArgs {
            require(hasArgument(bundle, "bundle", PartiSpecificPointsFragmentArgs::class.java, "resultList")) {
                "Required argument \"resultList\" is missing and does not have an android:defaultValue"
            }

            val resultListClass = PartiWiseResultModel::class.java
            val parcelableClass = Parcelable::class.java
            val serializableClass = Serializable::class.java

            // Ensure the class implements Parcelable or Serializable
            if (!parcelableClass.isAssignableFrom(resultListClass) &&
                !serializableClass.isAssignableFrom(resultListClass)) {
                throw UnsupportedOperationException(
                    resultListClass.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Retrieve "resultList" from the bundle
            val resultList = bundle.get("resultList") as PartiWiseResultModel? ?:
            throw IllegalArgumentException("Argument \"resultList\" is marked as non-null but was passed a null value.")

            require(bundle.containsKey("transName")) {
                "Required argument \"transName\" is missing and does not have an android:defaultValue"
            }

            // transName is required and must not be null.
            val transName = bundle.getString("transName")
                ?: throw IllegalArgumentException("Argument \"transName\" is marked as non-null but was passed a null value.")

            return PartiSpecificPointsFragmentArgs(resultList, transName)
        }

        @JvmStatic
        fun parseRaceNamesArgs(bundle: Bundle): RaceListForPointsFragmentArgs {
            // Ensure "raceList" argument exists in the bundle
            require(hasArgument(bundle, "bundle", RaceListForPointsFragmentArgs::class.java, "raceList")) {
                "Required argument \"raceList\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "raceList" as a parcelableArray and cast it to Array<RaceModelNew>?
            val raceListArray = bundle.getParcelableArray("raceList")?.map {
                it as RaceModelNew
            }?.toTypedArray()

            // Ensure "year" is present in the bundle
            require(bundle.containsKey("year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "year" from the bundle
            val year = bundle.getInt("year")

            // Return the RaceListForPointsFragmentArgs instance
            return RaceListForPointsFragmentArgs(raceListArray, year)
        }

        @JvmStatic
        fun parseRaceListYearArgs(bundle: Bundle): SelectRaceForPointsFragmentArgs {
            require(hasArgument(bundle, "bundle", SelectRaceForPointsFragmentArgs::class.java, "raceList")) {
                "Required argument \"raceList\" is missing and does not have an android:defaultValue"
            }

            // The key must be present and hold a non-null string array.
            val raceList = bundle.getStringArray("raceList")
                ?: throw IllegalArgumentException("Argument \"raceList\" is marked as non-null but was passed a null value.")

            require(bundle.containsKey("year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            val year = bundle.getInt("year")

            // Year comes first and the list second in this constructor.
            return SelectRaceForPointsFragmentArgs(year, raceList)
        }

        @JvmStatic
        fun parseUidPhoneArgs(bundle: Bundle): RegisterPageArgs {
            // Default value for uid
            val defaultUid = "null"

            // Retrieve "uid" from the bundle, or use the default value if not present
            val uid = if (hasArgument(bundle, "bundle", RegisterPageArgs::class.java, "uid")) {
                // A key that is present but holds null passes null through; only an absent key
                // falls back to the string "null".
                bundle.getString("uid")
            } else {
                defaultUid
            }

            // Ensure the bundle contains "phno", or throw an exception
            require(bundle.containsKey("phno")) {
                "Required argument \"phno\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "phno" from the bundle
            val phno = bundle.getString("phno")
                ?: throw IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.")

            // Return the RegisterPageArgs instance
            return RegisterPageArgs(phno, uid)
        }
    }

    fun saveTimestampDocument(
        syncMode: Int,
        activity: Context,
        uid: String
    ) {
        // If the stored sync status is already true, nothing is written and the listener is never
        // attached.
        if (SPreference(activity).SyncStatus()) {
            return
        }
        // This is taken before the write starts and handed to the success listener, so it reflects
        // when the upload began.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // The server timestamp is a placeholder filled in by the server at commit time, so the
        // stored time does not depend on the device clock.
        val data = hashMapOf(Pair("timestamp", FieldValue.serverTimestamp()))
        // Firestore picks a random 20-character id for the new document in the sync collection;
        // the server fills in the timestamp at commit time.
        val documentRef = FirebaseFirestore.getInstance().collection(SYNC_COLLECTION).document()
        val writeTask = documentRef.set(data)

        // Handle success via the listener
        writeTask.addOnSuccessListener(SyncCheckListener(documentRef, elapsedRealtime, syncMode, this, activity, uid))
    }
}
