package com.dranolix.racemanager

import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.datamodel.EnSPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicePreferenceTest {

    /** The id a single-device race registered stays this device's, though a later start after an update offers another. */
    @Test
    fun deviceIdIsWriteOnce() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = EnSPreference(context)
        assertEquals("Empty", prefs.getID())
        prefs.putID("device-1")
        prefs.putID("device-2")
        assertEquals("device-1", EnSPreference(context).getID())
    }
}
