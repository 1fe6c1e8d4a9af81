/*
 * Drives the arrival photo flow through the real screens under Robolectric and checks what reaches
 * the database, the media store and the upload services. Each test writes a race with startedRace,
 * places the device with standNorthOfLoft, and only then opens the race through openRace, since
 * the home list and the race screen read that data as they start. The camera is opened with
 * tapCamera before capture, and a capture ends back on the race home. CaptionCanvas.drawn collects
 * every text drawn on a canvas, and signIn clears it before each test. Services the app starts are
 * only recorded, so startNextService builds and runs them.
 */
package com.dranolix.racemanager

import android.Manifest
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import adapters.ResultItemViewHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.race2.UploadCompleteReceiver
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RaceStopTimeModel
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.raceinfoUI.uploadService.UploadService
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.ZalsaLixFragment
import com.dranolix.racemanager.races.home.RaceHomeFragment
import com.dranolix.racemanager.races.uploadService.UploadServiceNew
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowToast

/** The timed photo, the arrival result and its upload (retry from the list), and the older UploadService. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = [ArrivalPhotoTest.CaptionCanvas::class])
class ArrivalPhotoTest : AppTestBase() {
    /** Records the text the app draws (the photo's caption); otherwise Robolectric's canvas. */
    @Implements(Canvas::class)
    class CaptionCanvas : ShadowLegacyCanvas() {
        @Implementation
        public override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            // Every text drawn on any canvas lands here, not only the caption, so tests check it
            // with contains.
            drawn += text
            super.drawText(text, x, y, paint)
        }

        companion object {
            /**
             * A single list shared by all canvases and all tests in the JVM; it outlives a test
             * until signIn clears it.
             */
            val drawn = mutableListOf<String>()
        }
    }

    lateinit var user: UserModel
    /**
     * The loft coordinates feed both the participant record and the simulated fix, so the distance
     * the app computes comes only from the offset given to standNorthOfLoft.
     */
    private val loftLat = 12.9716
    private val loftLon = 77.5946

    @Before
    fun signIn() {
        // Cleared first, so a test never sees captions drawn by an earlier test.
        CaptionCanvas.drawn.clear()
        user = signIn("+15550004444", "Ann")
        // Granted before any screen opens, so the camera and location steps run without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** A started race "r1" (category A flying since an hour ago) in which the user is a participant with a loft. */
    private fun startedRace(cat: CatModel = CatModel("A", "A", raceStartTime = serverNow() - 3_600_000, status = 2)) {
        set("Races/r1/Info", RaceModelNew(id = "r1", name = "Spring Cup", admins = listOf("admin1"), status = 2, dfl = 500, cat = mapOf("A" to cat)))
        set("Races/r1/Parti/${user.uid}", RacerModelSmall(uid = user.uid, username = "Ann", loftlocationlat = loftLat, loftlocationlon = loftLon))
        set("UsersInRaces/${user.uid}/r1", true)
    }

    /** The server's clock once the home screen synced it: this machine's. */
    private fun serverNow() = System.currentTimeMillis()

    /** The device's GPS fix, [north] degrees of latitude from the loft. */
    private fun standNorthOfLoft(north: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the latitude moves; with the longitude unchanged, the offset alone sets the
        // distance from the loft.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = loftLat + north; longitude = loftLon; time = System.currentTimeMillis()
        })
    }

    /** Home (server clock synced) -> the race's row -> RaceActivity on its race home. */
    private fun openRace(): RaceActivity {
        // The home screen gets the signed-in user through the userData extra.
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java).putExtra("userData", user)).setup().get()
        idle()
        shell.findViewById<View>(R.id.sync_pending)!!.performClick()
        idle()
        // Row 0 is r1, the only race listed under UsersInRaces for this user.
        shell.findViewById<RecyclerView>(R.id.race_list_recycle)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // nextActivity() hands over the intent the row started; Robolectric only records it, so
        // the test builds the activity itself.
        val race = Robolectric.buildActivity(RaceActivity::class.java, nextActivity()).setup().get()
        // Up to 30 further idle rounds, each at least five seconds of looper time, until
        // racerLoaded turns true.
        repeat(30) { if (race.viewModel.racerLoaded.value != true) idle() } // the participants come through Room
        assertTrue(shownFragment(race, R.id.race_fragment_container) is RaceHomeFragment)
        return race
    }

    private fun tapCamera(race: RaceActivity) {
        race.findViewById<View>(R.id.camera_button)!!.performClick()
        idle()
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the capture button and waits for the camera executor and the hand-back on the main thread. */
    private fun capture(race: RaceActivity, camera: ZalsaLixFragment) {
        race.findViewById<View>(R.id.camera_capture_button)!!.performClick()
        // get() blocks until cameraExecutor has run this empty task; the idle() that follows then
        // runs the main-thread hand-back.
        camera.cameraExecutor.submit {}.get()
        idle()
    }

    /** The race home's first result row (the user's own). */
    private fun firstResultRow(race: RaceActivity): ResultItemViewHolder {
        val list = race.findViewById<RecyclerView>(R.id.recycle)!!
        repeat(10) { if (list.findViewHolderForAdapterPosition(0) == null) idle() } // the list diffs off the main thread
        return list.findViewHolderForAdapterPosition(0) as ResultItemViewHolder
    }

    private fun startNextService(): Any {
        // The newest intent passed to startService; !! fails the test if the app started no
        // service.
        val intent = shadowOf(app).nextStartedService!!
        // The service is created and given one start command with flags 0 and start id 1, as the
        // system would.
        val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1).get()
        idle()
        return service
    }

    @Test
    fun participantsArrivalPhotoIsStampedSavedRecordedPendingAndUploaded() {
        startedRace()
        standNorthOfLoft(0.001) // 110 m
        val race = openRace()
        tapCamera(race)
        val camera = shownFragment(race, R.id.race_fragment_container) as ZalsaLixFragment
        capture(race, camera)

        // Stamped with the distance from the loft, saved to the media store, handed back to the race home.
        assertTrue(CaptionCanvas.drawn.toString(), CaptionCanvas.drawn.contains("Distance From Loft- 110"))
        // After the capture the camera fragment has given the container back to the race home.
        assertTrue(shownFragment(race, R.id.race_fragment_container) is RaceHomeFragment)
        val results = read("Races/r1/Result") as Map<*, *>
        // single() fails unless exactly one result was written for the capture.
        val (resultId, result) = results.entries.single().let { it.key as String to it.value as Map<*, *> }
        // The database hands whole numbers back as Long; 1 is the accepted value that
        // ItemClickListener counts as a pending request.
        assertEquals(1L, result["accepted"])
        assertEquals(user.uid, result["uid"])
        assertEquals("A", result["cat"])
        // Until the upload, image holds the media store URI of the saved photo.
        val saved = Uri.parse(result["image"] as String)
        // Reading the bytes back through the resolver shows the stamped photo was really stored.
        assertTrue(app.contentResolver.openInputStream(saved)!!.use { it.readBytes() }.isNotEmpty())
        assertEquals(View.VISIBLE, firstResultRow(race).binding.contentLayout.visibility) // shown as pending

        // The race screen started the upload; the stored photo's https download URL becomes the result's image.
        assertTrue(startNextService() is UploadServiceNew)
        // The upload stores the file under the data folder, at a path built from the race id and
        // the result id.
        assertTrue(File(folder.root, "storage/images/Races/r1/$resultId").isFile)
        assertEquals("https://storage.standin.invalid/images/Races/r1/$resultId", read("Races/r1/Result/$resultId/image"))
        assertEquals(View.GONE, firstResultRow(race).binding.contentLayout.visibility) // shown as uploaded
    }

    @Test
    fun photoAwayFromTheLoftIsRefused() {
        startedRace()
        standNorthOfLoft(0.01) // 1106 m, the race allows 500 m
        val race = openRace()
        tapCamera(race)
        // At 0.01 degrees north the app reports 1106 m, more than the race's dfl of 500;
        // startsWith leaves the rest of the message unchecked.
        assertTrue(dialogText(), dialogText().startsWith("You are away from loft by 1106 Mts"))
        assertTrue(shownFragment(race, R.id.race_fragment_container) is RaceHomeFragment)
    }

    @Test
    fun photoAfterTheCategorysWindowIsRefused() {
        // A stop of type 1 with stopTime ten minutes ahead, so the camera still opens.
        startedRace(CatModel("A", "A", raceStartTime = serverNow() - 3_600_000, status = 2,
            stopModel = RaceStopTimeModel(type = 1, stopTime = serverNow() + 600_000)))
        standNorthOfLoft(0.001)
        val race = openRace()
        tapCamera(race)
        val camera = shownFragment(race, R.id.race_fragment_container) as ZalsaLixFragment
        // Ten minutes on the main looper's clock bring the category to its stopTime before the
        // shutter is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)) // the category stops meanwhile
        capture(race, camera)
        assertEquals("Time Expired!! Can't take photo", dialogText())
        // Nothing was written under Result, so a refused capture leaves no pending record.
        assertNull(read("Races/r1/Result"))
    }

    @Test
    fun pendingPhotoIsUploadedAgainFromTheList() {
        startedRace()
        // An arrival photo taken ten minutes ago whose upload failed.
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)!!
        app.contentResolver.openOutputStream(photo)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        set("Races/r1/Result/res1", mapOf("idRef" to "res1", "uid" to user.uid, "cat" to "A", "accepted" to 1,
            "image" to photo.toString(), "timefinished" to serverNow() - 600_000))
        standNorthOfLoft(0.001)
        val race = openRace()
        val row = firstResultRow(race)
        // The action button is the row's retry, offered while the image is not yet a download URL.
        assertEquals(View.VISIBLE, row.binding.actionButton.visibility) // still not uploaded ten minutes on
        row.binding.actionButton.performClick()
        idle()
        assertTrue(startNextService() is UploadServiceNew)
        assertEquals("https://storage.standin.invalid/images/Races/r1/res1", read("Races/r1/Result/res1/image"))
    }

    @Test
    fun failedUploadBroadcastsUploadError() {
        val actions = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { actions += intent.action!! }
        }, IntentFilter("upload_error"))
        // No media row with id 99 was inserted, so the service cannot open this URI.
        val missing = Uri.parse("content://media/external/images/media/99")
        val data = ImageUploadServiceDataClass("r1", missing, "res1", "r1", 1, null)
        Robolectric.buildService(UploadServiceNew::class.java, Intent(app, UploadServiceNew::class.java)
            .setAction("action_upload").putExtra("upload_data_class", data)).create().startCommand(0, 1)
        idle()
        // Exactly one broadcast arrives, and it is upload_error.
        assertEquals(listOf("upload_error"), actions)
        // A failed upload leaves the result's image unset.
        assertNull(read("Races/r1/Result/res1/image"))
    }

    @Test
    fun olderUploadServiceStoresTheFinalImageAndTheReceiverToasts() {
        // As RaceInfoActivity registers the receiver and RaceInfoObserver starts the service.
        LocalBroadcastManager.getInstance(app).registerReceiver(UploadCompleteReceiver(), IntentFilter("upload_completed"))
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)!!
        app.contentResolver.openOutputStream(photo)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        // The older service takes its input as separate extras instead of one
        // ImageUploadServiceDataClass.
        Robolectric.buildService(UploadService::class.java, Intent(app, UploadService::class.java).putExtra("extra_file_uri", photo)
            .putExtra("race_id", "r1").putExtra("result_id", "res1").putExtra("image_folder", "r1").putExtra("upload_type", 1)
            .putExtra("cat", "A").setAction("action_upload")).create().startCommand(0, 1)
        idle()
        // This service writes the download URL under finalimage, not under image.
        assertEquals("https://storage.standin.invalid/images/Races/r1/res1", read("Races/r1/Result/res1/finalimage"))
        // The receiver registered above turns the upload_completed broadcast into this toast.
        assertEquals("Photo sent to Admin request", ShadowToast.getTextOfLatestToast())
    }
}
