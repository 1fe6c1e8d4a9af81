package com.dranolix.racemanager

import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.datamodel.EnSPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicePreferenceTest {

    @Test
    fun deviceIdIsWriteOnceAndClockValuesAreStoredEncrypted() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val prefs = EnSPreference(context)
        assertEquals("Empty", prefs.getID())
        prefs.putID("device-1")
        prefs.putID("device-2")
        assertEquals("device-1", EnSPreference(context).getID())

        prefs.putLong(12345L)
        assertEquals(12345L, EnSPreference(context).getLong())
        val raw = context.getSharedPreferences("RaceManagerSP2", 0).getString(EnSPreference.enLongString, null)
        assertNotEquals("12345", raw)
    }
}
