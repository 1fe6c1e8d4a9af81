/*
 * Robolectric tests that drive a started race through arrival approval, the results board, result
 * detail and image, tag entry, flying-time arithmetic, the velocity calculator and the points
 * screens, reading and writing the race's Firebase nodes through AppTestBase's set and read. The
 * @Before step signs Ann in, writes the race Info with `race` and adds three participants at known
 * loft latitudes. `arrive` pushes pending results with an uploaded photo. `openRace` goes from
 * AppMainActivity to a built RaceActivity and waits for its results to load. Arrivals are written
 * before `openRace` so the race screen loads them, and `accepted` needs an already opened race
 * because it reads the view model's loaded racers.
 */
package com.dranolix.racemanager

import adapters.CategoryColorViewHolder
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.BirdInfoModelRace
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.FinalResultModelNew
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.mainUI.home.MainHomePageFragment
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.approval.FendaVelFragment
import com.dranolix.racemanager.races.image.RaceImageFullScreenFragment
import com.dranolix.racemanager.races.myRequest.MyRequestFragment
import com.dranolix.racemanager.races.points.RaceOverallPointsFragment
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment
import com.dranolix.racemanager.races.prideVan.PrideVanFragment
import com.dranolix.racemanager.races.result.RaceResultFragment
import com.dranolix.racemanager.races.resultDetail.ResultDetailFragment
import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import app.ui.birds.BirdDetailsDialogFragment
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
import java.io.ByteArrayOutputStream
import java.util.Locale

/** On a started race: approving arrivals, results, velocity and flying time, points. */
@RunWith(RobolectricTestRunner::class)
class RaceResultsTest : AppTestBase() {
    lateinit var user: UserModel
    /**
     * Every arrival time is `start` plus whole multiples of `hour`, so stored total times come out
     * in round hours, e.g. `start + hour` gives totaltime 3600 seconds.
     */
    val start = 1_710_034_200_000L // 2024-03-10 07:00 at GMT+5:30
    /**
     * Milliseconds; the flying-time assertions compare getFlyingMinutesBetween's result against
     * multiples of this, so that result is in milliseconds too.
     */
    val hour = 3_600_000L
    /**
     * Minutes after midnight (360 / 60 = 6, 1140 / 60 = 19). The race gets two copies, one for
     * each day, which the flying-time test needs for arrivals on the following day.
     */
    val window = FlyingTimeDataModel(360, 1140) // 06:00-19:00 each day
    // The Room cache of participants outlives a test: each test has a race of its own.
    val raceId = "race" + System.nanoTime()

    @Before
    fun raceWithRacers() {
        // Signs in as the user whose uid is used for Ann's participant row and for the race
        // membership below.
        user = signIn("+15550300", "Ann", keyOut = Long.MAX_VALUE)
        // Writes the default Info. Later calls to `race` with an edit overwrite the whole Info
        // node, not a single field.
        race { }
        // Bob's and Cid's lofts are the same distance from the liberation point, Ann's further.
        for ((id, name, lat) in listOf(Triple(user.uid, "Ann", 12.5), Triple("b", "Bob", 12.3), Triple("c", "Cid", 12.3)))
            set("Races/$raceId/Parti/$id", RacerModelSmall(uid = id, username = name, loftlocationlat = lat, loftlocationlon = 77.0))
        set("UsersInRaces/${user.uid}/$raceId", true)
    }

    /** The started race (category A from 07:00, velocity in km/h, 3 points) as its Info stands, changed by [edit]. */
    private fun race(edit: RaceModelNew.() -> Unit) = set("Races/$raceId/Info", RaceModelNew(id = raceId, name = "Spring Cup",
        admins = listOf(user.uid), status = 2, cat = mapOf("A" to CatModel(idRef = "A", name = "A", raceStartTime = start, status = 2)),
        velocityUnit = RaceModelNew.VELOCITY_KMPH, libLat = 12.0, libLon = 77.0, flyingTime = listOf(window, window), points = 3).apply(edit))

