/*
 * Shows one race result's photo full screen, with its time taken, velocity and distance.
 * onCreateView inflates the binding and reads the navigation arguments: the result, the transition
 * name and whether the action bar is shown. onViewCreated ties the image to the shared-element
 * move transition, loads it with Glide and wires the reapprove button. onActivityCreated then
 * fills the three text fields, either from stored values or by computing them from the race held
 * in the activity-scoped RaceViewModel. The public accessors return lateinit state, so they only
 * work after onCreateView has run.
 */
package com.dranolix.racemanager.races.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranolix.racemanager.datamodel.ResultModel
import app.databinding.RaceRecordBinding
import formatting.formatVelocity
import navargs.RaceImageFullScreenFragmentArgs
import rf.RaceViewModel

class RaceImageFullScreenFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment sees the same race and admin state as the screens
     * around it.
     */
    private val viewModel: RaceViewModel by activityViewModels()

    private lateinit var binding: RaceRecordBinding
    /**
     * Assigned in onCreateView from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultModel: ResultModel

    // Read by login.DialogClickListener kind 8 (reapprove from the full-screen picture).
    fun getRaceViewModel(): RaceViewModel = viewModel
    fun shownResult(): ResultModel = resultModel
    fun recordBinding(): RaceRecordBinding = binding
    private lateinit var transName: String
    private var showUpNavigation: Boolean = true

    /**
     * Runs after onCreateView, so binding and resultModel are set. raceLiveData must already hold
     * a race, or the !! calls throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The button is visible only when accepted is 3, the user is admin and the race status is
        // not 4; in every other case it is gone.
        binding.reapproveButton.visibility =
            if (resultModel.result.accepted == 3 && viewModel.isAdmin) {
                if (viewModel.raceLiveData.value!!.status != 4) View.VISIBLE
                else View.GONE
            } else View.GONE

        // When accepted is 2, the stored velocity, totaltime and distance are shown as they are
        // and nothing is recomputed.
        if (resultModel.result.accepted == 2) {
            showVelocity(resultModel.result.velocity)
            showTimeTaken(resultModel.result.totaltime)
            showDistance(resultModel.result.distance)
            return
        }

        val lat = resultModel.user.loftlocationlat
        val lon = resultModel.user.loftlocationlon
        // Distance in meters from the user's loft to the race's liberation point.
        val distance =
            viewModel.distanceMeters(lat, lon, viewModel.raceLiveData.value!!.libLat, viewModel.raceLiveData.value!!.libLon)
        // The category's start time and the finish time give a value that is divided by 1000 and
        // then used as seconds. With no start time the method returns and leaves the fields empty;
        // a missing category key makes !! throw.
        val timeSec = viewModel.getFlyingMinutesBetween(
            viewModel.raceLiveData.value!!.cat[resultModel.result.cat]!!.raceStartTime ?: return,
            resultModel.result.timefinished,
            null
        )/1000

        showTimeTaken(timeSec)
        // Double divided by Long is a floating-point division, so a timeSec of 0 gives an infinite
        // or NaN velocity instead of an exception.
        showVelocity(distance/timeSec)
        showDistance(distance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RaceRecordBinding.inflate(inflater, container, false)

        // Throws a NullPointerException when the fragment was opened without arguments.
        val args = arguments?.let { RaceImageFullScreenFragmentArgs.fromBundle(it) }!!
        resultModel = args.resultModel
        transName = args.transitionName
        showUpNavigation = args.showUpNavigation

        this.sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Any exception here is sent to Crashlytics rather than crashing, for example a missing
        // support action bar.
        try {
            (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (showUpNavigation)
            (activity as AppCompatActivity).supportActionBar?.show()
        else
            (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This name must match the tapped thumbnail's transition name, or the move transition has
        // nothing to animate.
        ViewCompat.setTransitionName(binding.imageView, transName)
        Glide.with(requireContext()).load(resultModel.result.image).into(
            binding.imageView
        )

        binding.reapproveButton.setOnClickListener {
            viewModel.resetResultValues(resultModel.result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDistance(distance: Double){
        // Meters to kilometres with four decimals; 123456.0 shows as "Distance- 123.4560 kms".
        binding.distanceText.text = "Distance- %.4f kms".format(distance/1000)
    }

    @SuppressLint("SetTextI18n")
    private fun showTimeTaken(timeSec: Long){
        // For 3725 seconds: h = 1, m = 125 / 60 = 2, s = 5, giving "01H:02M:05S".
        val h = timeSec / 3600
        val m = timeSec % 3600 / 60
        val s = timeSec % 60
        binding.timeTakenText.text = "Time Taken - " + "%02dH:%02dM:%02dS".format(h,m,s)
    }

    @SuppressLint("SetTextI18n")
    private fun showVelocity(velocity: Double){
        val velocityUnit = viewModel.raceLiveData.value!!.velocityUnit
        binding.velocityText.text =
            "Velocity - " + velocity.formatVelocity(velocityUnit, 8)

    }
}
