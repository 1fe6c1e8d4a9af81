/*
 * Tests how a user manages their own birds and enters them in races. Birds are added, edited and
 * deleted through BirdsActivity, with details kept under Data and a ring/year entry under List
 * with the same keys. A duplicate ring number is refused. In a race, the user picks birds from
 * their list to basket them, a basketed bird cannot be changed by a non-admin, and an admin can
 * import an older race's birds.
 */
package com.dranolix.racemanager

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.birds.BirdsActivity
import com.dranolix.racemanager.birds.BirdsHome
import com.dranolix.racemanager.birds.add.BirdsAdd
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.BirdInfoModelSmall
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment
import com.dranolix.racemanager.races.detailView.JalnoRexFragment
import com.dranolix.racemanager.mainUI.AppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** My birds and the birds in a race. */
@RunWith(RobolectricTestRunner::class)
class BirdsTest : AppTestBase() {
    /**
     * Set before every test by the signIn below.
     */
    lateinit var user: UserModel

    @Before
    fun signIn() {
        user = signIn("+15550014", "Ann")
    }

    /**
     * Returns null when nothing is stored at the path; a non-map value throws a cast error.
     */
    private fun readMap(path: String) = read(path) as Map<*, *>?

    /** Home -> Pigeons card -> BirdsActivity, built from the intent the card started. */
    private fun openMyBirds(): AppCompatActivity {
        // The home screen is opened with the user passed in as "userData".
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        shell.findViewById<android.view.View>(R.id.pigeon_card)!!.performClick()
        idle()
        // Building BirdsActivity from the intent the card started keeps any extras the card set.
        val next = nextActivity()
        assertEquals(BirdsActivity::class.java.name, next.component!!.className)
        val birds = Robolectric.buildActivity(BirdsActivity::class.java, next).setup().get()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        return birds
    }

    /**
     * The idle() call after each click lets navigation and database writes settle before the next
     * assertion.
     */
    private fun click(activity: AppCompatActivity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
    }

