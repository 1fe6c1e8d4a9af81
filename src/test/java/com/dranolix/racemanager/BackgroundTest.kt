/*
 * Tests the work the app does away from its screens, each under one user signed in before every
 * test. A device push token is stored under the user's entry, both on a normal start and when a
 * new token arrives. Tapped notifications are routed through ConnectingActivity to the race or
 * club screen, with the main screen started after it. Two watcher services count pending requests
 * for an admin, and the location service records the device's fix until it is told to stop.
 * Finished races are written to the Room cache and read back by the history, and a participant
 * list reloads when its version rises.
 */
package com.dranolix.racemanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.club.ClubActivity
import com.dranolix.racemanager.database.RaceDataDatabase
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.ClubInfoModel
import com.dranolix.racemanager.datamodel.LocationPreference
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.RacePartiDatabase
import com.dranolix.racemanager.datamodel.RacerModelSmall
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.location.MyLocationService
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.races.RaceActivity
import com.dranolix.racemanager.races.settings.BriviNiaFragment
import com.dranolix.racemanager.services.FireMessageService
import com.dranolix.racemanager.services.RaceNotificationService
import com.dranolix.racemanager.services.RaceNotificationServiceNew
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Push messages, the pending-request watcher, background location and the Room race cache. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest : AppTestBase() {
    /**
     * Set again before every test, so no test sees another test's user.
     */
    lateinit var user: UserModel

    @Before
    fun signIn() {
        // keyOut is Long.MAX_VALUE, the largest value a Long can hold, so this user's key is later
        // than any time a test compares it with.
        user = signIn("+15550004444", "Asha", keyOut = Long.MAX_VALUE)
    }

    /**
     * The current user is the only admin, and there is one category "A" with status 1. Tests vary
     * only the id and status here and change other fields with copy().
     */
    private fun race(id: String, status: Int) = RaceModelNew(
        id = id, name = "Spring Cup", clubName = "North", raceDate = 1_700_000_000_000, admins = listOf(user.uid),
        status = status, cat = mapOf("A" to CatModel(idRef = "A", name = "A", status = 1))
    )

    /**
     * The race goes in as the parcelable "raceData" extra, which is how the notification route
     * hands it over. setup() runs create, start and resume, and the idle() call lets queued work
     * finish before the caller reads the view model.
     */
    private fun openRace(race: RaceModelNew): RaceActivity {
        val intent = Intent(app, RaceActivity::class.java).putExtra("raceData", race)
        return Robolectric.buildActivity(RaceActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The token Firebase Messaging keeps for this device once FCM has issued it (the library's own store). */
    private fun issueFcmToken(token: String) {
        // The library opens its store once per process (a static): here each test is a new process.
        val store = Class.forName("com.google.firebase.messaging.Store").getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(app)
        // The field is static, so set() takes null as its receiver. The fresh instance replaces
        // the one held for the process.
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, store)
        // The entry records the version code of the installed package alongside the token.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        // commit() writes synchronously, so the entry exists before the activity or service under
        // test reads it. The key is built from the app's gcm_defaultSenderId resource.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
            "|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
            """{"token":"$token","appVersion":"$version","timestamp":${System.currentTimeMillis()}}"""
        ).commit()
    }

    /**
     * The same path must hold the newest token: first from the start-up flow, then overwritten by
     * the onNewToken callback.
     */
    @Test
    fun startAndNewTokenStoreTheTokenForTheUser() {
        issueFcmToken("tok-1")
        // The launcher's own intent, so the start runs as a user opening the app would.
        Robolectric.buildActivity(ConnectingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        assertEquals("tok-1", read("UsersToken/${user.uid}"))

        // The stored token is changed before the callback is made, so the library's store and the
        // callback agree on "tok-2".
        issueFcmToken("tok-2")
        Robolectric.setupService(FireMessageService::class.java).onNewToken("tok-2")
        idle()
        assertEquals("tok-2", read("UsersToken/${user.uid}"))
    }

    /**
     * Race n1 exists only as a decoy with another name. The test checks that the route picks the
     * race by the "raceID" extra and not, for example, the first race found.
     */
    @Test
    fun tappedNotificationsOpenTheirRaceAndClub() {
        set("Races/n1/Info", race("n1", RaceModelNew.STATUS_STARTED).copy(name = "Other Cup"))
        set("Races/n2/Info", race("n2", RaceModelNew.STATUS_STARTED))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(ConnectingActivity::class.java, Intent(launcher)
            .putExtra("fromNotification", "Race").putExtra("raceID", "n2").putExtra("notificationType", "A")).setup()
        idle()
        // Started activities come out in order: the target screen first, then AppMainActivity
        // under it.
        val raceIntent = nextActivity()
        assertEquals(RaceActivity::class.java.name, raceIntent.component!!.className)
        // Pairs compare two values in one assertion: the race id from the parcel, and the
        // notificationType forwarded as "source".
        assertEquals("n2" to "A", raceIntent.getParcelableExtra<RaceModelNew>("raceData")!!.id to raceIntent.getStringExtra("source"))
        assertEquals(AppMainActivity::class.java.name, nextActivity().component!!.className)

        set("Clubs/c1/Info", ClubInfoModel(name = "North", id = "c1"))
        Robolectric.buildActivity(ConnectingActivity::class.java, Intent(launcher)
            .putExtra("fromNotification", "Club").putExtra("clubID", "c1").putExtra("fromUID", "racer9")).setup()
        idle()
        val clubIntent = nextActivity()
        assertEquals(ClubActivity::class.java.name, clubIntent.component!!.className)
        assertEquals("c1" to "racer9", clubIntent.getStringExtra("clubID") to clubIntent.getStringExtra("fromUID"))
        // Only the main screen under the club screen: no second main screen from the link lookup.
        assertEquals(AppMainActivity::class.java.name, nextActivity().component!!.className)
        // The queue of started activities must now be empty. A second start from either route
        // would fail here.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * The admin turns the watch on from the race settings screen. The service then counts results
     * and posts one notification per race, with an open intent and a stop action.
     */
    @Test
    fun settingsSwitchWatchesPendingArrivalsForTheAdmin() {
        val race = race("w1", RaceModelNew.STATUS_STARTED)
        set("Races/w1/Info", race)
        val activity = openRace(race)
        // The toolbar's menu item is what opens the BriviNiaFragment settings screen.
        activity.findViewById<Toolbar>(R.id.race_home_toolbar)!!.menu.performIdentifierAction(R.id.briviNiaFragment, 0)
        idle()
        val settings = shownFragment(activity, R.id.race_fragment_container) as BriviNiaFragment
        settings.findPreference<Preference>("race_notification")!!.performClick()
        // Clicking the preference starts the service. The test then runs that exact intent itself,
        // because Robolectric only records it.
        val start = shadowOf(app).nextStartedService
        // The race name sent is built as "name - clubName".
        assertEquals("start_service" to "Spring Cup - North", start.action to start.getStringExtra("RACE_NAME"))

        // startCommand(0, 1) delivers the recorded start intent with start id 1.
        val service = Robolectric.buildService(RaceNotificationServiceNew::class.java, start).create().startCommand(0, 1).get()
        set("Races/w1/Result/res1", mapOf("uid" to "racer1", "accepted" to 1))
        set("Races/w1/Result/res2", mapOf("uid" to "racer2", "accepted" to 2))
        // Two results are written, but only the one with accepted = 1 is reported below. The
        // result with accepted = 2 does not count as pending.
        idle()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification id comes from the service's per-race map, keyed by race id.
        val id = RaceNotificationServiceNew.raceNotificationIds["w1"]!!
        val notification = manager.getNotification(id)
        assertEquals("You have a 1 request pending", notification.extras.getString(Notification.EXTRA_TEXT))
        val open = shadowOf(notification.contentIntent).savedIntent
        // Tapping the notification goes through ConnectingActivity with the race id, the same
        // route as a push notification.
        assertEquals(ConnectingActivity::class.java.name to "w1", open.component!!.className to open.getStringExtra("raceID"))

        // The notification's stop action ends the watch and the service.
        service.onStartCommand(shadowOf(notification.actions[0].actionIntent).savedIntent, 0, 2)
        // The stop action stops the service itself and removes its notification.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(manager.getNotification(id))
    }

    /**
     * The older service takes "raceid" and "isadmin" extras and watches the race's Pending node
     * rather than its results. Its text counts pending racers.
     */
    @Test
    fun olderWatcherCountsPendingRacersAsTheOlderRaceScreenStartsIt() {
        val start = Intent(app, RaceNotificationService::class.java)
            .putExtra("raceid", "o1").putExtra("isadmin", true).setAction("start_service")
        val service = Robolectric.buildService(RaceNotificationService::class.java, start).create().startCommand(0, 1).get()
        set("Races/o1/Pending/racer1", true)
        idle()
        assertEquals("You have a request pending from 1 fancier",
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun locationServiceKeepsTheDevicesFixUntilStopped() {
        // Permissions are granted before the service is created, so it can register for updates
        // when it starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildService(MyLocationService::class.java, Intent(app, MyLocationService::class.java))
            .create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 77.25; time = System.currentTimeMillis() }
        // The shadow LocationManager delivers the fix to the registered listeners. The idle() call
        // then lets the service store it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        idle()
        // Two separate LocationPreference reads show the fix is persisted, not only held in
        // memory.
        assertEquals(12.5 to 77.25, LocationPreference(app).lat to LocationPreference(app).lon)

        // withIntent keeps the same service instance, so the stop action reaches the service that
        // holds the listener. Start id 2 follows the first start.
        controller.withIntent(Intent(app, MyLocationService::class.java).setAction("stop_service")).startCommand(0, 2)
        idle()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    /**
     * GPS is switched off only after the club screen is open and settled, so the toast comes from
     * the screen reacting to the change.
     */
    @Test
    fun clubScreenTellsWhenGpsIsTurnedOff() {
        set("Clubs/c2/Info", ClubInfoModel(name = "North", id = "c2"))
        Robolectric.buildActivity(ClubActivity::class.java, Intent(app, ClubActivity::class.java).putExtra("clubID", "c2")).setup()
        idle()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        idle()
        assertEquals("GPS is turned off", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Room does not allow queries on the main thread by default, so DAO calls run on the IO
     * dispatcher and the test blocks until the result arrives.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Status published and a false entry in UsersInRaces make this a finished race for the user.
     * Opening the history writes the race to the cache, and a later start reads it from there.
     */
    @Test
    fun finishedRaceIsCachedAndHistoryReadsItBack() {
        val finished = race("f1", RaceModelNew.STATUS_PUBLISHED).copy(name = "Autumn Cup", pointTable = listOf(10, 8))
        set("Races/f1/Info", finished)
        set("UsersInRaces/${user.uid}/f1", false)
        // Each call builds a fresh AppMainActivity and taps view_all, like a new start of the app
        // opening the history.
        fun history(): AppMainActivity {
            val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
            val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
            idle()
            shell.findViewById<android.view.View>(R.id.view_all)!!.performClick()
            idle()
            return shell
        }
        // The first opening reads the race from the server and stores it in Room as it goes.
        assertEquals("Autumn Cup", history().viewModel.racesDataLiveData.value!!["f1"]!!.name)
        val dao = RaceDataDatabase.getInstance(app).raceDataDao
        // The whole race, its admins, categories and point table included, as the history opens it.
        assertEquals(finished, onIo { dao.getRaceDataNew("f1") })

        // Gone from the server: the history of a new start reads it from the cache.
        set("Races/f1/Info", null)
        // The server copy is gone, so this name can only come from the Room copy.
        assertEquals("Autumn Cup", history().viewModel.racesDataLiveData.value!!["f1"]!!.name)
    }

    /**
     * The screen reloads the participant list only when partiVer grows. Adding u2 alone would not
     * be enough; bumping the version from 1 to 2 is the trigger.
     */
    @Test
    fun participantListIsReplacedWhenItsVersionGrows() {
        val race = race("p1", RaceModelNew.STATUS_STARTED).copy(partiVer = 1)
        set("Races/p1/Info", race)
        set("Races/p1/Parti/u1", RacerModelSmall(uid = "u1", username = "One"))
        val viewModel = openRace(race).viewModel
        // Only the participants present when the screen opened.
        assertEquals(setOf("u1"), viewModel.racersLiveData.value!!.keys)

        set("Races/p1/Parti/u2", RacerModelSmall(uid = "u2", username = "Two"))
        set("Races/p1/Info/partiVer", 2)
        idle()
        assertEquals(setOf("u1", "u2"), viewModel.racersLiveData.value!!.keys)
        // The participant record held by the view model carries the new version as rev.
        assertEquals(2, (viewModel.welnoLixLive.value as RacePartiDatabase).rev)
    }
}
