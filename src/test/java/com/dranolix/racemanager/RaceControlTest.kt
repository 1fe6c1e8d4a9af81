/*
 * Robolectric tests for the admin controls in RaceActivity. These cover liberation time, the
 * conveyor and liberation photos, publishing, stopping categories, stop models, un-publishing, the
 * settings screen and flying windows. Each test writes a race through race() and cat(), then
 * openRace links it to the user and taps its row in AppMainActivity. The Intent that tap starts is
 * used to build RaceActivity, so the screen gets the same extras the app passes. Tests then drive
 * buttons, list rows, preferences and dialogs, and read the database paths back. pickTime and
 * confirm act on the latest dialog, so each must directly follow the tap that opened it.
 */
package com.dranolix.racemanager

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.liberation.LiberationFragment
import com.dranolix.racemanager.races.liberation.conveyorPhoto.ConveyorPhotoFragment
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment
import com.dranolix.racemanager.races.liberation.image.LiberationImageFragment
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment
import com.dranolix.racemanager.races.settings.BriviNiaFragment
import com.dranolix.racemanager.races.stopTime.StopTimeDialogNew
import com.dranolix.racemanager.services.RaceNotificationServiceNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Liberation time, conveyor and liberation photos; publish, stop, un-publish and stop model; race settings and
 * flying windows, on a race the admin opens from the home list.
 */
@RunWith(RobolectricTestRunner::class)
class RaceControlTest : AppTestBase() {
    lateinit var user: UserModel

    @Before
    fun signedInAdmin() {
        // Every test runs as this user, and race() lists the user's uid in admins.
        user = signIn("+15550200", "Ravi", keyOut = Long.MAX_VALUE)
    }

    /**
     * Returns a Pair keyed by the id so that race() can build its category map with mapOf(*cats);
     * status defaults to 1 and there is no start time.
     */
    private fun cat(id: String, status: Int = 1, start: Long? = null) =
        id to CatModel(idRef = id, name = id, color = "#1565C0", status = status, raceStartTime = start)

    /**
     * The photo defaults to set and accepted, which opens LiberationFragment directly; passing
     * accepted = false routes through ConveyorPhotoFragment instead.
     */
    private fun race(id: String, status: Int, vararg cats: Pair<String, CatModel>, libPhoto: String = "file:lib.jpg",
                     accepted: Boolean = true, federationID: String? = null, raceDate: Long = 0L) =
        RaceModelNew(id = id, name = "Spring Cup", clubName = "Loft Club", admins = listOf(user.uid), status = status, cat = mapOf(*cats),
            libPhoto = libPhoto, libPhotoAccepted = accepted, federationID = federationID, raceDate = raceDate)

