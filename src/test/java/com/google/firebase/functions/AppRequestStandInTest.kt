package com.google.firebase.functions

import android.net.Uri
import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The four callTypes of the "appRequest" callable, run against the stand-in database and storage. */
@RunWith(RobolectricTestRunner::class)
class AppRequestStandInTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val db get() = FirebaseDatabase.getInstance().reference
    private val appRequest get() = FirebaseFunctions.getInstance().getHttpsCallable("appRequest")

    @Before
    fun useTemporaryDataFolder() {
        System.setProperty("racemanager.data", folder.root.path)
        db.updateChildren(mapOf(
            "Races/r1/Info" to mapOf("id" to "r1", "name" to "Spring", "clubID" to "c1", "admins" to listOf("u1")),
            "Races/r1/Parti/u2" to mapOf("uid" to "u2"),
            "Races/r1/Result/a" to mapOf("uid" to "u2", "cat" to "A", "accepted" to true, "velocity" to 1200.5, "distance" to 300.0, "or" to "IN-1"),
            "Races/r1/Result/b" to mapOf("uid" to "u1", "cat" to "A", "accepted" to false, "velocity" to 1500.0),
            "RacesList/r1" to true, "RacesToken/r1/u2" to "token-u2", "UsersInRaces/u1/r1" to true, "UsersInRaces/u2/r1" to true,
            "UsersInRaces/u2/r9" to true, "Clubs/c1/Races/r1" to true, "UsersToken/u1" to "token-u1", "Users/u2/username" to "Bob"))
    }

    @After
    fun clearDataFolder() {
        System.clearProperty("racemanager.data")
    }

    private fun notifications() = JsonParser.parseString(File(folder.root, "notifications.json").readText()).asJsonArray

    @Test
    fun raceNotificationGoesToTheRaceTokensOrOnlyTheAdmins() {
        appRequest.call(mapOf("callType" to 1, "raceID" to "r1", "sendMsg" to "Race started", "onlyAdmin" to false, "admins" to listOf("u1")))
        appRequest.call(mapOf("callType" to 1, "raceID" to "r1", "sendMsg" to "Photo", "onlyAdmin" to true, "admins" to listOf("u1")))
        val sent = notifications()
        assertEquals("token-u2", sent[0].asJsonObject["tokens"].asJsonArray[0].asString)
        assertEquals("Spring", sent[0].asJsonObject["title"].asString)
        assertEquals("token-u1", sent[1].asJsonObject["tokens"].asJsonArray[0].asString)
    }

    @Test
    fun clubApprovalNotificationGoesToTheClubAdmins() {
        val result = appRequest.call(mapOf("callType" to 4, "clubID" to "c1", "clubName" to "Club", "sendMsg" to "Bob has sent you loft approval request",
            "admins" to listOf("u1"), "fromUID" to "u2")).result
        assertEquals(1, (result.data as Map<*, *>)["sent"])
        assertEquals("Bob has sent you loft approval request", notifications()[0].asJsonObject["body"].asString)
    }

    @Test
    fun resultReportIsBuiltFromTheAcceptedResultsAndStored() {
        val url = appRequest.call(mapOf("callType" to 2, "raceID" to "r1", "cat" to "A", "reportType" to 2, "clubName" to "Club", "raceName" to "Spring")).result.data as String
        val csv = String(FirebaseStorage.getInstance().getReferenceFromUrl(url).getBytes(1_000_000).result)
        assertTrue(csv.contains("1,Bob,IN-1,300.000"))
        assertFalse(csv.contains("1500"))
        val pdfUrl = appRequest.call(mapOf("callType" to 2, "raceID" to "r1", "cat" to "A", "reportType" to 1)).result.data as String
        assertTrue(String(File(Uri.parse(pdfUrl).path!!).readBytes()).startsWith("%PDF-1.4"))
    }

    @Test
    fun deleteRaceRemovesItsDataAndWithDataItsImages() {
        val image = FirebaseStorage.getInstance().getReference("images/Races/r1/res1")
        image.putBytes(byteArrayOf(1, 2, 3))
        appRequest.call(mapOf("raceID" to "r1", "withData" to true, "callType" to 3))
        shadowOf(Looper.getMainLooper()).idle()
        for (path in listOf("Races/r1", "RacesList/r1", "RacesToken/r1", "UsersInRaces/u1/r1", "UsersInRaces/u2/r1", "Clubs/c1/Races/r1")) {
            assertFalse(path, db.child(path).get().result.exists())
        }
        assertTrue(db.child("UsersInRaces/u2/r9").get().result.exists())
        assertFalse(image.getDownloadUrl().isSuccessful)
    }
}
