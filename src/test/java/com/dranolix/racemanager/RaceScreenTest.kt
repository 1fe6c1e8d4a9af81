/*
 * Robolectric tests of race creation from a club, the race home screen, the details page, editing
 * participants, single-device registration and deletion from history. Helpers write a race's Info,
 * participants and the UsersInRaces entry through AppTestBase's set. They then reach RaceActivity
 * the way the app does, through AppMainActivity's history row and `nextActivity()`. `screen` reads
 * whichever fragment race_fragment_container shows, and assertions read stored nodes back with
 * read. Each test uses its own race id because the Room participant cache outlives a test.
 */
package com.dranolix.racemanager

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.EnSPreference
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.CreateRace
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.detailView.JalnoRexFragment
import com.dranolix.racemanager.races.editParticipants.EditParticipantsFragment
import com.dranolix.racemanager.races.home.RaceHomeFragment
import com.dranolix.racemanager.races.loft.RaceLoftImageFragment
import com.dranolix.racemanager.races.raceRegister.RaceRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast

/** Races: create, race home, single-device registration, details, participants, delete. */
@RunWith(RobolectricTestRunner::class)
class RaceScreenTest : AppTestBase() {
    lateinit var user: UserModel
    private val bob = RacerModelSmall(uid = "u2", username = "Bob", profileaccepted = true)
    private val cara = RacerModelSmall(uid = "u3", username = "Cara", profileaccepted = true)
    private val ann get() = RacerModelSmall(uid = user.uid, username = "Ann", profileaccepted = true, loftlocationlat = 12.0, loftlocationlon = 77.0)

    @Before
    fun signIn() {
        // Ann's uid becomes the admin and creator in `race` and the club admin in `club`.
        user = signIn("+15550001", "Ann")
    }

    /** Each test its own race id: the Room cache of participants outlives a test. */
    private fun race(id: String, vararg cats: CatModel, clubID: String = "", singleDevice: Boolean = false) = RaceModelNew(
        id = id, name = "Spring Race", clubName = "Club One", clubID = clubID, raceDate = 1_700_000_000_000,
        admins = listOf(user.uid), createdByUID = user.uid, singleDevice = singleDevice, partiVer = 1,
        cat = cats.associateBy { it.idRef })

    /** The club c1 with its members, its licence running, the user its admin. */
    private fun club(vararg members: RacerModelSmall) {
        set("Clubs/c1/Info", mapOf("name" to "Club One", "id" to "c1", "license" to 4_000_000_000_000, "Admin" to mapOf(user.uid to true)))
        // Members are written as the club's participants, which the participant editor offers.
        members.forEach { set("Clubs/c1/Parti/${it.uid}", it) }
        set("UsersInClubs/${user.uid}/c1", true)
    }

