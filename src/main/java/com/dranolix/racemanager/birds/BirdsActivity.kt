/*
 * Hosts the birds screens and fills the activity-scoped BirdsViewModel that its fragments share.
 * The view model receives values from intent extras: a user id, and, when the screen is opened
 * from a race, a preselected list, a race filter and a category. A value listener on
 * Birds/<userId>/List is then attached, and both the reference and the listener are kept in the
 * view model. The "calledFromRace" extra also chooses the action-bar title.
 */
package com.dranolix.racemanager.birds

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity as a_2
import com.google.firebase.auth.FirebaseAuth
import com.dranolix.racemanager.R
import app.databinding.SimpleItemBindingImpl as ActivityBirdsBinding
import androidx.lifecycle.ViewModelProvider as c_2
import app.ui.handlers.BirdsViewModel
import app.listeners.SnapshotListener

class BirdsActivity : a_2() {
    lateinit var viewModel: BirdsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val birdBinding: ActivityBirdsBinding =
            androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_birds)
        // Scoped to this activity, so BirdsHome gets the same view model instance through
        // ViewModelProvider(activity).
        val provider = c_2(this)
        viewModel = provider.get(BirdsViewModel::class.java)

        val id = intent.getStringExtra("uid")
        if (id != null) {
            viewModel.userId = id

            // The comparison result is not stored.
            viewModel.userId == FirebaseAuth.getInstance().uid
        }


        if (intent.hasExtra("calledFromRace")) {
            val list = intent.getStringArrayListExtra("oldList")
            if (list != null) {
                viewModel.birds = list.toMutableList()
                // birds and items now refer to the same list object.
                viewModel.items = viewModel.birds
            }
            val r = intent.getStringExtra("raceID")
            if (r != null) {
                // The race id goes into filter; BirdsHome treats a non-empty filter as the signal
                // to save the selection into that race.
                viewModel.filter = r
            }
            if (intent.hasExtra("cat")) {
                viewModel.category = intent.getStringExtra("cat")!!
            }
            // loading is set only in the race-selection case.
            viewModel.loading = true

        }


        // Without a "uid" extra, the path uses whatever userId the view model already holds.
        val path = "Birds/${viewModel.userId}/List"
        val reference = viewModel.repository.getReference(path)
        viewModel.birdsRef = reference
        val listener = SnapshotListener(viewModel, 1)
        reference.addValueEventListener(listener)
        viewModel.birdsRefListener = listener


        // Configure the action bar.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("calledFromRace")) {
            supportActionBar!!.title = "Select Birds"
        } else {
            supportActionBar!!.title = "My Birds"
        }


    }

    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back; the call still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
