package com.dranolix.racemanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.database.RaceDataDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import standin.MediaProvider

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
}
