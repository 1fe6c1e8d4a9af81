/*
 * Robolectric tests that reach the race screen the way the app does and then check result reports
 * and federation linking. Each test first writes race, racer and result records under
 * Races/<id>/…. openRace then opens the main screen's history and clicks its first row, and builds
 * RaceActivity from the intent that click started. openReport and openFederationList go on from
 * there to the report and federation screens, and enterCode works on the federation list. download
 * answers the report's file request with a file in the temporary folder, which is then read back
 * as PDF text or as CSV lines.
 */
package com.dranolix.racemanager

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.support2.CharacterMapper
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.ResultModel
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.raceinfoUI.main.dialogs.timeUnitText
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.federation.addFederationRace.AddFederationRaceFragment
import com.dranolix.racemanager.races.federation.federationRaces.FederationRacesListFragment
import com.dranolix.racemanager.races.federation.rearrange.AddFedRaceReArrangeFragment
import com.dranolix.racemanager.races.federation.result.FedResultFragment
import com.dranolix.racemanager.races.home.RaceHomeFragment
import com.dranolix.racemanager.races.result.RaceResultFragment
import com.dranolix.racemanager.races.resultReport.ResultReportFragment
import com.dranolix.racemanager.races.settings.BriviNiaFragment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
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
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** Result reports and federation races, on the race screen as the race list opens it. */
@RunWith(RobolectricTestRunner::class)
class ReportAndFederationTest : AppTestBase() {
    lateinit var user: UserModel

    @Before
    fun signIn() {
        user = signIn("+15550007777", "Ravi", keyOut = Long.MAX_VALUE)
    }

    /**
     * Each character of cats becomes a category keyed, referenced and named by that letter, so
     * "AB" gives categories "A" and "B". The signed-in user is the only admin.
     */
    private fun race(id: String, name: String, status: Int, cats: String = "A") = RaceModelNew(
        id = id, name = name, clubName = "North", locationName = "Hill Top", raceDate = 1_700_000_000_000,
        admins = listOf(user.uid), status = status, cat = cats.associate { "$it" to CatModel(idRef = "$it", name = "$it", status = 1) }
    )

    /** A racer of the race with one arrival (accepted 2, rejected 3, pending 1). */
    private fun arrival(raceId: String, uid: String, name: String, velocity: Double, accepted: Int) {
        set("Users/$uid", UserModel(uid, name, "+1555$uid"))
        set("Races/$raceId/Parti/$uid", RacerModelSmall(uid = uid, username = name))
        set("Races/$raceId/Result/r-$uid", FinalResultModelNew(idRef = "r-$uid", uid = uid, cat = "A", velocity = velocity,
            distance = 100_000.0, timefinished = 1_700_000_600_000, totaltime = 4500, accepted = accepted, or = "IN-$uid"))
    }

