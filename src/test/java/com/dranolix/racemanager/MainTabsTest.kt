/*
 * Robolectric tests for the three tabs that AppMainActivity opens from its home cards: the user's
 * race history, the public race list and the profile. Each test first writes database entries
 * through set(), then starts the activity with the signed-in user and taps a card. It then checks
 * which fragment fills main_page_fragment_container, and what a row tap starts or what a profile
 * action writes back. The helpers build on each other: openTab starts the activity, list and
 * clickRow drive a RecyclerView, and openOnlyRow combines them and returns the Intent that
 * nextActivity captured. Every view action is followed by idle() so that work queued by the tap
 * runs before the next assertion.
 */
package com.dranolix.racemanager

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.globalRace.MainGlobalRaceListFragment
import com.dranolix.racemanager.mainUI.history.MainHistory
import com.dranolix.racemanager.mainUI.profile.LicenseFragment
import com.dranolix.racemanager.mainUI.profile.MainProfile
import com.dranolix.racemanager.races.RaceActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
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

/** My race history, public races and the profile in AppMainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : AppTestBase() {
    /**
     * Set again before each test, so every uid path and race admin list below refers to the
     * freshly signed-in user.
     */
    lateinit var user: UserModel

    @Before
    fun signIn() {
        // The name given here is what the profile tests expect to see at first, and what a refused
        // rename must leave in the database.
        user = signIn("+15550001", "Ann")
    }

    /**
     * Puts the signed-in user in admins, so the user is the race's admin; the date is fixed so
     * rows don't depend on the clock.
     */
    private fun race(id: String, name: String) =
        RaceModelNew(id = id, name = name, clubName = "Club", raceDate = 1_700_000_000_000, admins = listOf(user.uid))

    /** Starts AppMainActivity as the app does and taps the home card that leads to the tab. */
    private fun openTab(card: Int): AppCompatActivity {
        // The user model goes in as the "userData" extra, the same key the app uses.
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val activity = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        // The `!!` makes a missing card id fail the test at once instead of skipping the tap.
        activity.findViewById<android.view.View>(card)!!.performClick()
        idle()
        return activity
    }

    private fun list(activity: AppCompatActivity, id: Int): RecyclerView = activity.findViewById<RecyclerView>(id)!!

    private fun clickRow(recycler: RecyclerView, row: Int) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so `!!`
        // fails there too.
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    /** Opens [tab] from the home page, which shows [screen] with one race; taps it: the activity started. */
    private fun openOnlyRow(tab: Int, screen: Class<*>): Intent {
        val activity = openTab(tab)
        assertTrue(screen.isInstance(shownFragment(activity, R.id.main_page_fragment_container)))
        // Both the history and the public list are read from main_history_recycle, so both tab
        // fragments must use that id.
        val recycler = list(activity, R.id.main_history_recycle)
        // Exactly one row: only the race the test wrote may appear.
        assertEquals(1, recycler.adapter!!.itemCount)
        clickRow(recycler, 0)
        // Checks that the started Intent targets RaceActivity before returning it, so callers can
        // read its extras.
        return nextActivity().also { assertEquals(RaceActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun historyListsMyRacesAndOpensOne() {
        set("Races/r1/Info", race("r1", "Spring Race"))
        set("UsersInRaces/${user.uid}/r1", true)
        // The race is listed only because both its Info node and the user's UsersInRaces entry
        // exist.
        val next = openOnlyRow(R.id.view_all, MainHistory::class.java)
        assertEquals("r1", next.getParcelableExtra<RaceModelNew>("raceData")!!.id)
    }

    @Test
    fun aRaceThatLeavesMyListLeavesTheHistory() {
        set("Races/r1/Info", race("r1", "Spring Race"))
        set("UsersInRaces/${user.uid}/r1", true)
        val activity = openTab(R.id.view_all)
        // The cast fails if any other fragment fills the container.
        val history = shownFragment(activity, R.id.main_page_fragment_container) as MainHistory
        // GONE means the empty-state view is hidden while r1 is listed.
        assertEquals(android.view.View.GONE, history.binding.noHistory.visibility)
        // The list now holds only a race not yet loaded.
        set("UsersInRaces/${user.uid}", mapOf("r2" to false))
        idle()
        // r2 has no Info node and its flag is false, so nothing can be listed and the empty state
        // shows again.
        assertEquals(android.view.View.VISIBLE, history.binding.noHistory.visibility)
    }

    @Test
    fun publicRacesListRacesGlobalAndOpenOneViewOnly() {
        set("Races/g1/Info", race("g1", "Open Race"))
        set("RacesGlobal/g1", 1_700_000_000_000)
        val next = openOnlyRow(R.id.global_race, MainGlobalRaceListFragment::class.java)
        assertEquals("g1", next.getParcelableExtra<RaceModelNew>("raceData")!!.id)
        // The default of false makes a missing "onlyView" extra fail the test.
        assertTrue(next.getBooleanExtra("onlyView", false))
    }

    private fun profile(): AppCompatActivity {
        val activity = openTab(R.id.profile_image)
        assertTrue(shownFragment(activity, R.id.main_page_fragment_container) is MainProfile)
        return activity
    }

    /** Taps "change name", types the name and confirms. */
    private fun rename(activity: AppCompatActivity, name: String): EditText {
        activity.findViewById<android.view.View>(R.id.layout_change_name)!!.performClick()
        idle()
        // The rename prompt is the latest AlertDialog, and its custom view is the EditText itself.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val input = shadowOf(dialog).view as EditText
        input.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The field is returned so that callers can check its error text after confirming.
        return input
    }

    /** Taps "licence", enters the password and confirms. */
    private fun enterLicencePassword(activity: AppCompatActivity, password: String) {
        activity.findViewById<android.view.View>(R.id.layout_license)!!.performClick()
        idle()
        // The licence prompt is looked up as a plain Dialog with its own password and confirm
        // views, not as an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.password)!!.setText(password)
        dialog.findViewById<android.view.View>(R.id.confirm)!!.performClick()
        idle()
    }

    @Test
    fun profileShowsTheUserRenamesAndSignsOut() {
        val activity = profile()
        assertEquals("Ann", activity.findViewById<TextView>(R.id.name)!!.text.toString())
        rename(activity, "Bea")
        // A rename writes to Users/<uid>/username, and the header on screen must change with it.
        assertEquals("Bea", read("Users/${user.uid}/username"))
        assertEquals("Bea", activity.findViewById<TextView>(R.id.name)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.log_out)!!.performClick()
        idle()
        // Sign-out must clear the FirebaseAuth user, finish this activity and start MainActivity.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun emptyRenameIsRefused() {
        val activity = profile()
        val input = rename(activity, "")
        // An empty name sets an error on the field and leaves the stored username unchanged.
        assertEquals("Can't be empty", input.error.toString())
        assertEquals("Ann", read("Users/${user.uid}/username"))
    }

    @Test
    fun licencePageOpensOnlyWithThePassword() {
        set("Passwords/LicensePass", "secret")
        val activity = profile()
        enterLicencePassword(activity, "wrong")
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast())
        // A wrong password only shows a toast and keeps the profile in place; the same activity is
        // then reused for the second attempt.
        assertTrue(shownFragment(activity, R.id.main_page_fragment_container) is MainProfile)

        enterLicencePassword(activity, "secret")
        assertTrue(shownFragment(activity, R.id.main_page_fragment_container) is LicenseFragment)
    }
}
