/*
 * The fragment pulls its data from the activity-scoped RaceViewModel through three
 * MainHomePageObserver instances (indices 0 to 2), bound to the view's lifecycle. The six tappable
 * cards and labels go through MainHomeClickListener2, one index each. A fragment-scoped
 * ClubViewModel's clubId is used as an "ok"/"nok" answer that decides whether a stored invitation
 * dialog is shown. The server clock is a self-reposting Runnable on clockHandler. updateCountdown
 * restarts it on each call, and onPause clears it, after which onResume asks the view model to
 * re-post the user.
 */
package com.dranolix.racemanager.mainUI.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adapters.RaceListAdapter2
import app.club.ui.DialogClickHandler
import app.config.ActionCallback
import app.core.SharedUtils
import app.databinding.DashboardBindingBase
import app.home.ClubViewModel
import app.home.MainHomeClickListener2
import app.home.MainHomePageObserver
import app.listeners.DialogDismissListener
import app.race.RaceViewModel
import app.support2.FirebaseDatabaseHolder
import club.dortara.RaceActionCallbacks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.races.RaceActivity
import login.DialogClickListener
import uh.CoroutineScopeFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Home dashboard of AppMainActivity (start destination homePageFragment, layout
 * fragment_main_home_page): the user's picture and status, the server clock once the time is
 * synced, cards to clubs, birds, history and public races, and the list of the user's active
 * races. The older home of the same job is MainHome.
 */
class MainHomePageFragment : Fragment() {

    companion object {
        @JvmField
        var defaultState = 0
    }

    lateinit var binding: DashboardBindingBase
    lateinit var adapter: RaceListAdapter2
    lateinit var homeViewModel: RaceViewModel
    private lateinit var clubViewModel: ClubViewModel
    /**
     * Bound to the main looper, so every tick runs on the UI thread and may touch the views
     * directly.
     */
    private val clockHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_home_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with AppMainActivity, which created it with its factory.
        homeViewModel = ViewModelProvider(requireActivity())[RaceViewModel::class.java]
        // Scoped to this fragment rather than the activity, so its clubId holds only this screen's
        // invitation answer.
        clubViewModel = ViewModelProvider(this)[ClubViewModel::class.java]

        val blink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        // The blink animation is loaded once and handed to the adapter for its rows to share.
        adapter = RaceListAdapter2(RaceActionCallbacks(5, this), blink, requireContext(), false)
        binding.raceListRecycle.adapter = adapter

        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        homeViewModel.userLiveData.observe(viewLifecycleOwner, MainHomePageObserver(this, 0))
        homeViewModel.loadingLiveData.observe(viewLifecycleOwner, MainHomePageObserver(this, 1))
        homeViewModel.racesLiveData.observe(viewLifecycleOwner, MainHomePageObserver(this, 2))

        binding.clubCard.setOnClickListener(MainHomeClickListener2(this, 0))
        binding.pigeonCard.setOnClickListener(MainHomeClickListener2(this, 1))
        binding.viewAll.setOnClickListener(MainHomeClickListener2(this, 2))
        binding.globalRace.setOnClickListener(MainHomeClickListener2(this, 3))
        binding.syncPending.setOnClickListener(MainHomeClickListener2(this, 4))
        binding.profileImage.setOnClickListener(MainHomeClickListener2(this, 5))