    /** A timed arrival as the camera consumer (core.CredentialHelper kind 3) pushes it, its photo uploaded: pending approval. */
    private fun arrive(uid: String, time: Long): FinalResultModelNew {
        // `push()` creates a new unique key under Result. That key is reused as the photo's
        // storage path, so each arrival's image sits under its own result id.
        val ref = FirebaseDatabase.getInstance().getReference("Races/$raceId/Result").push()
        val photo = FirebaseStorage.getInstance().getReference("images/Races/$raceId/${ref.key}")
        // The bytes are a real 8x8 PNG, so they decode. The approval test relies on this when it
        // checks that the loaded drawable is a BitmapDrawable.
        photo.putBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        // accepted = 1 is the pending state shown on the approval list. The first test shows that
        // accept turns it into 2 and reject into 3.
        return FinalResultModelNew(idRef = ref.key!!, image = photo.downloadUrl.result.toString(), timefinished = time, accepted = 1, uid = uid, cat = "A")
            .also { ref.setValue(it) }
    }

    /** Arrivals accepted with their loft distance, then timed by the race view model's saveResult. */
    private fun accepted(race: RaceActivity, vararg arrivals: Pair<String, Long>) {
        // Throws if the racers have not loaded yet, so this must run after `openRace`, which waits
        // for the race's results.
        val lofts = race.viewModel.racersLiveData.value!!
        val results = arrivals.map { (uid, time) ->
            arrive(uid, time).apply {
                accepted = 2
                // Uses the view model's own distance formula from the loft latitude to the
                // liberation point (12.0, 77.0). Bob and Cid, both at 12.3, therefore get equal
                // distances.
                distance = race.viewModel.distanceMeters(lofts[uid]!!.loftlocationlat, 77.0, 12.0, 77.0)
                set("Races/$raceId/Result/$idRef", this)
            }
        }
        // saveResult runs only after every result row is written, always for category A.
        results.forEach { race.viewModel.saveResult(it, "A") }
        idle()
    }

    /** AppMainActivity as ConnectingActivity starts it, the home race row (a published race: the history's), then RaceActivity. */
    private fun openRace(published: Boolean = false): RaceActivity {
        // The "userData" extra carries the signed-in user, as the main activity expects.
        val shell = Robolectric.buildActivity(AppMainActivity::class.java,
            Intent(app, AppMainActivity::class.java).putExtra("userData", user)).setup().get()
        idle()
        val home = shownFragment(shell, R.id.main_page_fragment_container) as MainHomePageFragment
        // A published race is reached through the history list ("view all"), not the home race
        // list.
        if (published) {
            home.binding.root.findViewById<View>(R.id.view_all)!!.performClick()
            idle()
            row(shell.findViewById(R.id.main_history_recycle)!!, 0).performClick()
        } else home.binding.raceListRecycle.getChildAt(0).performClick()
        idle()
        // `nextActivity()` is the intent the clicked row started; building RaceActivity from it
        // reproduces the real launch.
        val race = Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get()
        // The participants come through the Room cache (RaceWelnoLix) on its own threads.
        idle { race.viewModel.resultListLive.value != null }
        return race
    }

    /**
     * Clicks and returns whatever fragment is then in race_fragment_container, cast to T. It fails
     * with ClassCastException if another screen shows. `inScreen` limits the lookup to one
     * fragment's view when ids repeat.
     */
    private inline fun <reified T : Fragment> RaceActivity.click(id: Int, inScreen: View = window.decorView): T {
        inScreen.findViewById<View>(id)!!.performClick()
        idle()
        return shownFragment(this, R.id.race_fragment_container) as T
    }

    /** The row at [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling binds the holder first; `findViewHolderForAdapterPosition` returns null for a
        // position that is not laid out, and the `!!` would throw.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Recursively gathers the text of visible TextViews, EditTexts included. Views that are not
     * VISIBLE drop their whole subtree, so `containsAll` checks ignore hidden labels.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Converts m/s to km/h (×3.6) with three decimals. Locale.US keeps the dot separator, e.g. 10
     * m/s gives "36.000 Km/hr".
     */
    private fun kmh(metresPerSecond: Double) = String.format(Locale.US, "%.3f Km/hr", metresPerSecond * 3.6)

