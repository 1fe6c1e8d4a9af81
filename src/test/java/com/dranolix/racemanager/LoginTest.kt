/*
 * Runs the phone sign-in path under Robolectric. The launcher start of ConnectingActivity leads to
 * MainActivity, which starts FirebaseUI's KickoffActivity, and the KickoffActivity result is fed
 * back to MainActivity. A new user then goes through EnterNameFragment and
 * SelectProfileImageFragment, picking a photo through ImagePickerActivity. The test then checks
 * the Users/<uid> record, the uploaded file in the test folder and the userData passed to
 * AppMainActivity. A user who already has a Users record skips registration. idle runs after each
 * step so queued main-looper work finishes before the next check.
 */
package com.dranolix.racemanager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.login.EnterNameFragment
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.dranolix.racemanager.login.SelectProfileImageFragment
import com.firebase.ui.auth.KickoffActivity
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Phone sign-in and registering a name and photo, then the signed-in start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the picked photo
class LoginTest : AppTestBase() {
    /** From the launcher to the login page, then signs [phone] in on the FirebaseUI screen. */
    private fun signIn(phone: String): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(ConnectingActivity::class.java, launcher).setup()
        idle()
        // With no user signed in, the launcher start leads to MainActivity, which is created from
        // that recorded intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextActivity()).setup().get()
        idle()
        // MainActivity then starts the sign-in screen. This same intent must be given to
        // receiveResult so the result matches that request.
        val signInIntent = nextActivity()
        val kickoff = Robolectric.buildActivity(KickoffActivity::class.java, signInIntent).setup().get()
        // The phone number goes into the android.R.id.input field and is submitted with button1.
        kickoff.findViewById<TextView>(android.R.id.input)!!.text = phone
        kickoff.findViewById<TextView>(android.R.id.button1)!!.performClick()
        // The result code and data that KickoffActivity set are handed back to MainActivity as if
        // the screen had finished.
        shadowOf(main).receiveResult(signInIntent, shadowOf(kickoff).resultCode, shadowOf(kickoff).resultIntent)
        idle()
        return main
    }

    /**
     * Reads the next recorded start, fails unless it targets [activity], and returns it so its
     * extras can be checked.
     */
    private fun assertStarted(activity: Class<*>): Intent {
        val next = nextActivity()
        assertEquals(activity.name, next.component!!.className)
        return next
    }

    @Test
    fun newUserSignsInRegistersAndIsSignedInOnTheNextStart() {
        val main = signIn("+15550001111")
        val enterName = shownFragment(main, R.id.login_nav_host_fragment) as EnterNameFragment

        // Registering with an empty name shows a dialog and stays on the page.
        enterName.binding.registerButton.performClick()
        idle()
        assertEquals("Enter Name First",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // A name made only of spaces counts as empty.
        enterName.binding.loginName.setText("   ")
        enterName.binding.registerButton.performClick()
        idle()
        // The name page is still shown, so nothing navigated.
        assertTrue(shownFragment(main, R.id.login_nav_host_fragment) is EnterNameFragment)

        enterName.binding.loginName.setText("Ravi")
        enterName.binding.registerButton.performClick()
        idle()
        val select = shownFragment(main, R.id.login_nav_host_fragment) as SelectProfileImageFragment
        // Tapping the image view asks for a photo through ImagePickerActivity.
        select.requireView().findViewById<TextView>(R.id.login_image)!!.performClick()
        val picker = assertStarted(ImagePickerActivity::class.java)
        val photo = File(folder.root, "photo.jpg")
        // A 40 by 40 JPEG is written to the test folder so the picked Uri points at a real image.
        // NATIVE graphics mode lets it be decoded.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The picker's result is handed back with the file Uri as its data.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        select.requireView().findViewById<TextView>(R.id.register)!!.performClick()
        idle()

        val userData = assertStarted(AppMainActivity::class.java).getParcelableExtra<UserModel>("userData")!!
        val uid = FirebaseAuth.getInstance().uid!!
        assertEquals(uid, userData.uid)
        // The record under Users/<uid> must hold the typed name and the signed-in phone number.
        val stored = FirebaseDatabase.getInstance().getReference("Users/$uid").get().result.getValue(UserModel::class.java)!!
        assertEquals("Ravi", stored.username)
        assertEquals("+15550001111", stored.phno)
        // Exactly one file under storage/images/ProfilePic shows the photo was uploaded once.
        assertEquals(1, File(folder.root, "storage/images/ProfilePic").listFiles()!!.size)

        // A second start on the same data folder finds the user signed in.
        Robolectric.buildActivity(ConnectingActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        idle()
        // This time no sign-in screen appears, and the start goes straight to AppMainActivity with
        // the same uid.
        assertEquals(uid, assertStarted(AppMainActivity::class.java).getParcelableExtra<UserModel>("userData")!!.uid)
    }

    @Test
    fun knownUserGoesStraightToTheMainScreen() {
        val phone = "+15550002222"
        // Signs in once to learn the uid for this phone, writes a Users record with status true,
        // then signs out so signIn starts again from the launcher.
        val uid = FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(phone, "")).result.user!!.uid
        FirebaseDatabase.getInstance().getReference("Users/$uid")
            .setValue(UserModel(uid = uid, username = "Known", phno = phone, status = true))
        FirebaseAuth.getInstance().signOut()

        signIn(phone)
        // Because the record exists, no name page is shown and AppMainActivity is the next start.
        assertEquals(uid, assertStarted(AppMainActivity::class.java).getParcelableExtra<UserModel>("userData")!!.uid)
    }
}