        showOpenedLinkDialog()
    }

    override fun onResume() {
        super.onResume()
        // Re-posts the user, so the status and the server clock are redrawn.
        homeViewModel.resetUserState()
    }

    override fun onPause() {
        super.onPause()
        // Stops the clock while the fragment is not visible. onResume's user reset is what gets it
        // drawn again.
        clockHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A club or race invitation stored by the link handling (SPreference.openedLink) is offered
     * once the club or race is found; "nok" clears it (ActionCallback 3).
     */
    private fun showOpenedLinkDialog() {
        val openedLink = SPreference(requireContext()).getOpenedLink()
        // With no stored link type there is nothing to offer, and no dialog is built.
        if (openedLink.first == null) return
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setCancelable(false)
        dialog.setNeutralButton("Not Now", DialogDismissListener(21))
        dialog.setNegativeButton("Never Show This", DialogClickListener(this, 4))
        // Reset before the one-shot observer is attached, so the observer begins from an empty
        // value and waits for this link's answer.
        clubViewModel.clubId.value = null
        // A missing id becomes "". For a race, a blank id is answered "nok" at once without any
        // database read.
        val id = openedLink.second ?: ""
        when (openedLink.first) {
            "TYPE CLUB" -> {
                dialog.setTitle("Club Invitation")
                dialog.setMessage("You have installed the app with a club invitation. Do you like to join that club now?")
                dialog.setPositiveButton("Open Club", DialogClickHandler(6, this, openedLink))
                // The club lookup's outcome arrives through clubId, where ActionCallback 3
                // receives the dialog along with it.
                CoroutineScopeFactory.observeOnce(clubViewModel.clubId, viewLifecycleOwner, ActionCallback(3, this, dialog))
                clubViewModel.loadClub(id)
            }
            "TYPE RACE" -> {
                dialog.setTitle("Race Invitation")
                dialog.setMessage("You have installed the app with a race invitation. Do you like to join that race now?")
                dialog.setPositiveButton("Open Race", DialogDismissListener(22))
                CoroutineScopeFactory.observeOnce(clubViewModel.clubId, viewLifecycleOwner, ActionCallback(3, this, dialog))
                if (id.isBlank()) {
                    clubViewModel.clubId.value = "nok"
                } else {
                    // Reads Races/<id>/Info once. An existing node answers "ok" and a missing one
                    // answers "nok".
                    FirebaseDatabaseHolder.database.getReference("Races/$id/Info").get()
                        .addOnSuccessListener { clubViewModel.clubId.value = if (it.exists()) "ok" else "nok" }
                }
            }
        }
    }

    /**
     * With the server offset (null while the clock is not synced) the server time and date tick
     * every second; without it the "sync pending" label is shown.
     */
    fun updateCountdown(offset: Long?) {
        // Cancels any earlier tick first, so two calls in a row never leave two loops updating the
        // labels.
        clockHandler.removeCallbacksAndMessages(null)
        if (offset == null) {
            binding.syncPending.visibility = View.VISIBLE
            binding.serverTime.visibility = View.INVISIBLE
            binding.serverDate.visibility = View.INVISIBLE
            return
        }
        binding.syncPending.visibility = View.GONE
        binding.serverTime.visibility = View.VISIBLE
        binding.serverDate.visibility = View.VISIBLE
        // Both formatters are built once per call and reused by every tick of that loop.
        val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())
        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val tick = object : Runnable {
            override fun run() {
                // Once the fragment is detached or its view is gone, the tick returns without
                // reposting, which ends the loop.
                if (!isAdded || view == null) return
                // elapsedRealtime counts from boot and ignores changes to the phone clock. Adding
                // the offset therefore follows the server's time even if the user sets the device
                // clock differently.
                val now = Date(SystemClock.elapsedRealtime() + offset)
                binding.serverTime.text = timeFormat.format(now)
                binding.serverDate.text = dateFormat.format(now)
                // Reposts itself one second later, so the seconds field updates about once a
                // second.
                clockHandler.postDelayed(this, 1000)
            }
        }
        // The first tick runs right away instead of after a one-second delay.
        clockHandler.post(tick)
    }

    fun openRace(race: RaceModelNew) {
        // A race with no admins is refused before RaceActivity is started.
        if (race.admins.isEmpty()) {
            SharedUtils.showMessageDialog(this, "This Race Data is Missing. File corrupted")
            return
        }
        val raceIntent = Intent(requireActivity(), RaceActivity::class.java)
        raceIntent.putExtra("raceData", race)
        requireActivity().startActivity(raceIntent)
    }

    /** A tap on a race row (ClickDispatcher 3, kind 5). */
    fun openResult(race: RaceModelNew) = openRace(race)
}
