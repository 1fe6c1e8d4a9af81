package com.dranolix.racemanager

import app.ui.listeners.DispatchingClickListener
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.a_2
import zi.u_2

class UpdateActivity : a_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        val link = u_2()
        link.a = intent.getStringExtra("url")
            ?: "https://play.google.com/store/apps/details?id=com.dranolix.racemanager"
        val button: Button = findViewById(R.id.update_button)
        button.setOnClickListener(DispatchingClickListener(3, link, this))
    }


}
