package com.dranolix.racemanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder

/** Where every app test starts: a fresh data folder for the stand-ins, Firebase started as on a device. */
abstract class AppTestBase {
    @get:Rule
    val folder = TemporaryFolder()
    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startFirebase() {
        System.setProperty("racemanager.data", folder.root.path)
        FirebaseApp.initializeApp(app)
        // ConnectingActivity sets the defaults before any screen; the fetch drops another test's remote_config.json values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun clearDataFolder() {
        System.clearProperty("racemanager.data")
    }
}
