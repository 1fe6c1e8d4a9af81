/*
 * Lists a club's races in the History tab using the activity-scoped ClubViewModel. With no race
 * ids it shows only the empty notice. Otherwise it asks the view model to load the races when the
 * loaded list is missing or incomplete, and it observes raceList. openRace opens a race in
 * RaceActivity, and deleteRace asks a backend callable function to delete a race behind a dialog
 * the user cannot dismiss.
 */
package com.dranolix.racemanager.club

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
import adapters.RaceListAdapter2
import club.dortara.RaceActionCallbacks
import app.club.ui.ClubViewModel
import app.club.ui.RaceDeleteSuccessListener
import database.DatabaseProvider
import app.listeners2.ActionFailureListener
import app.racemanager.dispatch.CallbackDispatcher
import app.core.SharedUtils
import app.databinding.HistoryContentBinding
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.races.RaceActivity

class ClubHistoryFragment : Fragment() {
    
    private val itemListener: RaceActionCallbacks =
        RaceActionCallbacks(0, this)
    /**
     * The JvmName getters keep the generated accessors from clashing with the explicit
     * getViewModel() and getBinding() functions below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ClubViewModel by activityViewModels()
    @get:JvmName("bindingField")
    lateinit var binding: HistoryContentBinding
    lateinit var adapter: RaceListAdapter2


    companion object {
        const val DEFAULT_FLAG = 0
        @JvmStatic
        fun openRace(historyFragment: ClubHistoryFragment, rmn: RaceModelNew) {
            // A race without admins is treated as damaged data: a message is shown and
            // RaceActivity is not opened.
            if (rmn.admins.isEmpty()) {
                SharedUtils.showMessageDialog(historyFragment, "This Race Data is Missing. File corrupted")
            } else {
                val intent = Intent(historyFragment.requireActivity(), RaceActivity::class.java)
                intent.putExtra("raceData", rmn)
                historyFragment.requireActivity().startActivity(intent)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.currentTab.value = "History"
        if (viewModel.raceIds.isEmpty()) {
            binding.noHistory.visibility = View.VISIBLE
        } else {
            binding.noHistory.visibility = View.GONE
            // A reload happens when the list is null or empty, or when its size differs from
            // raceIds; for example, 3 ids but 2 loaded races triggers loadUserTokens.
            if (viewModel.raceList.value?.isEmpty() != false || viewModel.raceList.value!!.size != viewModel.raceIds.size) {
                viewModel.loadUserTokens(viewModel.raceIds)
            }
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            // The adapter gets a blink animation loaded from R.anim.blink.
            adapter = RaceListAdapter2(itemListener, animation, requireContext(), false)
            binding.recyclerView.adapter = adapter
            viewModel.raceList.observe(viewLifecycleOwner, CallbackDispatcher(this, 8))
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.main_history_fragment, container, false)
        return binding.root
    }

    fun deleteRace(rmn: RaceModelNew, withData: Boolean) {
        val raceID = rmn.id
        // callType 3 and withData are sent to the backend, which decides whether the race's data
        // is deleted along with it.
        val data = mapOf("raceID" to raceID, "withData" to withData, "callType" to 3)
        val context = requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null)
        view.findViewById<TextView>(R.id.al_waiting_message)!!.text = "Deleting Race Pls Wait.."
        // The dialog is non-cancelable so it stays up during the call. It is passed to both the
        // success and the failure listener.
        val alertDialog = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
        alertDialog.show()
        DatabaseProvider.instance().functions()
            .call(data)
            .addOnSuccessListener(RaceDeleteSuccessListener(alertDialog, this, rmn, withData))
            .addOnFailureListener(ActionFailureListener(2, alertDialog, this))
    }

    fun getBinding(): HistoryContentBinding = binding
    fun getViewModel(): ClubViewModel = viewModel
}
