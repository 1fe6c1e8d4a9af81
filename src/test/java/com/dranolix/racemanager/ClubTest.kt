/*
 * Tests the club screens from the home page's Clubs card on: listing, searching, joining, creating
 * and leaving clubs; admin menus and buttons; join requests with a loft fix and photo; approvals
 * that use the club's licence count; member roles; member races; history; licence keys; and year
 * points. Each test signs users in and writes the club's data directly to the database paths. The
 * last user signed in acts as the current user, so the order of the signIn calls decides who is
 * acting. Screens are driven by clicking real views and dialogs, and the tests assert on the
 * database and the shown fragment.
 */
package com.dranolix.racemanager

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.club.ClubInfoFragment
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.club.JoinClubFragment
import com.dranolix.racemanager.mainUI.club.MainClub
import com.dranolix.racemanager.mainUI.club.MainClubAdd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.navigation.fragment.NavHostFragment
import adapters.RaceListAdapter2
import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment
import com.dranolix.racemanager.club.partiSpecific.PartiSpecificPointsFragment
import com.dranolix.racemanager.club.raceList.RaceListForPointsFragment
import com.dranolix.racemanager.club.selectRaceForPoints.SelectRaceForPointsFragment
import com.dranolix.racemanager.club.yearResult.YearResultSettingsFragment
import com.dranolix.racemanager.datamodel.CameraCaptureDataClass
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.mainUI.CreateRace
import com.dranolix.racemanager.races.ZalsaLixFragment
import java.io.File
import java.util.Calendar
import android.net.Uri
import android.os.SystemClock
import com.dranolix.racemanager.datamodel.SPreference
import org.junit.Before
import com.dranolix.racemanager.club.ClubApprovalFragment
import com.dranolix.racemanager.club.ClubHistoryFragment
import com.dranolix.racemanager.club.ClubLicenseManagment
import com.dranolix.racemanager.club.ClubMemberListFragment
import com.dranolix.racemanager.club.ClubWelnoLixFragment
import com.dranolix.racemanager.club.join.JoinClubMapFragment
import com.dranolix.racemanager.club.yearResult.ClubYearListFragment
import com.dranolix.racemanager.mainUI.profile.LicenseFragment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The club screens, from the home page's Clubs card on. */
@RunWith(RobolectricTestRunner::class)
class ClubTest : AppTestBase() {
    /**
     * A millisecond time far beyond the current time. It is used as an unexpired key (keyOut) and
     * club licence date, and 1_000L is used as an expired one.
     */
    private val far = 4_000_000_000_000L

    /**
     * Runs before every test, so any code that reads server time sees a value close to the
     * device's current time.
     */
    @Before
    fun clockSynced() {
        // As the clock sync at the start stores it: server time = offset + elapsed time.
        SPreference(app).putTD(System.currentTimeMillis() - SystemClock.elapsedRealtime())
    }

    /** Signs [phone] in as the phone sign-in does and registers the user. */
    private fun signIn(phone: String, name: String): UserModel = signIn(phone, name, keyOut = far)

    /** A club with [admin] as its accepted admin member. */
    private fun club(admin: UserModel, license: Long = far, count: Int = 5): ClubInfoModel {
        // The arguments are positional. The tests later read the link as Info/link, the licence
        // date as Info/license and the count as Info/licensecount.
        val club = ClubInfoModel("LOFT", "Loft Club", "", 1, "https://link", "club1", license, count)
        set("Clubs/club1/Info", club)
        set("Clubs/club1/Info/Admin/${admin.uid}", true)
        set("Clubs/club1/Parti/${admin.uid}", RacerModelSmall(admin.uid, admin.username, 1.0, 2.0, "", "", true, admin.phno))
        set("ClubsList/club1", true)
        set("UsersInClubs/${admin.uid}/club1", true)
        return club
    }

