/*
 * Shows the race registration screen through data binding, with up navigation enabled. It reads
 * the race id, user and device id from the launching intent, and wires the action button to a
 * SwitchClickListener built with code 21.
 */
package com.dranolix.racemanager.races.raceRegister

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.clicks.SwitchClickListener
import app.databinding.SimpleBindingBase

class RaceRegisterActivity : AppCompatActivity() {
    lateinit var binding: SimpleBindingBase
    /**
     * Holds "NA" until onCreate replaces it with the intent extra.
     */
    var raceId = "NA"
    var user = ""
    var deviceId = ""
    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.dranolix.racemanager.R.layout.activity_race_register)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each extra must be present, because the !! throws NullPointerException when
        // getStringExtra returns null.
        raceId = intent.getStringExtra("raceid")!!
        user = intent.getStringExtra("user")!!
        deviceId = intent.getStringExtra("deviceID")!!

        binding.actionButton.setOnClickListener(SwitchClickListener(this,21))
    }


}
