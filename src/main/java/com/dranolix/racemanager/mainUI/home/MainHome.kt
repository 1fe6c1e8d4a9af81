/*
 * Drives the home screen: a profile card, the user's race list, a countdown to a start time, and a
 * one-time invitation prompt for an install that came from a shared link. onCreateView inflates
 * the layout, then onActivityCreated wires a ClubViewModel and the activity-shared RaceViewModel
 * to MainHomeObserver instances. It also attaches click listeners that call back into this
 * fragment and reads the stored opened link. The helpers below are public so that those listeners,
 * observers and runnables can call them. One Handler carries the countdown work and is cleared on
 * pause.
 */
package com.dranolix.racemanager.mainUI.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.race.RaceViewModel
import app.race.RaceListAdapter
import app.home.ClubViewModel
import app.home.MainHomeHolder
import app.home.MainHomeObserver
import app.home.MainHomeClickListener
import app.home.OpenedLinkObserver
import factories.ClubViewModelFactory
import app.listeners.DialogDismissListener
import login.DialogClickListener
import app.support2.FirebaseDatabaseHolder
import app.listeners2.ActionFailureListener
import com.google.firebase.functions.FirebaseFunctions
import racemanager.listeners.DispatchSuccessListener
import results.ResultOthersItemListener
import app.club.ui.DialogClickHandler
import app.databinding.ProfileCardBaseBinding
import uh.CoroutineScopeFactory
import timers.CountdownRunnable
import com.google.firebase.auth.FirebaseAuth
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.CreateRace
import com.dranolix.racemanager.races.RaceActivity

 class MainHome: Fragment() {

    companion object {
        @JvmField
        var NO_FLAG = 0

        // The static form DispatchingClickListener and RaceActionListener call.
        @JvmStatic
        fun openRace(home: MainHome, race: RaceModelNew) = home.openRace(race)
    }

    lateinit var binding: ProfileCardBaseBinding
    private lateinit var viewModel: ClubViewModel
    lateinit var viewModelMain: RaceViewModel
    lateinit var adaptor: RaceListAdapter
    /**
     * Shared by updateCountdown and onPause, which both clear all of its pending callbacks, so a
     * new countdown replaces any queued one.
     */
    private val handler: Handler = Handler()
    /**
     * Given to RaceListAdapter as the listener for race list items.
     */
    private val raceListener = MainHomeHolder(this)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory is needed because ClubViewModel is built from a UserModel, here a new
        // UserModel(); the view model is scoped to this fragment's viewModelStore.
        val factory = ClubViewModelFactory(UserModel())
        viewModel = ViewModelProvider(viewModelStore, factory).get(ClubViewModel::class.java)
        // Scoped to the host activity, so this is the same RaceViewModel that other fragments get
        // through activityViewModels(); it must be set before the adapter below reads userId.
        activity?.let { viewModelMain = ViewModelProvider(it)[RaceViewModel::class.java] }

        val blink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        adaptor = RaceListAdapter(raceListener,viewModelMain.userId,blink)

        // Each observer gets this fragment and a number: 0 for user data, 1 for the race list, 2
        // for loading state.
        viewModelMain.userLiveData.observe(
            viewLifecycleOwner,
            MainHomeObserver(
                this@MainHome,
                0
            )
        )
        viewModelMain.racesLiveData.observe(
            viewLifecycleOwner,
            MainHomeObserver(
                this@MainHome,
                1
            )
        )
        viewModelMain.loadingLiveData.observe(
            viewLifecycleOwner,
            MainHomeObserver(
                this@MainHome,
                2
            )
        )

        binding.selectClub.adapter = adaptor
        // The four click targets share one listener class and are told apart by the numbers 0 to
        // 3.
        binding.textLabel.setOnClickListener(MainHomeClickListener(this@MainHome, 0))
        binding.deleteSelected.setOnClickListener(MainHomeClickListener(this@MainHome, 1))
        binding.rightButton.setOnClickListener(MainHomeClickListener(this@MainHome, 2))
        binding.cardView.setOnClickListener(MainHomeClickListener(this@MainHome, 3))

        val sPreference = SPreference(requireContext())
        // The result holds a link type in first and an id in second; a null type means no stored
        // invitation, and the whole dialog block is skipped.
        val openedLink = sPreference.getOpenedLink()
        if (openedLink.first != null) {
            val d = requireContext()
            val dialog = AlertDialog.Builder(d)
            // Not cancelable, so the user must pick one of the buttons.
            dialog.setCancelable(false)
            dialog.setNeutralButton(
                "Not Now",
                DialogDismissListener(21)
            )
            dialog.setNegativeButton(
                "Never Show This",
                DialogClickListener(this@MainHome, 3)
            )
            // Reset to null before observeOnce is attached in either branch, so any club id left
            // over from earlier is cleared first.
            viewModel.clubId.value = null
            // Only these two type strings are handled; any other non-null type leaves the built
            // dialog unused.
            when (openedLink.first) {
                "TYPE CLUB" -> {
                    dialog.setTitle("Club Invitation")
                    dialog.setMessage("You have installed the app with a club invitation. Do you like to join that club now?")
                    dialog.setPositiveButton("Open Club",DialogClickHandler(5, this@MainHome, openedLink))
                    CoroutineScopeFactory.observeOnce(viewModel.clubId, viewLifecycleOwner, OpenedLinkObserver(this@MainHome,dialog, 0))
                    // The !! throws if a club link was stored without an id.
                    val openCId = openedLink.second!!
                    viewModel.loadClub(openCId)
                }
                "TYPE RACE" -> {
                    dialog.setTitle("Race Invitation")
                    dialog.setMessage("You have installed the app with a race invitation. Do you like to join that race now?")
                    dialog.setPositiveButton("Open Race",DialogDismissListener(22))
                    val clubLiveData = viewModel.clubId
                    CoroutineScopeFactory.observeOnce(viewModel.clubId, viewLifecycleOwner, OpenedLinkObserver(this@MainHome,dialog,1))
                    val openRId = openedLink.second!!

                    // A blank race id skips the database read: clubId is set to "nok" so the
                    // one-shot observer receives a value, and the return ends onActivityCreated
                    // here.
                    if (openRId.isBlank()) {
                        clubLiveData.value = "nok"
                        return
                    }

                    // Requires a signed-in user; the !! throws when FirebaseAuth has no current
                    // uid.
                    val id = FirebaseAuth.getInstance().uid!!
                    // Reads the node Races/<id> once, and hands the result to
                    // ResultOthersItemListener with the club view model, the user id and the race
                    // id.
                    val ref = FirebaseDatabaseHolder.database.getReference("Races/$openRId")
                    ref.get()
                        .addOnSuccessListener  (ResultOthersItemListener(viewModel,id,openRId,7))
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.main_home_fragment, container,
            false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Drops pending countdown work so no queued runnable runs while the fragment is paused.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from RaceActivity or
        // CreateRace.
        viewModelMain.resetUserState()
    }

    fun deleteRace(raceData: RaceModelNew, withData:Boolean) {
        val raceId = raceData.id
        // Same payload and non-cancelable waiting dialog as MainHistory.deleteRace; only the
        // listener numbers, 20 and 5, differ.
        val map = mapOf("raceID" to raceId,"withData" to withData,"callType" to 3)

        val context = requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog,null)
       view.findViewById<TextView>(R.id.al_waiting_message)?.apply { this.text = "Deleting Race Pls Wait.." }

        val waitingDialog =
            AlertDialog.Builder(context).setView(view).setCancelable(false).create()

        waitingDialog.show()

        FirebaseFunctions.getInstance().getHttpsCallable(com.dranolix.racemanager.datamodel.DbNames.funHttpCallName).call(map)
            .addOnSuccessListener (DispatchSuccessListener(20,waitingDialog,this@MainHome))
            .addOnFailureListener (ActionFailureListener(5,waitingDialog,this@MainHome))
    }


     fun openRace(race: RaceModelNew) {
        // A race with an empty admins list is never opened; showMessage reports it instead.
        if (race.admins.isEmpty()) {
            showMessage( "This Race Data is Missing. File corrupted")
            return
        }

        val raceIntent = Intent(requireActivity(), RaceActivity::class.java)
        raceIntent.putExtra("raceData", race)
        requireActivity().startActivity(raceIntent)

    }

     fun openCreateRace() {
        val intent =  Intent(requireContext(),CreateRace::class.java)
        // Both !! throw if userLiveData holds no user yet, so this can only be reached after the
        // user has loaded.
        intent.putExtra("uid",viewModelMain.userLiveData.value!!.uid)
        intent.putExtra("username",viewModelMain.userLiveData.value!!.username)
        requireContext().startActivity(intent)

    }


     fun showMessage(message:String){
        val d = requireContext()
        // One Ok button, handled by DialogDismissListener.
        AlertDialog.Builder(d).setMessage(message).setPositiveButton("Ok",
            DialogDismissListener(23)
        ).create().show()
    }

     /**
      * A non-null start time hides label 3, shows labels 1 and 2, and restarts the countdown. Null
      * shows label 3 and sets labels 1 and 2 to INVISIBLE, so they keep their layout space. It
      * does not clear the handler.
      */
     fun updateCountdown(startTime: Long?) {
        if (startTime != null) {
            binding.textLabel3.visibility = View.GONE
            binding.textLabel2.visibility = View.VISIBLE
            binding.textLabel1.visibility = View.VISIBLE
            val race = startTime
            handler.removeCallbacksAndMessages(null)
            // post queues the first run on the handler's thread right away; the runnable gets the
            // start time, this fragment and the number 2.
            handler.post(CountdownRunnable(race, this@MainHome, 2))
        } else {
            binding.textLabel3.visibility = View.VISIBLE
            binding.textLabel2.visibility = View.INVISIBLE
            binding.textLabel1.visibility = View.INVISIBLE
        }
    }

}
