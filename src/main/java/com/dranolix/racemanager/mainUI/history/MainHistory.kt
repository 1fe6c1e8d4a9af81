/*
 * Lists the races held in the activity-shared RaceViewModel as a history and lets the user open or
 * delete a race. onActivityCreated switches on single-device mode and attaches race listeners when
 * they are not on yet. It then builds the adapter, shows the empty placeholder if nothing is
 * loaded, and routes racesDataLiveData updates through a CallbackDispatcher bound to this
 * fragment. deleteRace calls a Firebase callable function behind a modal waiting dialog, and hands
 * that dialog to the success and failure listeners along with this fragment.
 */
package com.dranolix.racemanager.mainUI.history

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.race.RaceViewModel
import app.databinding.HistoryContentBinding
import app.core.SharedUtils
import app.racemanager.dispatch.CallbackDispatcher
import actions.RaceActionsViewModel
import racemanager.listeners.DispatchSuccessListener
import app.listeners2.ActionFailureListener
import com.google.firebase.functions.FirebaseFunctions
import adapters.RaceListAdapter2
import club.dortara.RaceActionCallbacks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.races.RaceActivity

class MainHistory: Fragment() {

    lateinit var binding: HistoryContentBinding
    lateinit var adapter: RaceListAdapter2
    val viewModel: RaceViewModel by activityViewModels()
    private val raceActionsViewModel: RaceActionsViewModel by viewModels()
    private val itemClickListener = RaceActionCallbacks(4,this@MainHistory)



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag lives in the activity-scoped view model, which outlives this fragment, so
        // attachRaceListeners runs only when useSingleDevice is still false; later recreations see
        // true and skip it.
        if (!viewModel.useSingleDevice) {
            viewModel.useSingleDevice = true
            viewModel.attachRaceListeners()
        }

        val blink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        val context = requireContext()
        adapter = RaceListAdapter2(itemClickListener, blink, context,false)


        // Checked once against the current value: null and an empty list both show the
        // placeholder, and nothing on this line hides it again.
        if (viewModel.racesDataLiveData.value.isNullOrEmpty())
            binding.noHistory.visibility = View.VISIBLE

        viewModel.racesDataLiveData.observe(viewLifecycleOwner,CallbackDispatcher(this,16))


        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.main_history_fragment, container,
            false
        )
        return binding.root
    }

      fun deleteRace(raceData: RaceModelNew, withData:Boolean) {
        val raceId = raceData.id
        // Payload for the callable function: the race id under raceID, the withData flag, and a
        // callType of 3.
        val map = mapOf("raceID" to raceId,"withData" to withData,"callType" to 3)

        val context = requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog,null)
        view.findViewById<TextView>(R.id.al_waiting_message)?.apply { this.text = "Deleting Race Pls Wait.." }

        // Not cancelable, so back press or an outside touch cannot dismiss it while the call is
        // pending; only the listeners that receive it can.
        val waitingDialog =
            AlertDialog.Builder(context).setView(view).setCancelable(false).create()

        waitingDialog.show()

        FirebaseFunctions.getInstance().getHttpsCallable(com.dranolix.racemanager.datamodel.DbNames.funHttpCallName).call(map)
            .addOnSuccessListener (DispatchSuccessListener(19,waitingDialog,this@MainHistory))
            .addOnFailureListener (ActionFailureListener(4,waitingDialog,this@MainHistory))
    }

     fun openRace(race: RaceModelNew) {
        // A race whose admins list is empty is never opened; the user gets an alert instead.
        if (race.admins.isEmpty()) {
            SharedUtils.showAlert(this, "This Race Data is Missing. File corrupted")
            return
        }

        val raceIntent = Intent(requireActivity(), RaceActivity::class.java)
        // The whole race object goes into the intent under the raceData key, so RaceModelNew must
        // be a type Intent.putExtra accepts, such as Serializable or Parcelable.
        raceIntent.putExtra("raceData", race)
        requireActivity().startActivity(raceIntent)

    }
}