    /** Home page of AppMainActivity (as ConnectingActivity starts it), then its Clubs card. */
    private fun clubs(user: UserModel): AppCompatActivity {
        // The home screen is opened with the user passed in as "userData".
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        shell.findViewById<View>(R.id.club_card)!!.performClick()
        idle()
        return shell
    }

    /** The row's view once the list has laid it out. */
    private fun row(list: RecyclerView, row: Int): View {
        // Rows off screen have no view holder until the list lays them out. The code scrolls
        // there, then tries up to five idle passes, and the final !! fails the test if the row
        // still has none.
        list.scrollToPosition(row)
        repeat(5) { list.findViewHolderForAdapterPosition(row)?.let { return it.itemView } ?: idle() }
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    private fun clickRow(list: RecyclerView, row: Int) {
        row(list, row).performClick()
        idle()
    }

    /**
     * setQuery with submit = false changes only the text, so the filtering under test must react
     * to text changes.
     */
    private fun search(activity: AppCompatActivity, query: String) {
        (shadowOf(activity).optionsMenu.findItem(R.id.search).actionView as SearchView).setQuery(query, false)
        idle()
    }

    /** Builds the ClubActivity the app started. */
    private fun clubScreen(intent: Intent = nextActivity()): ClubActivity {
        assertEquals(ClubActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ClubActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Taps a button the user can see and use. */
    private fun click(activity: AppCompatActivity, id: Int) {
        val view = activity.findViewById<View>(id)!!
        assertTrue("${activity.resources.getResourceEntryName(id)} usable", view.isShown && view.isEnabled)
        view.performClick()
        idle()
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * Shows the user's one club, filters it by search, and opens it. The search "loft club"
     * matches "Loft Club" regardless of case.
     */
    @Test
    fun myClubsShowTheirRowsSearchAndOpenTheClub() {
        val user = signIn("+15550001", "Ann")
        club(user)
        val shell = clubs(user)
        assertTrue(shownFragment(shell, R.id.main_page_fragment_container) is MainClub)
        val list = shell.findViewById<RecyclerView>(R.id.main_club_recycle)!!
        // childCount counts rows laid out, so it drops to 0 when the search filters everything
        // out.
        assertEquals(1, list.childCount)
        assertEquals("LOFT", list.getChildAt(0).findViewById<TextView>(R.id.club_name_short)!!.text.toString())
        search(shell, "nothing")
        assertEquals(0, list.childCount)
        search(shell, "loft club")
        clickRow(list, 0)
        val club = clubScreen()
        assertTrue(shownFragment(club, R.id.club_navHost) is ClubInfoFragment)
        assertEquals("LOFT", text(club, R.id.club_name))
        assertEquals("Loft Club", text(club, R.id.club_name_full))
    }

    /**
     * A second user sees every club in ClubsList, sorted so "ACE" comes before "LOFT".
     */
    @Test
    fun joinListShowsEveryClubSortedAndOpensOne() {
        val admin = signIn("+15550001", "Ann")
        club(admin)
        set("Clubs/club2/Info", ClubInfoModel("ACE", "Ace Flyers", id = "club2"))
        set("ClubsList/club2", true)
        val user = signIn("+15550002", "Bob")
        val shell = clubs(user)
        click(shell, R.id.join_club)
        assertTrue(shownFragment(shell, R.id.main_page_fragment_container) is JoinClubFragment)
        val list = shell.findViewById<RecyclerView>(R.id.main_club_recycle)!!
        assertEquals(2, list.childCount)
        assertEquals("ACE", list.getChildAt(0).findViewById<TextView>(R.id.club_name_short)!!.text.toString())
        search(shell, "loft")
        assertEquals(1, list.childCount)
        clickRow(list, 0)
        // The opened club is the one that matched the search, not the first of the unfiltered
        // list.
        assertEquals("club1", nextActivity().getStringExtra("clubID"))
    }

    /** The share sheet the app opened last: the text it shares. */
    private fun sharedText(): String {
        // Started activities are taken from the queue until a chooser is found, so activities
        // started before the share sheet are skipped.
        var intent = shadowOf(app).nextStartedActivity
        while (intent.action != Intent.ACTION_CHOOSER) intent = shadowOf(app).nextStartedActivity
        // The shared text is the text of the intent wrapped inside the chooser.
        return intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * With this +91 number, the add button creates a club. The name typed as "loft" is stored as
     * "LOFT", and the stored link is the one shared.
     */
    @Test
    fun anAllowedNumberCreatesAClubAndSharesItsLink() {
        val user = signIn("+911111111111", "Ann")
        val shell = clubs(user)
        click(shell, R.id.add_club)
        assertTrue(shownFragment(shell, R.id.main_page_fragment_container) is MainClubAdd)
        shell.findViewById<EditText>(R.id.club_name)!!.setText("loft")
        shell.findViewById<EditText>(R.id.club_name_long)!!.setText("Loft Club")
        click(shell, R.id.create_club)
        val link = sharedText()
        // The creator is in exactly one club, so single() yields the new club's id.
        val id = (read("UsersInClubs/${user.uid}") as Map<*, *>).keys.single() as String
        assertEquals("LOFT", read("Clubs/$id/Info/name"))
        assertEquals(link, read("Clubs/$id/Info/link"))
        // The link is decoded before the check, so the query part appears as plain
        // "Type=Groups&id=".
        assertTrue(link, Uri.decode(link).contains("Type=Groups&id=$id"))
        assertEquals(true, read("Clubs/$id/Info/Admin/${user.uid}"))
        assertEquals(true, read("ClubsList/$id"))
        assertEquals(true, read("Clubs/$id/Parti/${user.uid}/profileaccepted"))
    }

    @Test
    fun ordinaryNumbersSeeNoAddButton() {
        // For this +1555 number the add button is GONE, not only disabled.
        clubs(signIn("+15550001", "Ann")).let { assertEquals(View.GONE, it.findViewById<View>(R.id.add_club)!!.visibility) }
    }

    /**
     * The member's loft is at 12.5, 77.5 with a file photo. The accepted and license flags set
     * whether the member is approved and whether their approval needs a licence.
     */
    private fun member(user: UserModel, accepted: Boolean = true, license: Boolean = false) =
        set("Clubs/club1/Parti/${user.uid}", RacerModelSmall(user.uid, user.username, 12.5, 77.5, "file:/loft.jpg", "", accepted, user.phno, license))

    /** ClubActivity as a club row opens it. */
    private fun openClub(): ClubActivity = clubScreen(Intent(app, ClubActivity::class.java).putExtra("clubID", "club1"))

    private fun shown(activity: AppCompatActivity) = shownFragment(activity, R.id.club_navHost)

    private fun menu(activity: AppCompatActivity, item: Int) {
        shadowOf(activity).clickMenuItem(item)
        idle()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(which).performClick()
        idle()
    }

    private fun dialogItem(index: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(index)
        idle()
    }

    private fun dialogMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * The current user is the +91 admin, who was signed in last. Refresh writes UsersInClubs for
     * an existing member. Adding a member by phone writes both UsersInClubs and
     * UsersInClubsManualEntry.
     */
    @Test
    fun adminMenuSharesRefreshesRecreatesTheLinkAndAddsByPhone() {
        val bob = signIn("+15550002", "Bob")
        val carl = signIn("+15550003", "Carl")
        val ann = signIn("+911111111111", "Ann")
        club(ann)
        member(bob)
        val club = openClub()
        menu(club, R.id.cluboptionshare)
        // Sharing sends the link stored in the club's Info unchanged.
        assertEquals("https://link", sharedText())
        menu(club, R.id.cluboptionRefresh)
        assertEquals(true, read("UsersInClubs/${bob.uid}/club1"))
        menu(club, R.id.recreateDynamicLink)
        val link = read("Clubs/club1/Info/link") as String
        assertTrue(link, Uri.decode(link).contains("Type=Groups&id=club1"))
        menu(club, R.id.add_parti_name)
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText(carl.phno)
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        assertEquals(true, read("UsersInClubs/${carl.uid}/club1"))
        assertEquals(true, read("UsersInClubsManualEntry/${carl.uid}/club1"))
    }

    /**
     * Each button must open its screen, and back must return to the club info screen so the next
     * button is shown. The pending member makes the request list non-empty.
     */
    @Test
    fun adminButtonsOpenTheirScreens() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+911111111111", "Ann")
        club(ann)
        member(bob, accepted = false)
        val club = openClub()
        val screens = listOf(
            R.id.give_license to ClubLicenseManagment::class.java, R.id.create_license to LicenseFragment::class.java,
            R.id.view_request to ClubApprovalFragment::class.java, R.id.view_loft to ClubApprovalFragment::class.java,
            R.id.view_history to ClubHistoryFragment::class.java, R.id.view_year_result to ClubYearListFragment::class.java,
            R.id.create_race to ClubMemberListFragment::class.java)
        for ((button, screen) in screens) {
            click(club, button)
            assertTrue("$button", screen.isInstance(shown(club)))
            // Without the back step, the next click() would fail its "usable" check on a button
            // that is no longer shown.
            club.onBackPressed()
            idle()
        }
    }

    /**
     * The member, signed in last, leaves. Their Parti entry and UsersInClubs mark are removed and
     * the club screen finishes.
     */
    @Test
    fun aMemberLeavesTheClub() {
        val ann = signIn("+15550001", "Ann")
        club(ann)
        val bob = signIn("+15550002", "Bob")
        member(bob)
        set("UsersInClubs/${bob.uid}/club1", true)
        val club = openClub()
        // The options row is shown only to members, which is where the leave item lives.
        assertTrue(club.findViewById<View>(R.id.options_scroll_view)!!.isShown)
        menu(club, R.id.cluboptionleave)
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        assertEquals(null, read("Clubs/club1/Parti/${bob.uid}"))
        assertEquals(null, read("UsersInClubs/${bob.uid}/club1"))
        assertTrue(club.isFinishing)
    }

    /**
     * A non-member's request stores the loft fix, a photo, a flag saying no licence is needed, and
     * UsersInClubs. It also records a notification for the admin, then returns to club info.
     */
    @Test
    fun aUserAsksToJoinWithLoftLocationAndPhoto() {
        val ann = signIn("+15550001", "Ann")
        club(ann)
        val bob = signIn("+15550002", "Bob")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val club = openClub()
        click(club, R.id.join_club)
        assertTrue(shown(club) is JoinClubMapFragment)
        // The host's GPS (the LocationManager of the application the club screen's location client was made with) fixes the loft.
        val gps = club.getViewModel().getApplication<Application>().getSystemService(LocationManager::class.java)!!
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.5; longitude = 77.5; accuracy = 5f; time = System.currentTimeMillis()
        })
        idle()
        click(club, R.id.take_photo)
        val camera = shown(club)!!
        assertTrue(camera is ZalsaLixFragment)
        // The camera screen is opened with type 3, and the fix's latitude passed as a string.
        assertEquals(3, camera.requireArguments().getInt("type"))
        assertEquals("12.5", camera.requireArguments().getString("lat"))
        // The camera screen (its own job) hands the loft photo back as the code takes it, then closes.
        val photo = File(folder.root, "loft.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val nav = NavHostFragment.findNavController(camera)
        // The result goes into the previous entry's savedStateHandle under "PhotoUri", where the
        // map screen reads it after the pop.
        nav.previousBackStackEntry!!.savedStateHandle["PhotoUri"] =
            CameraCaptureDataClass(Uri.fromFile(photo), System.currentTimeMillis(), 12.5, 77.5, 3)
        nav.popBackStack()
        idle()
        val request = read("Clubs/club1/Parti/${bob.uid}") as Map<*, *>
        assertEquals(false, request["profileaccepted"])
        assertEquals(12.5, request["loftlocationlat"])
        // Bob's key already runs as far as the club's licence: he needs none of the club's.
        assertEquals(false, request["requirelicense"])
        assertTrue((request["loftimage"] as String).isNotEmpty())
        assertEquals(true, read("UsersInClubs/${bob.uid}/club1"))
        // The request message is checked in the notifications.json file under the test's temporary
        // folder.
        assertTrue(File(folder.root, "notifications.json").readText().contains("Bob has sent you loft approval request"))
        // Once joined, the waiting dialog and the map screen close.
        assertTrue(shown(club) is ClubInfoFragment)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // While the request waits, the club and its licence card show, but not the members' options row.
        assertTrue(club.findViewById<View>(R.id.club_name)!!.isShown)
        assertTrue(club.findViewById<View>(R.id.license_info_card)!!.isShown)
        assertEquals(View.INVISIBLE, club.findViewById<View>(R.id.options_scroll_view)!!.visibility)
    }

    /**
     * view_request opens ClubApprovalFragment, and its item list holds the pending requests.
     */
    private fun approvals(club: ClubActivity): RecyclerView {
        click(club, R.id.view_request)
        return (shown(club) as ClubApprovalFragment).binding.itemList
    }

    /**
     * Approving a request that needs a licence lowers licensecount from 5 to 4. It also sets the
     * member's keyOut to the club's licence date. Signing the member in again then makes them the
     * current user, who sees the loft approved.
     */
    @Test
    fun adminApprovesARequestThatNeedsALicenceAndTheMemberSeesTheLoftApproved() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+15550001", "Ann")
        club(ann, count = 5)
        member(bob, accepted = false, license = true)
        val row = approvals(openClub()).getChildAt(0)
        // The new_user mark is visible on the row of a member who has not been accepted yet.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.new_user)!!.visibility)
        row.findViewById<View>(R.id.accept)!!.performClick()
        idle()
        assertEquals(true, read("Clubs/club1/Parti/${bob.uid}/profileaccepted"))
        assertEquals(4L, read("Clubs/club1/Info/licensecount"))
        assertEquals(far, read("Users/${bob.uid}/keyOut"))

        signIn(bob.phno, bob.username)
        val club = openClub()
        click(club, R.id.view_loft)
        val loft = (shown(club) as ClubApprovalFragment).binding
        assertEquals("APPROVED", loft.emptyText.text.toString())
        // The loft coordinates come from the member entry written with 12.5 and 77.5.
        assertEquals("Lat-12.5, Lon- 77.5", loft.titleText.text.toString())
    }

    /**
     * With licensecount 0, approval shows the no-spare-licence message. Neither the member's
     * acceptance nor the count changes.
     */
    @Test
    fun approvalWithoutASpareLicenceIsRefused() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+15550001", "Ann")
        club(ann, count = 0)
        member(bob, accepted = false, license = true)
        approvals(openClub()).getChildAt(0).findViewById<View>(R.id.accept)!!.performClick()
        idle()
        assertTrue(dialogMessage().startsWith("You dont't have any spare license"))
        assertEquals(false, read("Clubs/club1/Parti/${bob.uid}/profileaccepted"))
        assertEquals(0L, read("Clubs/club1/Info/licensecount"))
    }

    /**
     * Eleven members, u10 to u20, plus the admin make 12 rows. Row 1 is M10, whose menu's first
     * item toggles the Admin mark on and off.
     */
    @Test
    fun adminMakesAMemberAdminFromTheMembersList() {
        val ann = signIn("+15550001", "Ann")
        club(ann)
        // The phone of each member is "+155500" followed by its number, for example "+15550010"
        // for u10.
        val members = (10..20).map { UserModel("u$it", "M$it", "+155500$it") }
        members.forEach { member(it) }
        val club = openClub()
        click(club, R.id.show_more_parti)
        val list = (shown(club) as ClubWelnoLixFragment).binding.raceInfoDetailedRecycle
        assertEquals(12, list.adapter!!.itemCount)
        fun memberMenu(): ShadowAlertDialog {
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("M10", row.findViewById<TextView>(R.id.user_name)!!.text.toString())
            row.findViewById<View>(R.id.adminclick)!!.performClick()
            idle()
            return shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        }
        fun adminShown() = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.admin_text)!!.visibility
        memberMenu().clickOnItem(0)
        idle()
        assertEquals(true, read("Clubs/club1/Info/Admin/u10"))
        assertEquals(View.VISIBLE, adminShown())
        val menu = memberMenu()
        // Once the member is an admin, the first item reads "Remove Admin", so the same index
        // undoes the change.
        assertEquals("Remove Admin", menu.items[0].toString())
        menu.clickOnItem(0)
        idle()
        assertEquals(null, read("Clubs/club1/Info/Admin/u10"))
        assertEquals(View.GONE, adminShown())
    }

