/*
 * Wraps a receiver object and an integer selector as a no-argument function. Calling it dispatches
 * on the selector: selectors 4, 5 and 6 return the "notification" system service, taken from the
 * receiver after casting it to one of three service types, and any other selector throws
 * IllegalArgumentException.
 */
package app.reflect

import android.app.NotificationManager
import com.dranolix.racemanager.services.RaceNotificationService
import com.dranolix.racemanager.services.RaceNotificationServiceNew
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.ArrayList
import java.util.Arrays
import app.upload.BaseTaskService

/**
 * kind must match target's runtime type, or the cast in getNotificationManager throws
 * ClassCastException; for example, kind 5 needs a RaceNotificationService.
 */
class ReflectTask(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // kinds 0-3 and 7-28: library code (see library-code/app/reflect/ReflectTask.kt.txt)
            4 -> getNotificationManager()
            5 -> getNotificationManager()
            6 -> getNotificationManager()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    fun getNotificationManager(): NotificationManager {
        // Branches differ only in the receiver cast, and the branch result is cast to
        // NotificationManager once, after the when.
        return when (kind) {
            4 -> {
                val context = this.target as BaseTaskService
                context.getSystemService("notification")
            }
            5 -> {
                val context2 = this.target as RaceNotificationService
                context2.getSystemService("notification")
            }
            else -> {
                val context3 = this.target as RaceNotificationServiceNew
                context3.getSystemService("notification")
            }
        } as NotificationManager
    }
}