    @Test
    fun adminApprovesTwoRejectsOneThenResultsRankThemWithDetailAndImage() {
        // Bob, Cid and Ann arrive one, two and three hours after the 07:00 start, all inside the
        // day's window.
        arrive("b", start + hour)
        arrive("c", start + 2 * hour)
        arrive(user.uid, start + 3 * hour)
        val race = openRace()
        val approval = race.click<FendaVelFragment>(R.id.view_request)
        val list = approval.binding.recyclerView
        // Each accept or reject removes the row, so position 0 is always the next pending arrival,
        // in the order Bob, Cid, Ann.
        for ((name, button) in listOf("Bob" to R.id.accept, "Cid" to R.id.reject, "Ann" to R.id.accept)) {
            val first = row(list, 0)
            assertEquals(name, first.findViewById<TextView>(R.id.profile_name)!!.text.toString())
            // The uploaded photo is shown (Glide loaded it), with no upload error.
            val shown = (list.findViewHolderForAdapterPosition(0) as CategoryColorViewHolder).binding
            assertEquals(View.GONE, shown.uploadError.visibility)
            assertTrue(shown.loftImage.drawable is BitmapDrawable)
            first.findViewById<View>(button)!!.performClick()
            idle()
        }
        // All three decisions leave no pending row.
        assertEquals(0, list.adapter!!.itemCount)
        val results = read("Races/$raceId/Result") as Map<*, *>
        val byUid = results.values.map { it as Map<*, *> }.associateBy { it["uid"] }
        // Accepted is 2 and rejected is 3, read per uid from the stored results.
        assertEquals(listOf(2L, 3L, 2L), listOf("b", "c", user.uid).map { byUid[it]!!["accepted"] })
        val bob = byUid["b"]!!
        // Total time is in seconds: 07:00 to 08:00 is 3600.
        assertEquals(3600L, bob["totaltime"])
        // Velocity is stored as metres per second, distance divided by totaltime.
        assertEquals(bob["distance"] as Double / 3600, bob["velocity"] as Double, 1e-9)

        race.onBackPressed()
        idle()
        val board = race.click<RaceResultFragment>(R.id.view_result)
        val top = board.requireView()
        assertEquals("Bob", top.findViewById<TextView>(R.id.name_first)!!.text.toString())
        assertEquals(kmh(bob["velocity"] as Double), top.findViewById<TextView>(R.id.velocity_first)!!.text.toString())
        // Cid was rejected, so Ann takes second place. Her loft is further (0.5 degrees against
        // 0.3), but her three hours make her slower than Bob.
        assertEquals("Ann", top.findViewById<TextView>(R.id.name_second)!!.text.toString())

        val detail = race.click<ResultDetailFragment>(R.id.first_layout, top)
        // The detail shows name, velocity, the one-hour flight formatted as "01H:00M:00S" and the
        // place "1".
        assertTrue(texts(detail.requireView()).containsAll(listOf("Bob", kmh(bob["velocity"] as Double), "01H:00M:00S", "1")))
        val image = race.click<RaceImageFullScreenFragment>(R.id.image, detail.requireView())
        assertEquals("Velocity - " + kmh(bob["velocity"] as Double), image.requireView().findViewById<TextView>(R.id.velocity)!!.text.toString())
        // "change Result Image?" goes on to that same image screen of the result.
        race.onBackPressed()
        idle()
        // Opens the "change Result Image?" dialog from the detail; the confirm below must lead to
        // the image screen.
        race.click<ResultDetailFragment>(R.id.imageButton, detail.requireView())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shownFragment(race, R.id.race_fragment_container) is RaceImageFullScreenFragment)
    }

    @Test
    fun anArrivalOfTheOtherCategoryKeepsItsCategoryAndLiberationOnApproval() {
        // Category B starts an hour after A. This replaces the whole Info with A and B both
        // present.
        race { cat = cat + ("B" to CatModel(idRef = "B", name = "B", raceStartTime = start + hour, status = 2)) }
        val arrival = arrive("b", start + 3 * hour)
        set("Races/$raceId/Result/${arrival.idRef}/cat", "B")
        val race = openRace()
        // The race home shows category A; the row's chips show the arrival's own B checked.
        assertEquals("A", race.viewModel.catLiveData.value!!.idRef)
        val list = race.click<FendaVelFragment>(R.id.view_request).binding.recyclerView
        row(list, 0).findViewById<View>(R.id.accept)!!.performClick()
        idle()
        val stored = read("Races/$raceId/Result/${arrival.idRef}") as Map<*, *>
        assertEquals("B", stored["cat"])
        // Timed from B's liberation: two hours, not A's three.
        assertEquals(7200L, stored["totaltime"])
        assertEquals(stored["distance"] as Double / 7200, stored["velocity"] as Double, 1e-9)
        // Bob's bird linked to the result: moving the result to A on the board unlinks Bob's bird.
        set("Races/$raceId/Birds/b/k1", BirdInfoModelRace(ringno = "IND-100", year = 2023, cat = "B", resid = arrival.idRef).toSmall())
        set("Races/$raceId/Result/${arrival.idRef}/birdID", "k1")
        race.onBackPressed()
        idle()
        val group = race.findViewById<ViewGroup>(R.id.category_group)!!
        (0 until group.childCount).map { group.getChildAt(it) as TextView }.first { it.text == "B" }.performClick()
        idle()
        // A long click on the first place opens the options dialog, whose first item moves the
        // result to the other category.
        race.click<RaceResultFragment>(R.id.view_result).requireView().findViewById<View>(R.id.first_layout)!!.performLongClick()
        val options = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Change to A", options.items[0].toString())
        options.clickOnItem(0)
        idle()
        assertEquals("A", read("Races/$raceId/Result/${arrival.idRef}/cat"))
        // After moving to A, the bird's resid is gone.
        assertNull(read("Races/$raceId/Birds/b/k1/resid"))
    }

    @Test
    fun tagDetailsSheetStoresTheTypedTagsAndRefusesAnEmptyForm() {
        val arrival = arrive("b", start + hour)
        val race = openRace()
        val list = race.click<FendaVelFragment>(R.id.view_request).binding.recyclerView
        row(list, 0).findViewById<View>(R.id.tag_info)!!.performClick()
        idle()
        // The tag sheet is found by the fragment tag "dialog".
        val sheet = race.supportFragmentManager.findFragmentByTag("dialog") as BirdDetailsDialogFragment
        sheet.binding.submitButton.performClick()
        idle()
        // An empty form only sets the error; the result's ir keeps its default empty value.
        assertEquals("Empty", sheet.binding.innerTagInput.error.toString())
        assertEquals("", read("Races/$raceId/Result/${arrival.idRef}/ir"))
        sheet.binding.innerTagInput.setText("IN-77")
        sheet.binding.outerTagInput.setText("OR-5")
        sheet.binding.submitButton.performClick()
        idle()
        val stored = read("Races/$raceId/Result/${arrival.idRef}") as Map<*, *>
        // Both typed tags are written to the result as ir and or.
        assertEquals(listOf("IN-77", "OR-5"), listOf(stored["ir"], stored["or"]))
    }

    @Test
    fun smartApprovalRefusesAnInnerTagAlreadyAccepted() {
        arrive("b", start + hour)
        val cid = arrive("c", start + 2 * hour)
        val race = openRace()
        val approval = race.click<FendaVelFragment>(R.id.view_request)
        // The menu option turns on manual inner-tag entry after its confirm dialog.
        shadowOf(race).clickMenuItem(R.id.option_inner_tag_man)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val list = approval.binding.recyclerView
        for (name in listOf("Bob", "Cid")) {
            val first = row(list, 0)
            assertEquals(name, first.findViewById<TextView>(R.id.profile_name)!!.text.toString())
            // Bob and Cid are given the same inner tag "77", so the second accept hits the
            // duplicate check.
            first.findViewById<EditText>(R.id.inner_tag_man)!!.setText("77")
            first.findViewById<View>(R.id.inner_tag_man_add)!!.performClick()
            idle()
            first.findViewById<View>(R.id.accept)!!.performClick()
            idle()
        }
        // Cid's photo shows the ring Bob's accepted (earlier) arrival already holds: it stays pending.
        assertEquals("Already Tag Accepted", row(list, 0).findViewById<EditText>(R.id.inner_tag_man)!!.error.toString())
        // Cid's arrival stays at 1, pending.
        assertEquals(1L, read("Races/$raceId/Result/${cid.idRef}/accepted"))
        assertEquals(1, list.adapter!!.itemCount)
        // A delay picked for the row (2 birds, 5 s) is still shown after inner tags are added.
        val cidRow = row(list, 0)
        cidRow.findViewById<View>(R.id.bird_detail)!!.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        picker.findViewById<NumberPicker>(R.id.num_picker)!!.value = 2
        picker.findViewById<EditText>(R.id.delay_time)!!.setText("5")
        picker.findViewById<View>(R.id.ok)!!.performClick()
        for (tag in listOf("88", "89")) {
            cidRow.findViewById<EditText>(R.id.inner_tag_man)!!.setText(tag)
            cidRow.findViewById<View>(R.id.inner_tag_man_add)!!.performClick()
        }
        // Two birds and a 5-second delay, exactly as picked in the dialog.
        assertEquals("Nos Bird- 2; Delay-5 Sec", cidRow.findViewById<TextView>(R.id.bird_detail)!!.text.toString())
    }

    @Test
    fun ownArrivalOpensMyRequestAndAnotherRacersNameTheTagGallery() {
        arrive(user.uid, start + hour)
        arrive("b", start + 2 * hour)
        val race = openRace()
        // The own arrival's row (item_race_images_self) opens the request page, another racer's name his gallery.
        fun homeRow(own: Boolean) = race.findViewById<RecyclerView>(R.id.recycle)!!.let { list ->
            (0 until list.adapter!!.itemCount).map { row(list, it) }.first { (it.findViewById<View>(R.id.upload_layout) != null) == own }
        }
        homeRow(true).findViewById<View>(R.id.image)!!.performClick()
        idle()
        val request = shownFragment(race, R.id.race_fragment_container) as MyRequestFragment
        // The request page shows the pending status and the count "1 / 1" of the single own
        // arrival.
        assertTrue(texts(request.requireView()).containsAll(listOf("PENDING", "1 / 1")))
        race.onBackPressed()
        idle()
        homeRow(false).findViewById<View>(R.id.name)!!.performClick()
        idle()
        // The gallery is a child fragment of a shown fragment, so the child managers are searched;
        // `single()` also asserts that exactly one exists.
        val gallery = race.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PrideVanFragment>().single()
        // The gallery holds Bob's one photo.
        assertEquals(1, gallery.binding.photoList.adapter!!.itemCount)
    }

    @Test
    fun flyingTimeCountsEachDaysWindowOnly() {
        val race = openRace()
        val vm = race.viewModel
        // 07:00-19:00 on the start day and 06:00-09:00 the next: 15 hours.
        assertEquals(15 * hour, vm.getFlyingMinutesBetween(start, start + 26 * hour, null))
        // Arrivals outside every window count up to the window's end: after 19:00, and before 06:00 the next day.
        assertEquals(12 * hour, vm.getFlyingMinutesBetween(start, start + 14 * hour, null))
        // Start + 22 h is 05:00 the next day, before the 06:00 opening, so nothing is added: still
        // 12 hours.
        assertEquals(12 * hour, vm.getFlyingMinutesBetween(start, start + 22 * hour, null))
        // Without windows every day counts whole: 23:00 to 01:00 is two hours across midnight.
        assertEquals(2 * hour, vm.getFlyingMinutesBetween(start + 16 * hour, start + 18 * hour, emptyList<FlyingTimeDataModel>()))
        // saveResult uses the race's own two windows, so the 09:00 next-day arrival gets the 15
        // hours worked out above.
        accepted(race, "b" to start + 26 * hour)
        val bob = (read("Races/$raceId/Result") as Map<*, *>).values.single() as Map<*, *>
        // 15 × 3600 = 54000 seconds.
        assertEquals(15 * 3600L, bob["totaltime"])
        assertEquals(bob["distance"] as Double / (15 * 3600), bob["velocity"] as Double, 1e-9)
    }

    @Test
    fun equalVelocitiesRankTheEarlierArrivalFirst() {
        val race = openRace()
        // Both lofts are as far; both arrivals come after 19:00, so both flew the same 12 hours.
        accepted(race, "b" to start + 13 * hour, "c" to start + 12 * hour + hour / 2)
        val top = race.click<RaceResultFragment>(R.id.view_result).requireView()
        assertEquals(listOf("Cid", "Bob"), listOf(R.id.name_first, R.id.name_second).map { top.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun calculatorFromTheRaceDetailTimesARacer() {
        val race = openRace()
        // The toolbar opens the race detail page, which holds the participant list.
        val detail = race.click<Fragment>(R.id.toolbar_layout)
        val racers = detail.requireView().findViewById<RecyclerView>(R.id.parti_recycle_view)!!
        val bob = (0 until racers.adapter!!.itemCount).map { row(racers, it) }
            .first { texts(it).contains("Bob") }
        bob.findViewById<View>(R.id.adminclick)!!.performClick()
        idle()
        // Item 4 of the participant's admin dialog opens the velocity calculator for that racer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        idle()
        val calculator = shownFragment(race, R.id.race_fragment_container) as RaceVelocityCalculatorFragment
        val v = calculator.requireView()
        v.findViewById<View>(R.id.date)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 2, 10) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The arrival is typed as 08:00:00 on the start day, one hour after the 07:00 start.
        for ((id, value) in listOf(R.id.hour to "8", R.id.minute to "0", R.id.second to "0")) v.findViewById<EditText>(id)!!.setText(value)
        idle()
        // Bob's loft at 12.3 to the liberation point, computed with the same formula the
        // calculator uses.
        val metres = race.viewModel.distanceMeters(12.3, 77.0, 12.0, 77.0)
        assertEquals("01H:00M:00S", v.findViewById<TextView>(R.id.time_taken)!!.text.toString())
        // Velocity over 3600 seconds, shown in km/h through `kmh`.
        assertEquals(kmh(metres / 3600), v.findViewById<TextView>(R.id.velocity)!!.text.toString())
    }

    @Test
    fun overallPointsFromTheRacePointsThenFromAPointTable() {
        val race = openRace()
        // Bob places first (one hour) and Ann second (three hours, further loft).
        accepted(race, "b" to start + hour, user.uid to start + 3 * hour)
        val results = race.click<RaceResultFragment>(R.id.view_result)
        fun points(): List<String> {
            // The results toolbar's points action opens the overall points board.
            results.binding.toolbar.menu.performIdentifierAction(R.id.race_result_points, 0)
            idle()
            val board = shownFragment(race, R.id.race_fragment_container) as RaceOverallPointsFragment
            val list = board.binding.pointsRecycle
            // Going back after reading leaves the results screen shown, ready for the next call.
            return (0 until list.adapter!!.itemCount).flatMap { texts(row(list, it)) }.also { race.onBackPressed(); idle() }
        }
        // Race points 3: the places earn 3 and 2.
        assertTrue(points().containsAll(listOf("Bob", "3", "Ann", "2")))
        // A point table replaces the race's points. Only idle runs before the next read, with no
        // reopening.
        race { pointTable = listOf(10, 4) }
        idle()
        // With the table, first place earns 10 and second place 4.
        assertTrue(points().containsAll(listOf("Bob", "10", "Ann", "4")))
    }

    @Test
    fun reportPointsOpenThePointTableWhichHandsBackTheChosenPoints() {
        // Status 4 makes the race reachable through the history list, which `openRace(published =
        // true)` uses.
        race { status = 4 }
        val race = openRace(published = true)
        // On this race, view_request opens a report page holding the editable point field.
        val report = race.click<Fragment>(R.id.view_request).requireView()
        // A long click on the point field opens the points table.
        report.findViewById<View>(R.id.point)!!.performLongClick()
        idle()
        val table = shownFragment(race, R.id.race_fragment_container) as PointsTableFragment
        val list = table.requireView().findViewById<RecyclerView>(R.id.points_table_recycle)!!
        // Three rows, matching the race's points = 3.
        assertEquals(3, list.adapter!!.itemCount)
        table.requireView().findViewById<EditText>(R.id.text_layout_point)!!.setText("2")
        idle()
        // Typing 2 into the point field cuts the table to two rows.
        assertEquals(2, list.adapter!!.itemCount)
        table.requireView().findViewById<View>(R.id.submit)!!.performClick()
        idle()
        val back = shownFragment(race, R.id.race_fragment_container)!!.requireView()
        // Submitting returns to the report with the chosen 2 in its point field.
        assertEquals("2", back.findViewById<EditText>(R.id.point)!!.text.toString())
    }
}
