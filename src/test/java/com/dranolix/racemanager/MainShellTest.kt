/*
 * Starts AppMainActivity with a signed-in user's UserModel as the userData extra and checks the
 * home fragment it shows in main_page_fragment_container. The home screen takes the user from the
 * shell's viewModel and follows Users/<uid>. It also lists races found through UsersInRaces/<uid>,
 * and its club card opens a list of clubs found through UsersInClubs/<uid>. A critical version in
 * remote_config.json sends the shell to UpdateActivity and finishes it.
 */
package com.dranolix.racemanager

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.mainUI.club.MainClub
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The main shell and the home dashboard, started as ConnectingActivity starts AppMainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest : AppTestBase() {
    /**
     * signedInUser sets this again before each test.
     */
    lateinit var user: UserModel

    @Before
    fun signedInUser() {
        // A keyOut of Long.MAX_VALUE keeps the user active until a test lowers it.
        user = signIn("+15550100", "Ravi", keyOut = Long.MAX_VALUE)
    }

    private fun startShell(): AppMainActivity {
        // Started as ConnectingActivity starts it, with the user as the userData extra.
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        return shell
    }

    @Test
    fun shellShowsHomeWithTheUsersData() {
        val shell = startShell()
        val home = shownFragment(shell, R.id.main_page_fragment_container) as MainHomePageFragment
        // The viewModel holds the same user that was passed in the intent.
        assertEquals(user.uid, shell.viewModel.userLiveData.value!!.uid)
        // createdFromResId gives the drawable the status icon was set from.
        assertEquals(R.drawable.mainui_user_active, shadowOf(home.binding.userStatus.drawable).createdFromResId)
        assertEquals("Race Manager", shell.supportActionBar!!.title.toString())
        // The shell listens to Users/<uid>: an expired key shows the user inactive.
        FirebaseDatabase.getInstance().getReference("Users/${user.uid}/keyOut").setValue(0)
        // idle lets the database listener deliver the change before the icon is checked again.
        idle()
        assertEquals(R.drawable.mainui_user_inactive, shadowOf(home.binding.userStatus.drawable).createdFromResId)
    }

    @Test
    fun homeListsAnActiveRaceAndOpensTheClubs() {
        val race = RaceModelNew(id = "race1", name = "Spring Cup", clubName = "Loft Club", admins = listOf(user.uid))
        FirebaseDatabase.getInstance().getReference("Races/race1/Info").setValue(race)
        // The race shows on home only because this UsersInRaces entry points at it.
        FirebaseDatabase.getInstance().getReference("UsersInRaces/${user.uid}/race1").setValue(true)
        val shell = startShell()
        val home = shownFragment(shell, R.id.main_page_fragment_container) as MainHomePageFragment
        val list: RecyclerView = home.binding.raceListRecycle
        assertEquals(1, list.childCount)
        assertEquals("Spring Cup", list.getChildAt(0).findViewById<TextView>(R.id.race_name)!!.text.toString())
        // Clubs lists the user's clubs (UsersInClubs/<uid> -> Clubs/<id>/Info).
        FirebaseDatabase.getInstance().getReference("Clubs/club1/Info").setValue(ClubInfoModel(name = "Loft Club", id = "club1"))
        FirebaseDatabase.getInstance().getReference("UsersInClubs/${user.uid}/club1").setValue(true)
        // The club entries are written before the tap, so the clubs page finds them when it loads.
        home.binding.clubCard.performClick()
        idle()
        val clubs = shownFragment(shell, R.id.main_page_fragment_container) as MainClub
        assertEquals(1, clubs.requireView().findViewById<RecyclerView>(R.id.main_club_recycle)!!.adapter!!.itemCount)
    }

    @Test
    fun criticalVersionAbove20206OpensUpdateActivity() {
        // The file is written before the shell starts, so this criticalVersionManual is present
        // when the shell starts.
        File(folder.root, "remote_config.json").writeText("""{"criticalVersionManual": "20300"}""")
        val shell = startShell()
        assertEquals(UpdateActivity::class.java.name, nextActivity().component!!.className)
        // Starting UpdateActivity also finishes the shell.
        assertTrue(shell.isFinishing)
    }
}
