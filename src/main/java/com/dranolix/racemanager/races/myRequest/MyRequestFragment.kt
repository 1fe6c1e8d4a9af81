/*
 * Shows one approval request's result: its image, distance, time taken and velocity, a row of
 * category chips and left and right buttons that step through the results. The navigation
 * arguments are unpacked into the request view model in onCreate, the binding is made in
 * onCreateView, and onActivityCreated then reads both. It registers two MyRequestObserver
 * instances, with kinds 0 and 1, on the result list and on the position, and those observers write
 * back through the show members. The race must already be loaded in the shared RaceViewModel,
 * because the race is read with !! both here and in setVelocity.
 */
package com.dranolix.racemanager.races.myRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dranolix.racemanager.R
import app.databinding.BirdDetailBinding
import app.core.Dialers
import myrequest.ui.MyRequestObserver
import myrequest.ui.MyRequestViewModel
import navigation.ApprovalHolder
import rf.RaceViewModel
import sharing.shareViewAsImage

class MyRequestFragment : Fragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    val requestViewModel: MyRequestViewModel by viewModels()
    val raceViewModel: RaceViewModel by activityViewModels()
    lateinit var binding: BirdDetailBinding

    // Members the Java observer (myrequest.ui.MyRequestObserver) calls.
    fun getViewModel(): MyRequestViewModel = requestViewModel
    fun showVelocity(velocity: Double) = setVelocity(velocity)
    /**
     * The value is a count of seconds, split into hours, minutes and seconds by setTimeTaken.
     */
    fun showTotalTime(totalSeconds: Long) = setTimeTaken(totalSeconds)
    fun showDistance(distance: Double) = setDistance(distance)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Admins end up calling listenBirds, and non-admins call listenUserBirds.
        if (raceViewModel.isAdmin) {
            if (raceViewModel.isAdmin) {
                raceViewModel.listenBirds()
            } else {
                raceViewModel.listenUserBirds()
            }
        } else {
            raceViewModel.listenUserBirds()
        }

        // When the arguments carry no result model, the image view keeps whatever the layout gives
        // it.
        if (requestViewModel.args.resultModel != null)
            Glide.with(this).load(requestViewModel.args.resultModel!!.result.image)
                .into(binding.image)

        raceViewModel.resultListLive.observe(viewLifecycleOwner, MyRequestObserver(this, 0))

        // Throws a NullPointerException if the race has not been loaded yet, so this screen must
        // only open after the race is known.
        val race = raceViewModel.raceLiveData.value!!
        // A race with exactly one category hides the chip row. Otherwise each map entry becomes a
        // chip labelled with the category name and tagged with its key, so two categories give two
        // chips.
        if (race.cat.size == 1) {
            binding.catChipGroupScroll.visibility = View.GONE
        } else {
            binding.catChipGroupScroll.visibility = View.VISIBLE
            val chipGroup: ChipGroup = binding.catChipGroup
            val inflater = LayoutInflater.from(chipGroup.context)

            // Clearing first keeps chips from piling up when onActivityCreated runs again for a
            // recreated view.
            chipGroup.removeAllViews()
            for ((key, value) in race.cat) {
                val chip = inflater.inflate(R.layout.bird_chip, chipGroup, false) as Chip
                chip.text = value.name
                chip.tag = key
                chipGroup.addView(chip)
            }

            chipGroup.setOnCheckedChangeListener { _, _ ->
            }
        }
        requestViewModel.position.observe(viewLifecycleOwner, MyRequestObserver(this, 1))

        binding.arrowLeftButton.setOnClickListener {
            // A position that is still null counts as 0, and the left button does nothing at
            // position 0.
            val position = requestViewModel.position.value ?: 0
            if (position > 0) requestViewModel.setMediaPosition(position - 1)
        }


        binding.arrowRightButton.setOnClickListener {
            val position = requestViewModel.position.value ?: 0
            val size = requestViewModel.results?.size ?: 0
            // With 3 results the position can only go up to 2. With no results the size is 0, so
            // the check position < -1 always fails and nothing moves.
            if (position < size - 1) requestViewModel.setMediaPosition(position + 1)
        }

        binding.enterBirdDetailsButton.setOnClickListener {
            val toast = if (race.status == 4) "race is no longer active" else
                "Enter Bird Details"
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
        }

        // Status 4 is the same value that makes the button's toast report the race as no longer
        // active.
        if (race.status == 4) {
            binding.enterBirdDetailsButton.visibility = View.GONE
        }
        binding.reapproveButton.setOnClickListener {
            Toast.makeText(context, "Reapproving this result", Toast.LENGTH_SHORT).show()
        }
        // Without this call onCreateOptionsMenu is never invoked, and the share item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments. This must run in onCreate so that
        // the arguments are set before onActivityCreated reads them.
        requestViewModel.args = arguments?.let { ApprovalHolder.fromBundle(it) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_request, container, false)

        return binding.root
    }


    /**
     * Dividing by 1000 and labelling the result kms means the input is in metres, so 12345.0 shows
     * as 12.3450 kms. String.format uses the default locale, which may use a comma as the decimal
     * separator.
     */
    fun setDistance(distance: Double) {
        binding.distanceText.text = "Distance- ${
            String.format(
                "%.4f kms", distance / 1000
            )
        }"
    }

    /**
     * For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01H:02M:05S. Hours
     * above 99 simply print with more digits.
     */
    fun setTimeTaken(timeTaken: Long) {
        val hours = timeTaken / 3600
        val minutes = (timeTaken % 3600) / 60
        val seconds = timeTaken % 60
        binding.timeTakenText.text =
            "Time Taken - ${String.format("%02dH:%02dM:%02dS", hours, minutes, seconds)}"
    }

    fun setVelocity(velocity: Double) {
        // Needs the race loaded, because the velocity unit comes from the race.
        val race = raceViewModel.raceLiveData.value!!
        binding.velocityText.text =
            "Velocity - " +
                Dialers.formatVelocity(velocity, race.velocityUnit, 8)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_option_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share) {
            shareViewAsImage(
                binding.myRequestLayout, requireContext(), "Checkout My Photo"
            )
        }
        // Returning false even after sharing lets other menu handlers see the same item.
        return false
    }
}