    private fun startMain(): AppCompatActivity {
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        // The "userData" extra carries the signed-in user into the main activity.
        return Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** History from the home page, the race's row. */
    private fun historyRow(): View {
        val main = startMain()
        // "view all" opens the history list. Row 0 is taken, so callers rely on the race under
        // test being the first entry.
        main.findViewById<View>(R.id.view_all)!!.performClick()
        idle()
        // Only bound holders are found; `!!` throws if row 0 is not laid out.
        return main.findViewById<RecyclerView>(R.id.main_history_recycle)!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Saves the race with [racers] as participants and opens it from the user's history. */
    private fun openRace(race: RaceModelNew, vararg racers: RacerModelSmall): RaceActivity {
        set("Races/${race.id}/Info", race)
        // Participants are written before the UsersInRaces entry and before opening, so the race
        // screen loads them.
        racers.forEach { set("Races/${race.id}/Parti/${it.uid}", it) }
        set("UsersInRaces/${user.uid}/${race.id}", true)
        historyRow().performClick()
        idle()
        // Builds RaceActivity from the intent the history row started.
        return Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get().also { idle() }
    }

    /**
     * `!!` fails the test if no fragment is shown in the container.
     */
    private fun screen(activity: Activity) = shownFragment(activity, R.id.race_fragment_container)!!

    /** The race details page (toolbar tap on the race home). */
    private fun openDetails(activity: RaceActivity): JalnoRexFragment {
        activity.findViewById<View>(R.id.toolbar_layout)!!.performClick()
        idle()
        // The cast fails if the toolbar tap led to another screen.
        return screen(activity) as JalnoRexFragment
    }

    /** Taps the row showing [name], or its view [part]. */
    private fun tapRow(list: RecyclerView, name: String, part: Int = View.NO_ID) {
        val row = rowOf(list, name)
        (if (part == View.NO_ID) row else row.findViewById<View>(part)!!).performClick()
        idle()
    }

    /**
     * Finds the first row with a TextView whose whole text equals `name`. `List.contains` matches
     * exact strings, so "Bob" does not match "Bobby".
     */
    private fun rowOf(list: RecyclerView, name: String): View {
        for (i in 0 until list.adapter!!.itemCount) {
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (texts(row).contains(name)) return row
        }
        // Checks only rows whose holders exist at their positions; none matching fails the test.
        throw AssertionError("no row $name")
    }

    /**
     * Unlike RaceResultsTest's texts, this one also collects text from views that are not visible.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun raceHomeShowsClockCategoriesResultsAndSearch() {
        // A category A start two hours past SystemClock.elapsedRealtime(), so the home screen
        // shows the upcoming start.
        val startsLater = SystemClock.elapsedRealtime() + 2 * 3_600_000
        // The phone lets the app read its GPS, which has a fix 0.001 degrees east of Ann's loft.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.0; longitude = 77.001; time = System.currentTimeMillis() }
        // The first fix arrives before the participants load.
        gps.simulateLocation(fix)
        set("Races/home1/Result/res1", FinalResultModelNew(idRef = "res1", uid = "u2", cat = "A", timefinished = 5))
        val activity = openRace(race("home1", CatModel(idRef = "A", name = "A", status = 2, raceStartTime = startsLater),
            CatModel(idRef = "B", name = "B", status = 1)), ann, bob)
        val home = screen(activity) as RaceHomeFragment
        val view = home.requireView()
        val time = view.findViewById<TextView>(R.id.time_text)!!
        assertTrue(time.text.startsWith("Race Starts on"))
        val categories = view.findViewById<RadioGroup>(R.id.cat_radio_group)!!
        // Category buttons appear in the Info's order, A then B.
        assertEquals(listOf("A", "B"), (0 until categories.childCount).map { (categories.getChildAt(it) as RadioButton).text.toString() })
        (categories.getChildAt(1) as RadioButton).performClick()
        idle()
        // B has status 1 and no start time, so the clock says it has not started.
        assertEquals("Race Not Started Yet", time.text.toString())
        idle { activity.viewModel.racerLoaded.value == true } // the participants come through Room
        // The fix is sent again once Ann's loft is loaded, so the distance can be computed.
        gps.simulateLocation(Location(fix))
        idle()
        assertEquals("Distance From Loft - ", view.findViewById<TextView>(R.id.dfl)!!.text.toString())
        // 0.001 degrees of longitude at latitude 12 is about 111.3 km × cos 12° / 1000, roughly
        // 109 m. The regex accepts 100 to 109 m.
        assertTrue(view.findViewById<TextView>(R.id.dfl_value)!!.text.matches(Regex("10\\d Mts")))
        // Turning GPS off on the open race screen drops the distance from the loft.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        idle()
        // With GPS off, the label returns to the waiting text and the value is cleared.
        assertEquals("Getting Location", view.findViewById<TextView>(R.id.dfl)!!.text.toString())
        assertEquals("", view.findViewById<TextView>(R.id.dfl_value)!!.text.toString())

        val results = view.findViewById<RecyclerView>(R.id.recycle)!!
        // The single result res1 belongs to Bob (u2).
        assertEquals(1, results.adapter!!.itemCount)
        val search = view.findViewById<Toolbar>(R.id.race_home_toolbar)!!.menu.findItem(R.id.option_search).actionView as SearchView
        search.setQuery("Zed", false)
        idle()
        assertEquals(0, results.adapter!!.itemCount)
        // The lowercase "bo" still finds Bob, while "Zed" matches nobody.
        search.setQuery("bo", false)
        idle()
        assertEquals(1, results.adapter!!.itemCount)

        openDetails(activity)
        // Back from the details, the toolbar's up button closes the race screen.
        activity.onBackPressed()
        idle()
        val toolbar = activity.findViewById<Toolbar>(R.id.race_home_toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailsAdminMakesAnAdminKicksOutAndOpensTheLoft() {
        val activity = openRace(race("details1", CatModel(idRef = "A", name = "A")), ann, bob, cara)
        val details = openDetails(activity)
        val list = details.requireView().findViewById<RecyclerView>(R.id.parti_recycle_view)!!
        // The header counts all three participants.
        assertEquals("Participants-3", details.requireView().findViewById<TextView>(R.id.parti_header)!!.text.toString())

        tapRow(list, "Bob", R.id.adminclick)
        // Item 0 of Bob's admin dialog adds him to the admins list after Ann.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        assertEquals(listOf(user.uid, "u2"), read("Races/details1/Info/admins"))

        tapRow(list, "Cara", R.id.adminclick)
        // Item 2 kicks Cara out, and the dialog below confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(read("Races/details1/Parti/u3"))
        // Removing a participant raises partiVer from 1 to 2.
        assertEquals(2L, read("Races/details1/Info/partiVer"))

        // The details page also opens the loft image screen.
        details.requireView().findViewById<View>(R.id.view_loft)!!.performClick()
        idle()
        assertTrue(screen(activity) is RaceLoftImageFragment)
    }

    @Test
    fun editParticipantsAddsAndRemovesClubMembers() {
        club(ann, bob, cara)
        // The club has Ann, Bob and Cara, while the race has only Ann and Cara, so Bob can be
        // added and Cara removed.
        val activity = openRace(race("edit1", CatModel(idRef = "A", name = "A"), clubID = "c1"), ann, cara)
        openDetails(activity).requireView().findViewById<View>(R.id.edit_participants)!!.performClick()
        idle()
        val edit = screen(activity) as EditParticipantsFragment
        val list = edit.requireView().findViewById<RecyclerView>(R.id.user_selectable_recycle_view)!!
        // Tapping toggles: Bob gets selected and Cara deselected.
        tapRow(list, "Bob")
        tapRow(list, "Cara")
        edit.requireView().findViewById<View>(R.id.ok)!!.performClick()
        idle()
        // Bob is written into the race participants, and the race is added to his UsersInRaces.
        assertEquals("Bob", (read("Races/edit1/Parti/u2") as Map<*, *>)["username"])
        assertEquals(true, read("UsersInRaces/u2/edit1"))
        assertNull(read("Races/edit1/Parti/u3"))
        // Adding and removing in one edit still raises partiVer by one, 1 to 2.
        assertEquals(2L, read("Races/edit1/Info/partiVer"))
        // OK returns to the details page.
        assertTrue(screen(activity) is JalnoRexFragment)
    }

    @Test
    fun secondDeviceOfASingleDeviceRaceIsSentToRegisterAndRegisters() {
        // The start stores this phone's device id, as on a device.
        Robolectric.buildActivity(ConnectingActivity::class.java).setup()
        idle()
        // The start screen leads on to AppMainActivity, once it has stored this phone's device id.
        assertEquals(AppMainActivity::class.java.name, nextActivity().component!!.className)
        set("Races/device1/Devices/${user.uid}", mapOf("current" to "otherPhone", "all" to mapOf("otherPhone" to 1)))
        val activity = openRace(race("device1", CatModel(idRef = "A", name = "A"), singleDevice = true), ann)
        idle()
        val next = nextActivity()
        // A single-device race opened on a different phone sends the user to RaceRegisterActivity.
        assertEquals(RaceRegisterActivity::class.java.name, next.component!!.className)
        val register = Robolectric.buildActivity(RaceRegisterActivity::class.java, next).setup().get()
        register.findViewById<View>(R.id.race_reg_button)!!.performClick()
        // Several idle passes run before the stored device entry is read.
        repeat(8) { idle() }
        val device = EnSPreference(app).getID()
        // The device id read back is not the literal "Empty".
        assertNotEquals("Empty", device)
        assertEquals(device, read("Races/device1/Devices/${user.uid}/current"))
        // This phone is added to the device list with the value 2 and becomes current.
        assertEquals(2L, read("Races/device1/Devices/${user.uid}/all/$device"))
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(register.isFinishing)
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null)
        // The race screen stays open after an OK result from registration.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deleteFromHistoryRemovesTheRaceFromTheUsersLists() {
        set("Races/r1/Info", race("r1", CatModel(idRef = "A", name = "A")))
        set("RacesList/r1", true)
        set("UsersInRaces/${user.uid}/r1", true)
        set("UsersInRaces/u2/r1", true)
        // From home, Delete Race only sends the admin to the club history.
        startMain().findViewById<RecyclerView>(R.id.race_list_recycle)!!.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Item 1 of the home row's options is Delete; from home it only shows a message.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        assertEquals("For Deleting this race goto club history and delete", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        historyRow().performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // From the history row, Delete is confirmed with the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Race Deleted Successfully", ShadowToast.getTextOfLatestToast())
        assertNull(read("UsersInRaces/${user.uid}/r1"))
        assertNull(read("UsersInRaces/u2/r1"))
        assertNull(read("RacesList/r1"))
        // The race node, its RacesList entry and every listed user's UsersInRaces entry are
        // removed.
        assertNull(read("Races/r1"))
    }

    /** From the clubs tab: the club, its Create Race button, the member list's OK: CreateRace as the club starts it. */
    private fun openCreateRace(): CreateRace {
        // Ann is the club admin, so the club screen offers Create Race.
        club(ann, bob)
        val main = startMain()
        main.findViewById<View>(R.id.club_card)!!.performClick()
        idle()
        main.findViewById<RecyclerView>(R.id.main_club_recycle)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val club = Robolectric.buildActivity(ClubActivity::class.java, nextActivity()).setup().get()
        idle()
        club.findViewById<View>(R.id.create_race)!!.performClick()
        idle()
        // OK on the member list starts CreateRace.
        club.findViewById<View>(R.id.ok)!!.performClick()
        idle()
        return Robolectric.buildActivity(CreateRace::class.java, nextActivity()).setup().get().also { idle() }
    }

    /** Types [name] into the category dialog and confirms: the dialog's input. */
    private fun addCategory(create: CreateRace, name: String): EditText {
        create.findViewById<View>(R.id.cat_add)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's input is returned so callers can read the error it shows.
        val input = dialog.findViewById<EditText>(R.id.dfl_input)!!
        input.setText(name)
        // button3 confirms the category dialog.
        dialog.findViewById<View>(R.id.button3)!!.performClick()
        idle()
        return input
    }

    /**
     * Number of category chips the form currently shows.
     */
    private fun chips(create: CreateRace) = create.findViewById<com.google.android.material.chip.ChipGroup>(R.id.cat_add_chip_group)!!.childCount

    @Test
    fun createRaceFromTheClubSavesTheRaceAndReturnsItsId() {
        set("UsersToken/${user.uid}", "token-1")
        val create = openCreateRace()
        // The club's name is filled in from the club that started the screen.
        assertEquals("Club One", create.findViewById<EditText>(R.id.club_name)!!.text.toString())
        // A federation race id that doesn't exist is refused with a message.
        create.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.import_federation_race, 0)
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText("nope")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // An unknown id shows a not-found message and leaves the form as it was.
        assertEquals("Federation race not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The race id shown before saving is the one the race is stored under.
        val id = create.findViewById<TextView>(R.id.race_id)!!.text.toString()
        create.findViewById<EditText>(R.id.race_name)!!.setText("Spring Cup")
        create.findViewById<EditText>(R.id.dfl)!!.setText("500")
        create.findViewById<View>(R.id.race_date)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        addCategory(create, "yb")
        create.findViewById<View>(R.id.create_race)!!.performClick()
        idle()

        val info = read("Races/$id/Info") as Map<*, *>
        assertEquals("Spring Cup", info["name"])
        assertEquals("c1", info["clubID"])
        assertEquals(listOf(user.uid), info["admins"])
        // The first category is stored under key "A", its name in upper case.
        assertEquals("YB", ((info["cat"] as Map<*, *>)["A"] as Map<*, *>)["name"])
        assertEquals(true, read("RacesList/$id"))
        assertEquals(true, read("UsersInRaces/${user.uid}/$id"))
        // The user's token from UsersToken is copied under the new race.
        assertEquals("token-1", read("RacesToken/$id/${user.uid}"))
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // The race id comes back in the result intent's "clubId" extra.
        assertEquals(id, shadowOf(create).resultIntent.getStringExtra("clubId"))
    }

    @Test
    fun categoryDialogRefusesBlankAndRepeatedNames() {
        val create = openCreateRace()
        // " -" counts as blank: the dialog shows the error and adds no chip.
        assertEquals("Can''t be empty", addCategory(create, " -").error.toString())
        assertEquals(0, chips(create))
        addCategory(create, "yb")
        // "YB" repeats the earlier "yb" ignoring case, so it is refused and the count stays at 1.
        assertEquals("Already name exits!!", addCategory(create, "YB").error.toString())
        assertEquals(1, chips(create))
    }
}
