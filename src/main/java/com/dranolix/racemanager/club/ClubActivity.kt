/*
 * Hosts the club screens for the club id passed as the "clubID" intent extra. It fills the shared
 * ClubViewModel with the local race DAO and a live Firebase listener on Clubs/<clubId>. It also
 * observes currentTab, which the club fragments set, and uses that tab to decide what the Up
 * button does.
 */
package com.dranolix.racemanager.club

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.club.ui.ClubValueListener
import app.club.ui.ClubViewModel
import com.dranolix.racemanager.database.RaceDataDatabase
import app.racemanager.dispatch.CallbackDispatcher
import app.support2.FirebaseDatabaseHolder
import com.dranolix.racemanager.R
import app.databinding.EmptyBinding

class ClubActivity : AppCompatActivity() {

    private lateinit var viewModel: ClubViewModel

    fun getViewModel(): ClubViewModel = viewModel

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<EmptyBinding>(this, R.layout.activity_club)
        viewModel = ViewModelProvider(this).get(ClubViewModel::class.java)
        // The `!!` throws if the activity was started without a clubID extra.
        val clubID = intent.getStringExtra("clubID")!!

        viewModel.dataBaseDao = RaceDataDatabase.getInstance(application).raceDataDao
        viewModel.clubId = clubID
        // The ViewModel survives configuration changes, so this check attaches the Firebase
        // listener only once per ViewModel instead of once per onCreate.
        if (viewModel.clubRef == null) {
            viewModel.clubRef = (FirebaseDatabaseHolder.database.getReference("Clubs" +
                    "/" + viewModel.clubId))
            viewModel.dataListenerRef = ClubValueListener(viewModel, 0)
            // The listener keeps firing on every change until it is removed; it is stored in the
            // view model so it can be detached later.
            viewModel.clubRef!!.addValueEventListener(viewModel.dataListenerRef!!)

        }
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        viewModel.currentTab.observe(this, CallbackDispatcher(this, 6))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Take appropriate action for each action item click
        when (item.itemId) {
            android.R.id.home -> {
                // On the "Main" tab, Up closes the activity; from any other tab, such as
                // "Approval" or "History", it goes back instead.
                if (getViewModel().currentTab.value == "Main") {
                    finish()
                } else {
                    onBackPressed()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // A handled home press still returns the superclass result.
        return super.onOptionsItemSelected(item)

    }


}