    /** Opens the form (the add button, or a row of the list), types the ring number and saves. */
    private fun saveBird(birds: AppCompatActivity, ring: String, row: Int? = null) {
        // With no row, the add button opens an empty form. A row opens that bird's form, so saving
        // edits it instead of adding one.
        if (row == null) click(birds, R.id.birdsHomeAdd) else rows(birds).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsAdd)
        birds.findViewById<EditText>(R.id.text_layout_ring_no)!!.setText(ring)
        click(birds, R.id.bird_save)
    }

    private fun rows(birds: AppCompatActivity) = birds.findViewById<RecyclerView>(R.id.birdsHomeRecycleView)!!

    /**
     * Adds three birds, renames the first and deletes the second. The list, Data and List must
     * agree on two birds after the delete.
     */
    @Test
    fun addEditAndDeleteMyBirds() {
        val birds = openMyBirds()
        listOf("IND-100", "IND-200", "IND-300").forEach { saveBird(birds, it) }
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        assertEquals(3, rows(birds).adapter!!.itemCount)
        // Row 0 was "IND-100", so after the edit "IND-101" replaces it and no fourth bird appears.
        saveBird(birds, "IND-101", row = 0)
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        val data = readMap("Birds/${user.uid}/Data")!!
        assertEquals(setOf("IND-101", "IND-200", "IND-300"), data.values.map { (it as Map<*, *>)["ringno"] }.toSet())

        rows(birds).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        click(birds, R.id.bird_delete)
        // The delete is confirmed with the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        assertEquals(2, rows(birds).adapter!!.itemCount)
        // The delete removes the same key from both Data and List.
        assertEquals(readMap("Birds/${user.uid}/Data")!!.keys, readMap("Birds/${user.uid}/List")!!.keys)
        assertEquals(2, readMap("Birds/${user.uid}/List")!!.size)
    }

    /**
     * Saving a ring number already in the list keeps the form open with an alert and stores
     * nothing new.
     */
    @Test
    fun aRingNumberAlreadyInMyListIsRefused() {
        val birds = openMyBirds()
        saveBird(birds, "IND-100")
        saveBird(birds, "IND-100")
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsAdd)
        assertEquals("Ring No. already present in your List", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(1, readMap("Birds/${user.uid}/Data")!!.size)
    }

    /** Room's participant cache outlives a test, so each test's race has its own id. */
    private val raceId get() = "race-" + user.uid

    /** Three birds in my list, and a race of one category that I take part in (and run, when [admin]). */
    private fun myBirdsAndARace(admin: Boolean = true) {
        // Each bird is written twice under the same key: full details under Data, and a
        // "ring/year" string under List.
        listOf("k1" to "IND-100", "k2" to "IND-200", "k3" to "IND-300").forEach { (key, ring) ->
            set("Birds/${user.uid}/Data/$key", BirdInfoModelSmall(ring, "Blue", "M", 2023))
            set("Birds/${user.uid}/List/$key", "$ring/2023")
        }
        set("Races/$raceId/Info", RaceModelNew(id = raceId, name = "Spring Cup", status = 1, admins = listOf(if (admin) user.uid else "other"), partiVer = 1,
            cat = mapOf("A" to CatModel(idRef = "A", name = "A"))))
        set("Races/$raceId/Parti/${user.uid}", RacerModelSmall(uid = user.uid, username = "Ann", phno = user.phno))
        set("UsersInRaces/${user.uid}/$raceId", true)
    }

    /** Home -> the race's row -> RaceActivity -> details (the title) -> birds: the race birds page. */
    private fun openRaceBirds(): AppCompatActivity {
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        // The home list's first child is the race written by myBirdsAndARace.
        shell.findViewById<RecyclerView>(R.id.race_list_recycle)!!.getChildAt(0).performClick()
        idle()
        val race = Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get()
        // The participants come through the Room cache, on its own threads.
        while (race.viewModel.racersLiveData.value == null) idle()
        // Tapping the toolbar title opens the race details, which hold the my_birds button.
        click(race, R.id.toolbar_layout)
        assertTrue(shownFragment(race, R.id.race_fragment_container) is JalnoRexFragment)
        click(race, R.id.my_birds)
        assertTrue(shownFragment(race, R.id.race_fragment_container) is RaceBirdsPageFragment)
        return race
    }

    /**
     * Picks rows 0 and 2 of the three birds (k1 and k3) and confirms. Both are then stored under
     * the user in the race with category "A", and the page shows two rows.
     */
    @Test
    fun basketTwoOfMyBirdsIntoARace() {
        myBirdsAndARace()
        val race = openRaceBirds()
        // The search text is the racer's name and phone number joined by ", ", which selects whose
        // birds are added.
        race.findViewById<EditText>(R.id.race_birds_user_search)!!.setText("Ann, ${user.phno}")
        idle()
        click(race, R.id.raceBirdsAdd)
        val pick = nextActivity()
        assertEquals(BirdsActivity::class.java.name, pick.component!!.className)
        val birds = Robolectric.buildActivity(BirdsActivity::class.java, pick).setup().get()
        idle()
        assertEquals("Select Birds", birds.supportActionBar!!.title)
        // Rows follow the order of the list written by myBirdsAndARace, so positions 0 and 2 are
        // k1 and k3.
        rows(birds).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rows(birds).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(birds).clickMenuItem(R.id.bird_ok)
        idle()
        // Confirming finishes the picker and returns to the race screen.
        assertTrue(birds.isFinishing)
        val basketed = readMap("Races/$raceId/Birds/${user.uid}")!!
        assertEquals(setOf("k1", "k3"), basketed.keys)
        assertEquals("A", (basketed["k1"] as Map<*, *>)["cat"])
        assertEquals(2, race.findViewById<RecyclerView>(R.id.raceBirdsRecycleView)!!.adapter!!.itemCount)
    }

    /**
     * The user is not an admin. Saving a changed ring number on a basketed bird shows the refusal,
     * and the stored ring stays "IND-100".
     */
    @Test
    fun aBasketedBirdCanBeChangedOnlyByAnAdmin() {
        myBirdsAndARace(admin = false)
        set("Races/$raceId/Birds/${user.uid}/k1", BirdInfoModelRace(ringno = "IND-100", year = 2023, or = "A1", cat = "A").toSmall())
        val race = openRaceBirds()
        val list = race.findViewById<RecyclerView>(R.id.raceBirdsRecycleView)!!
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(shownFragment(race, R.id.race_fragment_container) is BirdsAdd)
        race.findViewById<EditText>(R.id.text_layout_ring_no)!!.setText("IND-999")
        click(race, R.id.bird_save)
        assertEquals("Deleting/Updating Not possible after Basket.\nOnly Admin can delete/update this bird",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals("IND-100", readMap("Races/$raceId/Birds/${user.uid}/k1")!!["ringno"])
    }

    /**
     * The current race already holds k1 in category A. After importing race "old", only k2
     * remains, so the category's birds are replaced rather than merged.
     */
    @Test
    fun anAdminImportsTheBirdsOfAnOlderRace() {
        myBirdsAndARace()
        set("Races/old/Info", RaceModelNew(id = "old", name = "Old Cup", cat = mapOf("A" to CatModel(idRef = "A", name = "A"))))
        set("Races/old/Birds/${user.uid}/k2", BirdInfoModelRace(ringno = "IND-200", year = 2023, cat = "A").toSmall())
        set("Races/$raceId/Birds/${user.uid}/k1", BirdInfoModelRace(ringno = "IND-100", year = 2023, cat = "A").toSmall())
        val race = openRaceBirds()
        // The first dialog is confirmed, and a second dialog asks for the race id to import from.
        shadowOf(race).clickMenuItem(R.id.import_bird)
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(ask).view as EditText).setText("old")
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The category's birds are replaced by the older race's.
        assertEquals(setOf("k2"), readMap("Races/$raceId/Birds/${user.uid}")!!.keys)
    }
}
