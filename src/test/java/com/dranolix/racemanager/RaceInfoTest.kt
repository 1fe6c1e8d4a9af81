/*
 * Robolectric tests for RaceInfoActivity and its four bottom-navigation tabs: race, requests,
 * result and birds. The @Before method writes a started race with three participants, two results,
 * one pending request and one bird. open() builds the activity with the uid, race id and race
 * model extras, then selects a tab. Tests check visible text with texts(), a recursive walk over
 * the view tree, and check database paths through read(). shown() returns the fragment the nav
 * host currently displays, and the last test starts the activity from the upload service's
 * notification.
 */
package com.dranolix.racemanager

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.raceinfoUI.RaceInfoActivity
import com.dranolix.racemanager.raceinfoUI.belneLin.BelneLinFragment
import com.dranolix.racemanager.raceinfoUI.main.RaceMain
import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService
import com.dranolix.racemanager.services.RaceNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The older race screen, RaceInfoActivity, and its four tabs on a race in the older format. */
@RunWith(RobolectricTestRunner::class)
class RaceInfoTest : AppTestBase() {
    /**
     * One hour before now; the results finish 1,800,000 ms (30 min) and 1,000,000 ms after this
     * start.
     */
    private val start = System.currentTimeMillis() - 3_600_000
    /**
     * The admin is user1, the same uid that open() passes, so every tab acts as the admin.
     */
    private val race = RaceModel(id = "race1", name = "Spring Cup", admin = "user1", racestarted = true,
        racestarttime = start, points = 10, racelocationlat = 12.0, racelocationlon = 77.0)

    /** A started race of admin Ann: Bob's result waits for approval, Cid's is accepted, Bob has a bird. */
    @Before
    fun writeRace() {
        // The device's clock is synced with the server's, as the home screen's sync leaves it.
        SPreference(app).putTD(System.currentTimeMillis() - SystemClock.elapsedRealtime())
        set("Races/race1/Info", race)
        set("Races/race1/Parti/user1", RacerModel(uid = "user1", username = "Ann", phno = "+1555", profileaccepted = true))
        set("Races/race1/Parti/user2", RacerModel(uid = "user2", username = "Bob", phno = "+1666", profileaccepted = true,
            loftlocationlat = 12.5, loftlocationlon = 77.0))
        set("Races/race1/Parti/user3", RacerModel(uid = "user3", username = "Cid", phno = "+1777", profileaccepted = true))
        set("Races/race1/Result/r1", FinalResultModel(uid = "user2", timefinished = start + 1_800_000, finalimage = "https://x/r1.jpg"))
        set("Races/race1/Result/r2", FinalResultModel(uid = "user3", timefinished = start + 1_000_000, finalimage = "https://x/r2.jpg",
            accepted = true, distance = 22000.0, velocity = 20.0))
        set("Races/race1/Pending/user2", true)
        set("Races/race1/Birds/user2/b1", BirdInfoModelRace(ringno = "IND-21-1234", year = 2021))
    }

    /** The screen with the extras it reads (uid, raceID, raceData), for the race's admin, on the given tab. */
    private fun open(tab: Int): RaceInfoActivity {
        val intent = Intent(app, RaceInfoActivity::class.java).putExtra("uid", "user1").putExtra("raceID", "race1").putExtra("raceData", race)
        val activity = Robolectric.buildActivity(RaceInfoActivity::class.java, intent).setup().get()
        idle()
        // Setting selectedItemId switches the tab the same way a tap would.
        activity.binding.bottomNavigation.selectedItemId = tab
        idle()
        return activity
    }

