/*
 * Lets the user choose which racers take part in a race. onActivityCreated reads raceID and clubID
 * from the arguments, builds a fragment-scoped EditParticipantsViewModel through
 * RaceViewModelFactory, and attaches observers on allSelected and selectedUids plus listeners on
 * the select-all and ok buttons. bindAdapter installs a RaceControlAdapter built from the view
 * model's racers and selected uids, so it needs viewModel assigned and racers non-null.
 */
package com.dranolix.racemanager.races.editParticipants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranolix.racemanager.R
import app.race.RaceViewModelFactory
import race.participants.EditParticipantsFragmentArgs
import androidx.lifecycle.ViewModelProvider
import adapters.RaceControlAdapter
import race.participants.EditParticipantsClickListener
import race.participants.EditParticipantsObserver
import race.participants.EditParticipantsViewModel
import race.participants.ParticipantSelector
import app.databinding.UserSelectBindingBase

class EditParticipantsFragment(): Fragment() {
    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: UserSelectBindingBase
    lateinit var viewModel: EditParticipantsViewModel

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_participants, group, false, null)
        return binding.root
    }

    fun bindAdapter() {

        // The cast does not copy, so the adapter gets the very list held in selectedUids. A null
        // value or a list that is not mutable makes it throw.
        val selectedParticipants: MutableList<String> = viewModel.selectedUids.value as MutableList<String>
        val allParticipants = viewModel.racers!!

        val adapter = RaceControlAdapter(
            allParticipants,
            itemListener,
            selectedParticipants
        )
        binding.userSelectableRecycleView.adapter = adapter
    }

    /**
     * Created at construction with this fragment and passed to every adapter that bindAdapter
     * builds.
     */
    val itemListener = ParticipantSelector(this)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments leave argsNew null, and the !! on the next line then throws.
        val argsNew = arguments?.let { EditParticipantsFragmentArgs.fromBundle(it) }
        val viewModelFactory = RaceViewModelFactory(argsNew!!.raceID, argsNew.clubID)
        // The factory is used only when no EditParticipantsViewModel exists yet for this fragment.
        // Later calls return the existing instance along with its original race and club ids.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            EditParticipantsViewModel::class.java)
        viewModel.allSelected.observe(viewLifecycleOwner, EditParticipantsObserver(this, 0))
        viewModel.selectedUids.observe(viewLifecycleOwner, EditParticipantsObserver(this, 1))

        binding.selectAll.setOnClickListener(EditParticipantsClickListener(this, 0))
        binding.ok.setOnClickListener(EditParticipantsClickListener(this, 1))

    }


}
