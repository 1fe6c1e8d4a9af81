package com.dranolix.racemanager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * README's start command (not part of the test run): launches the app's launcher activity under Robolectric,
 * follows every activity the app starts, prints each screen's visible texts and writes a PNG of it under
 * target/screens/. Options (system properties): racemanager.data = the stand-ins' data folder,
 * racemanager.link = a deep link to open with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // On a device FirebaseInitProvider does this before the first activity; Robolectric starts no providers.
        FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(standin.MediaProvider::class.java, "media")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("racemanager.link")?.takeIf { it.isNotBlank() }?.let {
            intent!!.action = Intent.ACTION_VIEW
            intent!!.data = Uri.parse(it)
            // As a browser hands a link on: with its own id among the extras.
            intent!!.putExtra(android.provider.Browser.EXTRA_APPLICATION_ID, "com.android.chrome")
        }
        var screen = 0
        while (intent != null && screen < 12) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
            screen++
            show(activity, "%02d-%s".format(screen, activity.javaClass.simpleName))
            intent = shadowOf(app).nextStartedActivity
            // A system request (the runtime-permission prompt) has no activity of the app's to show.
            while (intent != null && intent.component == null) {
                println("   (system request ${intent.action})")
                intent = shadowOf(app).nextStartedActivity
            }
        }
    }

    companion object {
        /** Prints the visible texts of the activity's window and writes its PNG. */
        fun show(activity: Activity, name: String): List<String> {
            val root = activity.window.decorView.rootView
            val texts = ArrayList<String>()
            collect(root, texts)
            println("== screen $name: ${activity.javaClass.name}")
            texts.forEach { println("   $it") }
            val w = if (root.width > 0) root.width else 480
            val h = if (root.height > 0) root.height else 800
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return texts
        }

        private fun collect(view: View, texts: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }
}
