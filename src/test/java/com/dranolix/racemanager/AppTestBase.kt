package com.dranolix.racemanager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.database.RaceDataDatabase
import com.dranolix.racemanager.datamodel.UserModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.MediaProvider
import java.time.Duration

/** Where every app test starts: a fresh data folder for the stand-ins, Firebase and the media store started as on a device. */
abstract class AppTestBase {
    @get:Rule
    val folder = TemporaryFolder()
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startFirebase() {
        System.setProperty("racemanager.data", folder.root.path)
        FirebaseApp.initializeApp(app)
        // The device's media store (a system app the host lacks).
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // ConnectingActivity sets the defaults before any screen; the fetch drops another test's remote_config.json values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun clearDataFolder() {
        System.clearProperty("racemanager.data")
        // Each test is a fresh install: Room's cache singleton, which outlives a test in this JVM, goes with it.
        val cache = RaceDataDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (cache.get(null) as RaceDataDatabase?)?.close()
        cache.set(null, null)
    }

    fun set(path: String, value: Any?) = FirebaseDatabase.getInstance().getReference(path).setValue(value)

    /** Signs [phone] in as the phone sign-in does and stores the user as registration does, with its licence key's end [keyOut]. */
    fun signIn(phone: String, name: String, keyOut: Long = 0L): UserModel {
        val uid = FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(phone, "123456")).result.user!!.uid
        return UserModel(uid, name, phone, keyOut = keyOut).also { set("Users/$uid", it) }
    }

    /** Lets the main looper and the background threads (Room, the stand-ins) run for five seconds, then on until [until] holds. */
    fun idle(until: () -> Boolean = { true }) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
            if (i >= 19 && until()) return
        }
    }

    /** A path's value as the app reads it, through a single-value listener. */
    fun read(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value
    }
}