    /** The main screen's history (the user's one race), then its row: the race screen as the app starts it. */
    private fun openRace(raceId: String): RaceActivity {
        set("UsersInRaces/${user.uid}/$raceId", true)
        // The UsersInRaces entry written just above is the user's only race link, so the history's
        // row at position 0 is this race.
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java).putExtra("userData", user)).setup().get()
        idle()
        main.findViewById<android.view.View>(R.id.view_all)!!.performClick()
        idle()
        val rows = main.findViewById<RecyclerView>(R.id.main_history_recycle)!!
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Built from the intent the row click actually started, so RaceActivity gets the app's own
        // extras rather than ones made up by the test.
        return Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get().also { idle() }
    }

    /**
     * Casting the result in callers fails the test when another screen, or none, is the current
     * destination.
     */
    private fun shown(race: RaceActivity) = shownFragment(race, R.id.race_fragment_container)

    /** "Download Pdf" (0) or "Download Excel" (1) on the report screen; the document picked for it, or null when none is asked for. */
    private fun download(race: RaceActivity, choice: Int): File? {
        (shown(race) as ResultReportFragment).binding.generateReport.performClick()
        idle()
        // The item index picks the format in the latest dialog: 0 for PDF, 1 for Excel.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
        idle()
        // (past the race screen's own location-permission request)
        val request = generateSequence { shadowOf(race).nextStartedActivityForResult }
            .firstOrNull { it.intent.action == Intent.ACTION_CREATE_DOCUMENT } ?: return null
        // The sequence above drains the activity's for-result starts until one is
        // ACTION_CREATE_DOCUMENT. When the queue empties first it yields null, and the method
        // returns null. The file is report0 or report1 in the temporary folder.
        val file = File(folder.root, "report$choice")
        // Hands the file back as the picked document with RESULT_OK, so the report is written
        // where the test reads it.
        shadowOf(race).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        return file
    }

    /**
     * Assertions on this text use regexes because the columns come out separated by runs of
     * spaces.
     */
    private fun pdfText(file: File): String = PDDocument.load(file).use { PDFTextStripper().getText(it) }

    /**
     * Reads whichever dialog was shown last, so call it only right after the step expected to show
     * a message.
     */
    private fun lastMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** The race home's "View Report" button of a published race, for its admin. */
    private fun openReport(raceId: String): RaceActivity {
        val race = openRace(raceId)
        // The label is checked first because this button's label depends on the race; only a
        // published race's admin should see "View Report".
        val button = (shown(race) as RaceHomeFragment).binding.viewRequestButton
        assertEquals("View Report", button.text.toString())
        button.performClick()
        idle()
        assertTrue(shown(race) is ResultReportFragment)
        return race
    }

    @Test
    fun publishedRaceReportIsDownloadedAsPdfAndExcel() {
        set("Races/p1/Info", race("p1", "Spring Cup", RaceModelNew.STATUS_PUBLISHED))
        arrival("p1", "u1", "Asha", 1200.0, 2)
        arrival("p1", "u2", "Bala", 1300.0, 2)
        arrival("p1", "u3", "Chitra", 1400.0, 3)
        val race = openReport("p1")
        val report = shown(race) as ResultReportFragment
        // The unit menu: minutes instead of hours.
        report.binding.timeTakenUnit.performClick()
        // The popup opened by the unit click. Its listener is called directly with the "mins" item
        // instead of tapping a menu row.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.unit_mins))
        idle()
        assertEquals("mins", report.viewModel.unitLiveData.value)
        // The points given to first place.
        report.binding.point.setText("5")

        // Worked numbers: totaltime 4500 appears as 75.00 in minutes (4500 / 60), and velocities
        // 1300 and 1200 appear as 78000 and 72000 (× 60). Bala is faster, so Bala gets place 1
        // with 5 points and Asha gets 4. Chitra's result has accepted 3 (rejected).
        val text = pdfText(download(race, 0)!!)
        assertTrue(text, text.contains("Spring Cup"))
        // Accepted arrivals only, fastest first, time taken in minutes, velocity in the race's m/min, points 5 then 4.
        assertTrue(text, Regex("1 +Bala .* 75\\.00 +78000\\.0000 +5").containsMatchIn(text) && Regex("2 +Asha .* 75\\.00 +72000\\.0000 +4").containsMatchIn(text))
        assertFalse(text.contains("Chitra"))
        // Saved: open or share it.
        val saved = ShadowAlertDialog.getLatestAlertDialog()
        // Saving the PDF shows this dialog. Its negative button shares the file.
        assertEquals("Report Generated", shadowOf(saved).title)
        saved.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // The started intent is a chooser wrapping the ACTION_SEND intent in EXTRA_INTENT.
        val share = shadowOf(race).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        val rows = download(race, 1)!!.readLines()
        // Only lines starting with digits and a comma are data rows. Their first three fields are
        // place, name and the result's "IN-<uid>" reference.
        assertEquals(listOf("1,Bala,IN-u2", "2,Asha,IN-u1"), rows.filter { it.matches(Regex("\\d+,.*")) }.map { it.split(",").take(3).joinToString(",") })
    }

    @Test
    fun reportOfARaceWithNoAcceptedResultFails() {
        set("Races/p2/Info", race("p2", "Empty Cup", RaceModelNew.STATUS_PUBLISHED))
        arrival("p2", "u1", "Asha", 1200.0, 1)
        val race = openReport("p2")
        // The only arrival is pending (accepted 1), so no file is requested and download gives
        // null.
        assertNull(download(race, 0))
    }

    /** The race home's menu "Settings", then "Federation". */
    private fun openFederationList(raceId: String): RaceActivity {
        val race = openRace(raceId)
        // Runs the toolbar's settings item as if it were tapped; the preference keyed "race_fed"
        // below opens the federation list.
        race.findViewById<Toolbar>(R.id.race_home_toolbar)!!.menu.performIdentifierAction(R.id.briviNiaFragment, 0)
        idle()
        (shown(race) as BriviNiaFragment).findPreference<Preference>("race_fed")!!.performClick()
        idle()
        assertTrue(shown(race) is FederationRacesListFragment)
        return race
    }

    /** The list's add button, then a race's code typed in and submitted. */
    private fun enterCode(race: RaceActivity, code: String) {
        (shown(race) as FederationRacesListFragment).binding.addButton.performClick()
        idle()
        val add = shown(race) as AddFederationRaceFragment
        // The code goes in unchanged, so callers pass CharacterMapper.mapBackward(id) for a real
        // race or raw text for a bad code.
        add.binding.feedIdInput.setText(code)
        add.binding.submitButton.performClick()
        idle()
    }

    @Test
    fun adminSharesTheCodeAndLinksAnotherRace() {
        set("Races/f1/Info", race("f1", "Spring Cup", RaceModelNew.STATUS_NOT_STARTED))
        set("Races/f2/Info", race("f2", "Valley Cup", RaceModelNew.STATUS_NOT_STARTED).copy(clubName = "South", libLat = 12.5, libLon = 77.5))
        val race = openFederationList("f1")
        shadowOf(race).clickMenuItem(R.id.share_fed)
        val share = shadowOf(race).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the race id run through CharacterMapper.mapBackward, not the raw id.
        assertEquals(CharacterMapper.mapBackward("f1"), share.getStringExtra(Intent.EXTRA_TEXT))

        enterCode(race, CharacterMapper.mapBackward("f2"))
        val arrange = shown(race) as AddFedRaceReArrangeFragment
        assertEquals("Valley Cup", arrange.binding.raceName.text.toString())
        arrange.binding.submitRaceInfo.performClick()
        idle()
        // Linking stamps both races with the same federationID, built from the entered race's id
        // (f2).
        assertEquals("FEDID-f2", read("Races/f1/Info/federationID"))
        assertEquals("FEDID-f2", read("Races/f2/Info/federationID"))
        // Both races have the single category A, so categories are paired rather than combined.
        assertEquals(false, read("Races/f1/Info/fedRaceOverallOnly"))
        // f1 takes over f2's libLat and libLon (12.5, 77.5).
        assertEquals(12.5 to 77.5, read("Races/f1/Info/libLat") to read("Races/f1/Info/libLon"))
        assertEquals(setOf("A"), (read("Races/f1/Info/cat") as Map<*, *>).keys)
    }

    @Test
    fun codesOfNoRaceOrAFinishedRaceAreRefusedAndOtherCategoriesLinkOnlyOpen() {
        set("Races/f1/Info", race("f1", "Spring Cup", RaceModelNew.STATUS_NOT_STARTED))
        set("Races/s1/Info", race("s1", "Done Cup", RaceModelNew.STATUS_COMPLETED))
        set("Races/m1/Info", race("m1", "Two Cat Cup", RaceModelNew.STATUS_NOT_STARTED, cats = "AB"))
        val race = openFederationList("f1")
        // Raw text that is no race's mapped code.
        enterCode(race, "no-such-race")
        assertEquals("Id Invalid", lastMessage())
        val add = shown(race) as AddFederationRaceFragment

        add.binding.feedIdInput.setText(CharacterMapper.mapBackward("s1"))
        add.binding.submitButton.performClick()
        idle()
        // s1 has STATUS_COMPLETED. The code is refused and the add screen stays shown.
        assertEquals("Input Race already started.\nOnly open results possible", lastMessage())
        assertTrue(shown(race) is AddFederationRaceFragment)

        add.binding.feedIdInput.setText(CharacterMapper.mapBackward("m1"))
        add.binding.submitButton.performClick()
        idle()
        // m1 has two categories and f1 has one. The code is accepted but the arrange screen opens
        // with combining forced on.
        assertEquals("Input Race has 2 category but your race has 1 category\nonly open race is possible", lastMessage())
        val arrange = shown(race) as AddFedRaceReArrangeFragment
        // Categories can't be paired: combined (open) only.
        assertTrue(arrange.binding.combineCatSwitch.isChecked && !arrange.binding.combineCatSwitch.isEnabled)
        arrange.binding.submitRaceInfo.performClick()
        idle()
        assertEquals(true, read("Races/f1/Info/fedRaceOverallOnly"))
        // Linking for combined results leaves f1's own category set as it was.
        assertEquals(setOf("A"), (read("Races/f1/Info/cat") as Map<*, *>).keys)
    }

    @Test
    fun federationResultsCombineTheRacesAndAreReported() {
        set("Races/f1/Info", race("f1", "Spring Cup", RaceModelNew.STATUS_PUBLISHED, cats = "AB").copy(federationID = "FEDID-f2"))
        set("Races/f2/Info", race("f2", "Valley Cup", RaceModelNew.STATUS_PUBLISHED, cats = "AB").copy(clubName = "South", federationID = "FEDID-f2"))
        set("Races/x1/Info", race("x1", "Other Cup", RaceModelNew.STATUS_PUBLISHED))
        // f1 and f2 share federationID FEDID-f2 and x1 does not. The combined results should draw
        // only on f1 and f2's accepted arrivals.
        arrival("f1", "u1", "Asha", 1200.0, 2)
        arrival("f2", "u2", "Bala", 1300.0, 2)
        arrival("f2", "u3", "Chitra", 1400.0, 3)
        arrival("x1", "u4", "Devi", 1500.0, 2)
        arrival("f2", "u5", "Esha", 1600.0, 2)
        set("Races/f2/Result/r-u5/cat", "B")
        val race = openRace("f1")
        (shown(race) as RaceHomeFragment).binding.viewResult.performClick()
        idle()
        (shown(race) as RaceResultFragment).binding.toolbar.menu.performIdentifierAction(R.id.option_fed_result, 0)
        idle()
        val fed = shown(race) as FedResultFragment
        // Category A across f1 and f2: Bala (1300) is first and Asha (1200) second. Chitra is
        // rejected, Devi is in x1, and Esha was moved to category B above.
        assertEquals(listOf("Bala" to 1, "Asha" to 2), fed.adapter.currentList.map { (it as ResultModel).user.username to it.point })
        // Both rows are drawn.
        assertEquals(2, fed.binding.recycleView.childCount)
        // Choosing category B on the race screen lists only B's racers, with their own points.
        race.findViewById<android.view.View>(race.categoryButtonIds!!["B"]!!)!!.performClick()
        idle()
        // Esha is the only accepted B racer, so she gets place 1 within B even though she is the
        // fastest overall.
        assertEquals(listOf("Esha" to 1), fed.adapter.currentList.map { (it as ResultModel).user.username to it.point })
        race.findViewById<android.view.View>(race.categoryButtonIds!!["A"]!!)!!.performClick()
        // Category A is chosen again before reporting, so the report below lists A's racers.
        idle()

        shadowOf(race).clickMenuItem(R.id.option_fed_report)
        idle()
        val report = shown(race) as ResultReportFragment
        // The typed club name replaces the race's own club, so the PDF should contain "Hill
        // Federation".
        report.binding.clubName.setText("Hill Federation")
        val text = pdfText(download(race, 0)!!)
        assertTrue(text, text.contains("Hill Federation") && Regex("1 +Bala[\\s\\S]*2 +Asha").containsMatchIn(text))
        assertFalse(text.contains("Chitra") || text.contains("Devi"))
        assertEquals(listOf("1,Bala", "2,Asha"), download(race, 1)!!.readLines().filter { it.matches(Regex("\\d+,.*")) }.map { it.split(",").take(2).joinToString(",") })
    }
}
