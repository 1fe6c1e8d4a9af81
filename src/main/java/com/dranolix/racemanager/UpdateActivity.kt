/*
 * Shows an update screen whose button uses the "url" extra, or the app's store page when that
 * extra is missing.
 */
package com.dranolix.racemanager

import app.ui.listeners.DispatchingClickListener
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        // The link travels in a mutable holder, and the click listener reads it from that holder.
        val link = Ref.ObjectRef<String>()
        link.element = intent.getStringExtra("url")
            ?: "https://play.google.com/store/apps/details?id=com.dranolix.racemanager"
        val button: Button = findViewById<Button>(R.id.update_button)!!
        button.setOnClickListener(DispatchingClickListener(3, link, this))
    }


}