    /**
     * The activity's primary navigation fragment is the NavHostFragment; its child manager's
     * primary is the current destination, or null.
     */
    private fun shown(activity: RaceInfoActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    /**
     * Walks depth first, skipping any view that isn't VISIBLE along with its children, and
     * collects non-empty TextView text in tree order. That order is what the ranking test
     * compares.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun raceTabListsTheRacersAndItsMenuActs() {
        val activity = open(R.id.raceInfo)
        assertTrue(shown(activity) is RaceMain)
        // The header counts all three participants.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Participants - 3", "Bob")))

        shadowOf(activity).clickMenuItem(R.id.optionshare)
        assertEquals("Can't share this race", ShadowToast.getTextOfLatestToast())
        shadowOf(activity).clickMenuItem(R.id.optionleave)
        // As admin, share and leave are refused with toasts.
        assertEquals("Admin can't leave race", ShadowToast.getTextOfLatestToast())
        shadowOf(activity).clickMenuItem(R.id.optionnotification)
        val service = shadowOf(app).nextStartedService
        assertEquals(RaceNotificationService::class.java.name, service.component!!.className)
        assertEquals("race1", service.getStringExtra("raceid"))
        shadowOf(activity).clickMenuItem(R.id.optionboard)
        idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The board menu item navigates to flyingTimeDialog; the back press that follows returns
        // before the stop menu is tried.
        assertEquals(R.id.flyingTimeDialog, host.navController.currentDestination!!.id)
        activity.onBackPressed()
        idle()
        shadowOf(activity).clickMenuItem(R.id.optionstop)
        idle()
        assertTrue(shown(activity) is StopTimeDialog)
        // A ratio gives each racer's time for the distance to the loft, in hours, minutes and seconds.
        activity.findViewById<View>(R.id.stop_individual)!!.performClick()
        activity.findViewById<EditText>(R.id.ratio)!!.setText("1.5")
        activity.findViewById<View>(R.id.refresh_parti_button)!!.performClick()
        idle()
        val rows = activity.findViewById<ViewGroup>(R.id.ratio_recycle_view)!!
        val distance = FloatArray(1).also { Location.distanceBetween(12.0, 77.0, 12.5, 77.0, it) }[0]
        // Same conversion as the newer stop dialog: for example, 80,000 × 60 / 1000 = 4,800 s,
        // shown as "Time-1 HH:20 M:0 S".
        val seconds = (distance * 1.5).toLong() * 60 / 1000
        // endsWith allows other text before the time in the row.
        assertTrue((0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) }
            .any { it.endsWith("Time-${seconds / 3600} HH:${seconds / 60 % 60} M:${seconds % 60} S") })
    }

    @Test
    fun requestsTabApprovesAResult() {
        val activity = open(R.id.raceRequest)
        // The badge number is the single Pending entry.
        assertEquals(1, activity.binding.bottomNavigation.getBadge(R.id.raceRequest)!!.number)
        assertTrue(texts(activity.window.decorView).contains("Bob"))
        // The row's tag details open the result's tag and bird details.
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Enter Tag details", View.FIND_VIEWS_WITH_TEXT) }
            .single().performClick()
        idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.caltaNoDetails, host.navController.currentDestination!!.id)
        // Pops the detail destination so the requests list is shown again for the accept step.
        host.navController.popBackStack()
        idle()

        activity.findViewById<View>(R.id.accept)!!.performClick()
        idle()
        // Accepting sets the result's accepted flag, removes the Pending entry and shows the empty
        // state.
        assertEquals(true, (read("Races/race1/Result/r1") as Map<*, *>)["accepted"])
        assertEquals(null, read("Races/race1/Pending/user2"))
        assertTrue(texts(activity.window.decorView).contains("No requests"))
    }

    @Test
    fun requestRowTakesItsNumberOfBirdsAndDelay() {
        val activity = open(R.id.raceRequest)
        activity.findViewById<View>(R.id.options_more)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the item for the number of birds.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.approvaloptionnosbird))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.num_picker)!!.value = 2
        dialog.findViewById<EditText>(R.id.delay_time)!!.setText("5")
        dialog.findViewById<View>(R.id.ok)!!.performClick()
        idle()
        // A delay of 5 is shown as "5.0", so it is parsed as a decimal.
        assertTrue(texts(activity.window.decorView).contains("Nos Bird- 2; Delay-5.0 Sec"))
    }

    @Test
    fun resultTabRanksTheResultsAndShowsThePoints() {
        set("Races/race1/Result/r1/accepted", true)
        set("Races/race1/Result/r1/velocity", 30.0)
        val activity = open(R.id.raceResult)
        val results = texts(activity.window.decorView)
        // The range check also requires that the first name appears at all.
        assertTrue(results.indexOf("Bob") in 0 until results.indexOf("Cid"))

        shadowOf(activity).clickMenuItem(R.id.race_result_points)
        idle()
        assertTrue(shown(activity) is BelneLinFragment)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("1. Bob", "2. Cid")))
    }

    @Test
    fun birdsTabShowsTheChosenRacersBirds() {
        val activity = open(R.id.raceBirds)
        // With no racer chosen, the birds tab shows its empty state.
        assertTrue(texts(activity.window.decorView).contains("No Birds Found\nAdd Some Birds"))

        // The "name, phone" text picks user2, whose bird shows as ring number / year.
        activity.findViewById<AutoCompleteTextView>(R.id.race_birds_user_search)!!.setText("Bob, +1666")
        idle()
        assertTrue(texts(activity.window.decorView).contains("IND-21-1234 / 2021"))
    }

    @Test
    fun uploadNotificationOpensNoRaceAndCloses() {
        // The one caller in this version: the older upload service's finished-upload notification.
        val uploads = Robolectric.buildService(UploadService::class.java).create().get()
        uploads.showResultNotification(Uri.parse("file:///done.jpg"), Uri.parse("file:///photo.jpg"))
        // The notification's content intent is unwrapped to the Intent it launches.
        val tap = shadowOf(shadowOf(uploads).lastForegroundNotification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(RaceInfoActivity::class.java, tap).setup().get()
        // Started from that notification, the activity finishes at once.
        assertTrue(activity.isFinishing)
    }
}