    /** As the user does: AppMainActivity (as ConnectingActivity starts it), the race's home row, RaceActivity. */
    private fun openRace(race: RaceModelNew): RaceActivity {
        set("Races/${race.id}/Info", race)
        set("UsersInRaces/${user.uid}/${race.id}", true)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java,
            Intent(app, AppMainActivity::class.java).putExtra("userData", user)).setup().get()
        idle()
        // A published race (status 4) leaves the home list; the user finds it in the race history.
        val list = if (race.status == 4) {
            shell.findViewById<View>(R.id.view_all)!!.performClick()
            idle()
            shell.findViewById<RecyclerView>(R.id.main_history_recycle)!!
        } else (shownFragment(shell, R.id.main_page_fragment_container) as MainHomePageFragment).binding.raceListRecycle
        // Taps the first child; only the opened race is linked to the user, so it is the only row.
        list.getChildAt(0).performClick()
        idle()
        // Building RaceActivity from the captured Intent passes it the extras the row tap set.
        val activity = Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get()
        idle()
        return activity
    }

    private fun RaceActivity.click(id: Int) { findViewById<View>(id)!!.performClick(); idle() }
    private fun RaceActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun RaceActivity.shown() = shownFragment(this, R.id.race_fragment_container)
    /**
     * Goes back through the dispatcher, which pops the current race destination back to the
     * previous one.
     */
    private fun RaceActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }

    /**
     * Looks up a view inside a row's holder; `!!` fails if the row isn't laid out or lacks the id.
     */
    private fun RaceActivity.rowView(list: Int, row: Int, id: Int): View =
        findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id)!!

    private fun RaceActivity.clickRow(list: Int, row: Int, button: Int) { rowView(list, row, button).performClick(); idle() }

    private fun pickTime(hour: Int, minute: Int) {
        // The cast fails unless the latest dialog is a time picker.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The race home's menu item that opens the race graph's destination (settings, flying windows). */
    private fun RaceActivity.openDestination(id: Int) {
        // The toolbar menu item ids equal the nav destination ids, so performing the item with
        // that id shows that destination.
        findViewById<Toolbar>(R.id.race_home_toolbar)!!.menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun RaceActivity.settings(): BriviNiaFragment {
        openDestination(R.id.briviNiaFragment)
        return shown() as BriviNiaFragment
    }

    /**
     * `!!` fails the test if no preference has that key.
     */
    private fun BriviNiaFragment.pref(key: String) = findPreference<Preference>(key)!!
    private fun BriviNiaFragment.click(key: String) { pref(key).performClick(); idle() }

    @Test
    fun liberationTimeAppliesToEveryRaceOfItsFederation() {
        set("Races/fed2/Info", race("fed2", 1, cat("A"), federationID = "F1"))
        val activity = openRace(race("race1", 1, cat("A"), federationID = "F1"))
        assertEquals("Set Liberation Time", activity.text(R.id.message))
        activity.click(R.id.start_race)
        assertTrue(activity.shown() is LiberationFragment)

        activity.clickRow(R.id.time_recycle_view, 0, R.id.set_time)
        pickTime(6, 30)
        // 06:30 at GMT+5:30 on the app's clock day (this test's clock starts at 1970-01-01).
        val start = 3_600_000L
        // Both races must match: category A and the race itself move to status 2, and the start
        // time and race date both take the picked time.
        for (id in listOf("race1", "fed2")) {
            assertEquals(2L, read("Races/$id/Info/cat/A/status"))
            assertEquals(start, read("Races/$id/Info/cat/A/raceStartTime"))
            assertEquals(2L, read("Races/$id/Info/status"))
            assertEquals(start, read("Races/$id/Info/raceDate"))
        }
        // The test writes sent notifications to notifications.json in folder.root; the assertion
        // checks the category type and the exact body text.
        val sent = File(folder.root, "notifications.json").readText()
        assertTrue(sent, sent.contains("\"notificationType\":\"A\"") && sent.contains("Birds Liberation planned  for A at 06:30:00"))
        // Once a time is set, the row's button reads "Change Time".
        assertEquals("Change Time", (activity.rowView(R.id.time_recycle_view, 0, R.id.set_time) as TextView).text.toString())

        activity.back()
        assertEquals("Race Starts on 06:30:00", activity.text(R.id.time_text))
    }

    @Test
    fun acceptedConveyorPhotoLeadsToLiberationAndItsPhoto() {
        val activity = openRace(race("race1", 1, cat("A"), accepted = false))
        assertEquals("Conveyor taken Liberation Photo, Accept it", activity.text(R.id.message))
        activity.click(R.id.start_race)
        assertTrue(activity.shown() is ConveyorPhotoFragment)

        activity.click(R.id.accept_photo)
        // Accepting writes libPhotoAccepted = true and moves straight to LiberationFragment.
        assertEquals(true, read("Races/race1/Info/libPhotoAccepted"))
        assertTrue(activity.shown() is LiberationFragment)
        activity.click(R.id.view_photo)
        val image = activity.shown() as LiberationImageFragment
        // The view_photo button passes libPhoto to the image fragment as its "imageUrl" argument.
        assertEquals("file:lib.jpg", image.requireArguments().getString("imageUrl"))
    }

    @Test
    fun rejectedConveyorPhotoIsCleared() {
        val activity = openRace(race("race1", 1, cat("A"), accepted = false))
        activity.click(R.id.start_race)
        activity.click(R.id.reject_photo)
        // Rejecting empties libPhoto, sets the flag to false and restores the "Take Photo" button.
        assertEquals("", read("Races/race1/Info/libPhoto"))
        assertEquals(false, read("Races/race1/Info/libPhotoAccepted"))
        assertEquals("Take Photo", activity.text(R.id.take_photo))
    }

    @Test
    fun publishEndsTheRaceForEveryone() {
        set("RacesGlobal/race1", 5L)
        set("RacesToken/race1/u2", "token")
        set("Races/race1/Parti/u2", RacerModelSmall(uid = "u2", username = "Bo"))
        set("UsersInRaces/u2/race1", true)
        val activity = openRace(race("race1", 3, cat("A", 3, 1000L)).apply { globalVisible = true })
        // The participants come through the Room cache before publishing can reach them.
        repeat(10) { if (activity.viewModel.racersLiveData.value.isNullOrEmpty()) idle() }
        activity.click(R.id.publish_race)
        confirm()
        // After publishing, the status is 4 and the global and token nodes are removed. Both
        // users' UsersInRaces flags are set to false, not deleted.
        assertEquals(4L, read("Races/race1/Info/status"))
        assertNull(read("RacesGlobal/race1"))
        assertNull(read("RacesToken/race1"))
        assertEquals(false, read("UsersInRaces/u2/race1"))
        assertEquals(false, read("UsersInRaces/${user.uid}/race1"))
        assertEquals("View Report", activity.text(R.id.view_request))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.publish_race)!!.visibility)
    }

    @Test
    fun stoppingEveryCategoryStopsTheRace() {
        val activity = openRace(race("race1", 2, cat("A", 2, 1000L), cat("B", 2, 1000L)))
        // The race_stop preference opens a list with one row per category.
        activity.settings().click("race_stop")
        activity.clickRow(R.id.time_recycle_view, 0, R.id.set_time)
        assertEquals("Race Over??", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        confirm()
        assertEquals(3L, read("Races/race1/Info/cat/A/status"))
        // Stopping only category A sets its status to 3 and leaves the race at 2; the race reaches
        // 3 only once B is stopped too.
        assertEquals(2L, read("Races/race1/Info/status"))
        activity.clickRow(R.id.time_recycle_view, 1, R.id.set_time)
        confirm()
        assertEquals(3L, read("Races/race1/Info/status"))

        activity.back()
        // The first back leaves the stop list for settings, and the second returns to the race
        // home.
        activity.back()
        assertEquals("Race Completed", activity.text(R.id.time_text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.publish_race)!!.visibility)
    }

    @Test
    fun stopModelSavesPerCategory() {
        set("Races/race1/Parti/${user.uid}", RacerModelSmall(uid = user.uid, username = "Ravi", loftlocationlat = 0.5, profileaccepted = true))
        val activity = openRace(race("race1", 2, cat("A", 2, 1000L), cat("B", 2, 1000L)))
        // Idles until racerLoaded is true rather than for a fixed number of rounds.
        idle { activity.viewModel.racerLoaded.value == true } // the participants come through Room
        activity.settings().click("race_stop_time")
        // Row 0 of the stop-time list is category A, the only one expected to get a stop model.
        activity.clickRow(R.id.recycle_view, 0, R.id.set_time)
        assertTrue(activity.shown() is StopTimeDialogNew)
        // A ratio that isn't a number is flagged, both on apply and on save.
        activity.click(R.id.stop_individual)
        val ratio = activity.findViewById<EditText>(R.id.ratio)!!
        ratio.setText(".")
        activity.click(R.id.refresh_parti_button)
        assertEquals("Invalid", ratio.error)
        activity.click(R.id.button_ok)
        assertEquals("Invalid!", ratio.error)
        assertNull(read("Races/race1/Info/cat/A/stopModel"))
        // A number gives each racer's time for the distance to the loft, in whole seconds.
        ratio.setText("1.5")
        activity.click(R.id.refresh_parti_button)
        // Distance in metres times the ratio is truncated to Long, then multiplied by 60 and
        // divided by 1000 to give seconds. For example, a product of 100,000 gives 6,000 s, shown
        // as "Time-1 HH:40 M:0 S".
        val seconds = (FloatArray(1).also { Location.distanceBetween(0.0, 0.0, 0.5, 0.0, it) }[0] * 1.5).toLong() * 60 / 1000
        val row = activity.findViewById<RecyclerView>(R.id.ratio_recycle_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val time = "Time-${seconds / 3600} HH:${seconds / 60 % 60} M:${seconds % 60} S"
        // Passes if any view in the row matches the built time text.
        assertTrue(ArrayList<View>().also { row.findViewsWithText(it, time, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        activity.click(R.id.stop_flying)
        val hours = activity.findViewById<EditText>(R.id.stop_flying_hr)!!
        // An empty hours field is refused.
        hours.setText("")
        activity.click(R.id.button_ok)
        assertEquals("Empty", hours.error)
        assertNull(read("Races/race1/Info/cat/A/stopModel"))
        hours.setText("3")
        activity.click(R.id.button_ok)

        // Flying-time mode saves type 2 and 3 hours as 10,800,000 ms; category B gets no stop
        // model.
        assertEquals(2L, read("Races/race1/Info/cat/A/stopModel/type"))
        assertEquals(3 * 3_600_000L, read("Races/race1/Info/cat/A/stopModel/flyingTime"))
        assertNull(read("Races/race1/Info/cat/B/stopModel"))
        assertEquals("Stopped by Flying Time", (activity.rowView(R.id.recycle_view, 0, R.id.lib_time) as TextView).text.toString())
    }

    @Test
    fun unPublishOnlyWithin13DaysOfTheRaceDate() {
        // Published race dated 14 × 86,400,000 ms, which is 14 days: the un-publish preference
        // must be hidden.
        val activity = openRace(race("race1", 4, cat("A", 3, 1000L), raceDate = 14 * 86_400_000L))
        val settings = activity.settings()
        assertFalse(settings.pref("race_un_publish").isVisible)

        set("Races/race1/Info/raceDate", 12 * 86_400_000L)
        idle()
        assertTrue(settings.pref("race_un_publish").isVisible)
        settings.click("race_un_publish")
        // Un-publishing returns the status to 3, and the publish button shows again.
        assertEquals(3L, read("Races/race1/Info/status"))
        activity.back()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.publish_race)!!.visibility)
    }

    @Test
    fun settingsChangeTheRace() {
        val activity = openRace(race("race1", 2, cat("A", 2, 1000L), cat("B", 2, 1000L)))
        val settings = activity.settings()
        settings.click("race_dfl")
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText("800")
        confirm()
        assertEquals(800L, read("Races/race1/Info/dfl"))
        // The value is stored as a Long and echoed in the summary with "Meters".
        assertEquals("800 Meters", settings.pref("race_dfl").summary.toString())

        settings.click("velocity_unit")
        // Choosing the second item stores velocityUnit 2 and shows "Km/hr".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        assertEquals(2L, read("Races/race1/Info/velocityUnit"))
        assertEquals("Km/hr", settings.pref("velocity_unit").summary.toString())

        settings.click("race_point")
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText("25")
        confirm()
        assertEquals(25L, read("Races/race1/Info/points"))
        // A number too long for the points keeps the stored value.
        settings.click("race_point")
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText("99999999999")
        confirm()
        assertEquals(25L, read("Races/race1/Info/points"))
        // "Customize" leads to the points table, "Federation" to the federation's races.
        settings.click("race_point")
        // The points dialog's neutral button opens PointsTableFragment instead of saving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(activity.shown() is PointsTableFragment)
        activity.back()
        settings.click("race_fed")
        assertTrue(activity.shown() is FederationRacesListFragment)
        activity.back()

        (settings.pref("race_global") as SwitchPreference).performClick()
        idle()
        assertEquals(true, read("Races/race1/Info/globalVisible"))
        // Turning the switch on sets globalVisible and creates RacesGlobal/race1 with the value 0.
        assertEquals(0L, read("RacesGlobal/race1"))

        settings.click("race_notification")
        val service = shadowOf(app).nextStartedService
        assertEquals(RaceNotificationServiceNew::class.java.name, service.component!!.className)
        // The notification preference starts RaceNotificationServiceNew with the race id under
        // "raceid".
        assertEquals("race1", service.getStringExtra("raceid"))

        settings.click("race_tag_color")
        activity.clickRow(R.id.recycle_view, 0, R.id.set_color)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        // The second color item stores "Green" on category A.
        assertEquals("Green", read("Races/race1/Info/cat/A/color"))
    }

    @Test
    fun flyingWindowSaves() {
        // The clock synced with the server's: the race is days past its start, so more windows show than are stored.
        SPreference(app).putTD(System.currentTimeMillis() - SystemClock.elapsedRealtime())
        val activity = openRace(race("race1", 2, cat("A", 2, 1000L)))
        activity.openDestination(R.id.flyingTimeFragment)
        activity.clickRow(R.id.recycle_view, 0, R.id.to_time)
        pickTime(17, 0)
        // Times are stored as minutes since midnight, so 17:00 is 17 × 60 = 1020.
        assertEquals(17 * 60L, read("Races/race1/Info/flyingTime/0/end"))
        assertEquals("17:00", activity.text(R.id.to_time))
        // Rows added after the stored one start as copies of the row before them, each edited on its own.
        val rowOneEnd = read("Races/race1/Info/flyingTime/1/end")
        activity.clickRow(R.id.recycle_view, 2, R.id.to_time)
        pickTime(16, 0)
        assertEquals(16 * 60L, read("Races/race1/Info/flyingTime/2/end"))
        assertEquals(rowOneEnd, read("Races/race1/Info/flyingTime/1/end"))
        assertEquals(17 * 60L, read("Races/race1/Info/flyingTime/0/end"))
    }
}
