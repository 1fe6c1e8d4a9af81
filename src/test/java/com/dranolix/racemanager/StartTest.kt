/*
 * Follows the app's startup from the launcher intent while signed out. ConnectingActivity starts
 * MainActivity, whose login nav host shows LogInPage, and LogInPage starts FirebaseUI's
 * KickoffActivity. Robolectric records started activities instead of running them, so each step
 * builds the next activity from the recorded intent. The companion helpers are also imported by
 * ReportAndFederationTest.
 */
package com.dranolix.racemanager

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dranolix.racemanager.login.LogInPage
import com.firebase.ui.auth.KickoffActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's startup chain. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {
    @Test
    fun signedOutStartEndsOnTheLoginPage() {
        // The manifest's launcher intent. The !! fails the test when no launcher activity is
        // declared.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(ConnectingActivity::class.java, launcher).setup()
        idle()
        val next = nextActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertTrue(shownFragment(main, R.id.login_nav_host_fragment) is LogInPage)
        // The login page starts the phone sign-in at once.
        assertEquals(KickoffActivity::class.java.name, nextActivity().component!!.className)
    }

    companion object {
        /** The next activity the app started, skipping system requests such as the permission prompt. */
        fun nextActivity(): Intent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Reads the application's queue, so starts from any activity are seen.
            var intent = shadowOf(app).nextStartedActivity
            // Intents without an explicit component are taken off the queue and dropped. The loop
            // stops at the first explicit one.
            while (intent != null && intent.component == null) intent = shadowOf(app).nextStartedActivity
            // Throws NullPointerException when the queue empties before an explicit intent is
            // found.
            return intent!!
        }

        fun shownFragment(activity: Activity, navHost: Int): Fragment? {
            // The activity must be a FragmentActivity, and the view at navHost must hold a
            // NavHostFragment, or the casts throw ClassCastException.
            val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
                .findFragmentById(navHost) as NavHostFragment
            // The current destination's fragment, or null when the nav host has no primary
            // fragment.
            return host.childFragmentManager.primaryNavigationFragment
        }
    }
}
