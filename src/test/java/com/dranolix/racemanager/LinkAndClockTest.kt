/*
 * Drives the app under Robolectric from the launcher intent, as if a browser had handed over a
 * tapped link, and checks which activity the start chain opens next and what extras it carries.
 * Race links lead to RaceActivity stacked above AppMainActivity, club links lead to ClubActivity,
 * and other types lead to AppMainActivity. A signed-out start keeps the link in SPreference for
 * after login. The clock tests tap the home screen's sync card and check the offset stored in
 * SPreference, EnSPreference and TimeOffsets, with remote_config.json setting how long a round
 * trip may take before it is retried.
 */
package com.dranolix.racemanager

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Browser
import android.view.View
import android.widget.TextView
import app.dispatch2.TimeOffsets
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.EnSPreference
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment
import com.dranolix.racemanager.races.RaceActivity
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

/** Race and club links given to the start, and the clock sync with the server's timestamp. */
@RunWith(RobolectricTestRunner::class)
class LinkAndClockTest : AppTestBase() {
    /**
     * keyOut is as large as a Long can be. MainShellTest shows a keyOut of 0 marks the user
     * inactive, so this keeps the member active.
     */
    private fun signInMember(): UserModel = signIn("+15550003333", "Ravi", keyOut = Long.MAX_VALUE)

    /** The launcher opened by a tapped link, as a browser hands it over (ACTION_VIEW, the link, the browser's extra). */
    private fun openLink(query: String) {
        // The launcher intent is reused with its action and data replaced, so ConnectingActivity
        // receives a view intent whose query carries Type and id.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.app-links.example/Data?$query"))
            .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
        // ConnectingActivity is built straight from the intent. The activities it starts are only
        // recorded, and nextActivity reads them back.
        Robolectric.buildActivity(ConnectingActivity::class.java, intent).setup()
        idle()
    }

    @Test
    fun memberOpensAFinishedRaceAndAClubFromTheirLinks() {
        val user = signInMember()
        val race = RaceModelNew(id = "race7", name = "Spring Cup", admins = listOf("admin1"), status = 4)
        FirebaseDatabase.getInstance().getReference("Races/race7/Info").setValue(race)
        // The race Info and the member's Parti entry are both written before the link is opened,
        // so the start finds them under Races/race7.
        FirebaseDatabase.getInstance().getReference("Races/race7/Parti/${user.uid}").setValue(mapOf("uid" to user.uid))

        openLink("Type=Races&id=race7")
        val raceIntent = nextActivity() // the latest start: RaceActivity over AppMainActivity
        assertEquals(RaceActivity::class.java.name, raceIntent.component!!.className)
        assertEquals(AppMainActivity::class.java.name, nextActivity().component!!.className)
        val raceData = raceIntent.getParcelableExtra<RaceModelNew>("raceData")!!
        assertEquals("race7" to "Spring Cup", raceData.id to raceData.name)

        FirebaseDatabase.getInstance().getReference("Clubs/club9/Info").setValue(ClubInfoModel(name = "Loft Club", id = "club9"))
        openLink("Type=Groups&id=club9")
        val clubIntent = nextActivity()
        assertEquals(ClubActivity::class.java.name to "club9", clubIntent.component!!.className to clubIntent.getStringExtra("clubID"))
        // A link of another type opens the main screen.
        shadowOf(app).clearNextStartedActivities()
        // The recorded starts were cleared just above, so nextActivity returns only what this link
        // opens.
        openLink("Type=Birds&id=b1")
        assertEquals(AppMainActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun signedOutLinkIsKeptForAfterLoginAndALinkWithoutIdIsInvalid() {
        // There is no sign-in here, so the link arrives while signed out and the start goes to
        // MainActivity.
        openLink("Type=Groups&id=club9")
        val main = nextActivity()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // MainActivity has to be created from that intent for the link to be saved. The pair read
        // back marks it as a club link with its id.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertEquals(Pair("TYPE CLUB", "club9"), SPreference(app).getOpenedLink())

        signInMember()
        // A Races link without an id is answered with a dialog, not a start.
        openLink("Type=Races")
        assertEquals("InValidLink",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** The home screen of a signed-in member, as ConnectingActivity opens it. */
    private fun home(): MainHomePageFragment {
        // The userData extra matches what ConnectingActivity passes, so the shell starts as it
        // does after a normal sign-in.
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", signInMember())
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        return shownFragment(shell, R.id.main_page_fragment_container) as MainHomePageFragment
    }

    @Test
    fun syncCardStoresTheServerOffset() {
        val home = home()
        // Nothing has synced yet, so the sync card is shown.
        assertEquals(View.VISIBLE, home.binding.syncPending.visibility)
        home.binding.syncPending.performClick()
        shadowOf(Looper.getMainLooper()).idle() // without moving the clock: the stand-in server's clock is the machine's

        val pref = SPreference(app)
        assertTrue(pref.SyncStatus())
        // The offset is kept in both preference stores, and the two values must agree.
        assertEquals(pref.getTD(), EnSPreference(app).getLong())
        // The stored offset plus elapsedRealtime must come within a second of the wall clock. For
        // example, with currentTimeMillis 6000 and elapsedRealtime 1000, an offset near 5000
        // passes.
        assertTrue(abs(TimeOffsets.getOffset(app) + SystemClock.elapsedRealtime() - System.currentTimeMillis()) < 1000)
        assertEquals(View.GONE, home.binding.syncPending.visibility)
    }

    @Test
    fun roundTripBeyondAllowedDeltaIsRetriedNotStored() {
        // fetchAndActivate picks up this file from the test folder. An AllowedDelta of -1 leaves
        // no round trip short enough to be kept.
        File(folder.root, "remote_config.json").writeText("""{"AllowedDelta": "-1", "AllowedCounter": "1000"}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val home = home()
        home.binding.syncPending.performClick()
        // Every round trip is now beyond AllowedDelta (a good one takes two main-looper tasks): 40 tasks later still unsynced.
        repeat(40) { shadowOf(Looper.getMainLooper()).runOneTask() }
        assertFalse(SPreference(app).SyncStatus())
        // With no offset stored, getTD reads 0.
        assertEquals(0L, SPreference(app).getTD())

        // The retries go on: the first round trip within the allowed delta is stored.
        File(folder.root, "remote_config.json").delete()
        // Fetching again after the delete drops the override, so the next retry is accepted and
        // idle runs until it is stored.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        idle()
        assertTrue(SPreference(app).SyncStatus())
    }
}