    /**
     * OK on the member list starts CreateRace for a result with the club id. The result returns
     * the new race's id under "clubId". Members are then added to the race's Parti and
     * UsersInRaces, the race is linked under the club, and partiVer is set to 1.
     */
    @Test
    fun adminCreatesARaceForTheClubMembers() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+15550001", "Ann")
        club(ann)
        member(bob)
        set("UsersToken/${bob.uid}", "token-b")
        val club = openClub()
        click(club, R.id.create_race)
        assertTrue(shown(club) is ClubMemberListFragment)
        click(club, R.id.ok)
        val request = shadowOf(club).nextStartedActivityForResult
        assertEquals(CreateRace::class.java.name, request.intent.component!!.className)
        assertEquals("club1", request.intent.getStringExtra("clubID"))
        // CreateRace (its own job) saves the race and hands its id back.
        set("Races/race9/Info", RaceModelNew(id = "race9", name = "Club Cup", admins = listOf(ann.uid)))
        // A racer the race already holds keeps its own entry.
        set("Races/race9/Parti/${ann.uid}/username", "Ann at the race")
        // The result is sent back with the request's own intent, so it matches the pending
        // request.
        shadowOf(club).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("clubId", "race9"))
        idle()
        // The admin takes part too (SPreference.getAdminParticipateInRace).
        assertEquals(setOf(ann.uid, bob.uid), (read("Races/race9/Parti") as Map<*, *>).keys)
        // The admin's entry already in the race is kept, not overwritten by the club's copy.
        assertEquals("Ann at the race", read("Races/race9/Parti/${ann.uid}/username"))
        assertEquals(true, read("UsersInRaces/${bob.uid}/race9"))
        assertEquals(true, read("Clubs/club1/Races/race9"))
        assertEquals(1L, read("Races/race9/Info/partiVer"))
    }

    /**
     * A licence date of 1_000L is long past, so creating a member race shows the expiry message
     * and stays on club info.
     */
    @Test
    fun anExpiredClubLicenceBlocksTheMemberRace() {
        val ann = signIn("+15550001", "Ann")
        club(ann, license = 1_000L)
        val club = openClub()
        click(club, R.id.create_race)
        assertEquals("Club License has expired. Contact developer", dialogMessage())
        assertTrue(shown(club) is ClubInfoFragment)
    }

    /**
     * The history shows the club's race and opens it. On long-click, dialog item 2 followed by a
     * positive confirm deletes the whole race node.
     */
    @Test
    fun clubHistoryListsTheClubRacesOpensAndDeletesOne() {
        val ann = signIn("+15550001", "Ann")
        club(ann)
        set("Races/race1/Info", RaceModelNew(id = "race1", name = "Club Cup", clubName = "LOFT", raceDate = 1_700_000_000_000, admins = listOf(ann.uid)))
        set("Clubs/club1/Races/race1", true)
        val club = openClub()
        click(club, R.id.view_history)
        idle()
        assertTrue(shown(club) is ClubHistoryFragment)
        val list = club.findViewById<RecyclerView>(R.id.main_history_recycle)!!
        assertEquals(1, list.adapter!!.itemCount)
        clickRow(list, 0)
        assertEquals("race1", nextActivity().getParcelableExtra<RaceModelNew>("raceData")!!.id)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        dialogItem(2)
        dialogButton(android.app.AlertDialog.BUTTON_POSITIVE)
        assertEquals(null, read("Races/race1"))
    }

    /**
     * A licence key stored with the club it belongs to, a new date and a count of 3.
     */
    private fun licence(key: String, clubId: String, date: Long) =
        set("License/$key", mapOf("clubid" to clubId, "date" to date, "count" to 3))

    /**
     * Types the key and runs the lookup. The screen is returned so the caller can continue on it.
     */
    private fun lookUp(club: ClubActivity, key: String): ClubLicenseManagment {
        val screen = shown(club) as ClubLicenseManagment
        screen.binding.licenseSearch.setText(key)
        click(club, R.id.lic_button)
        return screen
    }

    /**
     * Redeeming a key for this club sets the admin's and the member's keyOut, and the club's
     * licence, to the key's date. The count ends at 1 and the key is removed.
     */
    @Test
    fun adminRedeemsALicenceKeyWrittenForTheClub() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+15550001", "Ann")
        club(ann, count = 0)
        member(bob)
        set("Users/${bob.uid}/keyOut", 1_000L)
        licence("KEY1", "club1", far + 1)
        val club = openClub()
        click(club, R.id.give_license)
        lookUp(club, "KEY1")
        click(club, R.id.lic_final_ok)
        assertTrue(dialogMessage().startsWith("License Upgrading Success"))
        assertEquals(far + 1, read("Users/${bob.uid}/keyOut"))
        assertEquals(far + 1, read("Users/${ann.uid}/keyOut"))
        assertEquals(far + 1, read("Clubs/club1/Info/license"))
        assertEquals(1L, read("Clubs/club1/Info/licensecount"))
        assertEquals(null, read("License/KEY1"))
    }

    /**
     * A key for another club gives a mismatch message, and an unknown key gives a not-found
     * message. The final OK stays hidden, and neither the club's licence nor the key changes.
     */
    @Test
    fun aLicenceKeyForAnotherClubOrAnUnknownKeyIsRefused() {
        val ann = signIn("+15550001", "Ann")
        club(ann, count = 0)
        licence("KEY2", "club2", far + 1)
        val club = openClub()
        click(club, R.id.give_license)
        lookUp(club, "KEY2")
        assertEquals("License  mismatch", dialogMessage())
        lookUp(club, "NOKEY")
        assertEquals("Can't find this license ", dialogMessage())
        assertEquals(View.GONE, club.findViewById<View>(R.id.lic_final_ok)!!.visibility)
        assertEquals(far, read("Clubs/club1/Info/license"))
        // The count comes back as 3L because database numbers are read as Long.
        assertEquals(mapOf("clubid" to "club2", "date" to far + 1, "count" to 3L), read("License/KEY2"))
    }

    /** A published race of the club with accepted results of [fast] and [slow] in category A. */
    private fun racedYear(fast: UserModel, slow: UserModel, year: Int) {
        val race = RaceModelNew(id = "race1", name = "Club Cup", clubName = "LOFT", raceDate = 1_700_000_000_000, admins = listOf(fast.uid),
            points = 2, status = 4, cat = mapOf("A" to CatModel(idRef = "A", name = "A")))
        set("Races/race1/Info", race)
        set("Races/race1/Info/Years", "club1/$year")
        // Both users are accepted participants of race1.
        for (user in listOf(fast, slow)) set("Races/race1/Parti/${user.uid}", RacerModelSmall(user.uid, user.username, profileaccepted = true))
        set("Races/race1/Result/r1", FinalResultModelNew(idRef = "r1", uid = slow.uid, cat = "A", accepted = 2, velocity = 1200.0))
        set("Races/race1/Result/r2", FinalResultModelNew(idRef = "r2", uid = fast.uid, cat = "A", accepted = 2, velocity = 1300.0))
        set("Races/race2/Info", race.copy(id = "race2", name = "Autumn Cup"))
        set("Clubs/club1/Races/race1", true)
        set("Clubs/club1/Races/race2", true)
    }

    /**
     * In the year's points, the faster member ranks first with 2 points and the other has 1, with
     * the race worth 2 points. A member's row opens one row per race. Adding race2 to the year
     * writes its Years value.
     */
    @Test
    fun yearPointsRankMembersByVelocityAndAdminAddsARaceToTheYear() {
        val bob = signIn("+15550002", "Bob")
        val ann = signIn("+15550001", "Ann")
        club(ann)
        member(bob)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        racedYear(ann, bob, year)
        val club = openClub()
        click(club, R.id.view_year_result)
        val years = club.findViewById<RecyclerView>(R.id.recycle_view_year_list)!!
        // The year list's position is the year minus 2022.
        years.findViewHolderForAdapterPosition(year - 2022)!!.itemView.findViewById<View>(R.id.year_card)!!.performClick()
        idle()
        val points = (shown(club) as ClubOverAllResultFragment).binding.pointsRecycle
        assertEquals(2, points.adapter!!.itemCount)
        val first = points.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann", first.findViewById<TextView>(R.id.user_name_points)!!.text.toString())
        assertEquals("2", first.findViewById<TextView>(R.id.total_points)!!.text.toString())
        // The second row, the slower member, shows 1 point.
        assertEquals("1", points.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.total_points)!!.text.toString())

        // A member's row opens the member's points, a row per race.
        first.performClick()
        idle()
        val memberRaces = (shown(club) as PartiSpecificPointsFragment).binding.recycleView
        assertEquals(1, memberRaces.adapter!!.itemCount)
        // The rows start below the header.
        assertTrue(memberRaces.top >= (shown(club) as PartiSpecificPointsFragment).binding.resultPoints.root.bottom)
        assertEquals("Club Cup", row(memberRaces, 0).findViewById<TextView>(R.id.race_title)!!.text.toString())
        // Its menu offers the share action.
        val menu = org.robolectric.fakes.RoboMenu(club)
        club.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu)
        assertNotNull(menu.findItem(R.id.share))
        club.onBackPressed()
        idle()

        click(club, R.id.view_race_list)
        assertTrue(shown(club) is RaceListForPointsFragment)
        click(club, R.id.add_race)
        assertTrue(shown(club) is SelectRaceForPointsFragment)
        val races = club.findViewById<RecyclerView>(R.id.recycle_view)!!
        assertEquals(2, races.adapter!!.itemCount)
        // The order of the select list is not fixed, so race2's row is found by its id in the
        // adapter's current list.
        val row = (0..1).first { (races.adapter as RaceListAdapter2).differ.currentList[it].let { r -> (r as RaceModelNew).id == "race2" } }
        clickRow(races, row)
        click(club, R.id.submit)
        assertEquals("club1/$year", read("Races/race2/Info/Years"))
    }

    /**
     * The year-result settings screen opens from an admin menu item shown on the year list.
     */
    @Test
    fun yearResultSettingsOpenFromTheAdminMenu() {
        val ann = signIn("+15550001", "Ann")
        club(ann)
        val club = openClub()
        click(club, R.id.view_year_result)
        menu(club, R.id.option_year_result_setting)
        idle()
        assertTrue(shown(club) is YearResultSettingsFragment)
    }
}
