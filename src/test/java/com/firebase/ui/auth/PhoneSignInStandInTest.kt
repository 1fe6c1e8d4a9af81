package com.firebase.ui.auth

import android.app.Activity
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in screen AuthUI's intent opens: a number signs in, keeps one uid, and stays signed in. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInStandInTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun useTemporaryDataFolder() = System.setProperty("racemanager.data", folder.root.path).let { }

    @After
    fun clearDataFolder() = System.clearProperty("racemanager.data").let { }

    private fun signIn(number: String): Activity {
        val intent = AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(listOf(AuthUI.IdpConfig.PhoneBuilder().build())).build()
        val activity = Robolectric.buildActivity(KickoffActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(android.R.id.input)!!.setText(number)
        activity.findViewById<android.widget.Button>(android.R.id.button1)!!.performClick()
        return activity
    }

    @Test
    fun phoneNumberSignsInWithOneStableUid() {
        assertNull(FirebaseAuth.getInstance().currentUser)
        val activity = signIn("+91 98765 43210")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("+919876543210", IdpResponse.fromResultIntent(shadowOf(activity).resultIntent)!!.phoneNumber)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("+919876543210", user.phoneNumber)

        FirebaseAuth.getInstance().signOut()
        assertNull(FirebaseAuth.getInstance().uid)
        signIn("+91 98765 43210")
        assertEquals(user.uid, FirebaseAuth.getInstance().uid)
        signIn("+1 555 0100")
        assertEquals(false, user.uid == FirebaseAuth.getInstance().uid)
    }
}
