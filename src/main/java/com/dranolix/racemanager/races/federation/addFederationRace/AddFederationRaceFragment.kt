/*
 * Screen for adding a federation race. It holds the activity-shared RaceViewModel and a
 * fragment-scoped AddFederationRaceViewModel. onActivityCreated creates the latter, sends its
 * resultLiveData values to a CallbackDispatcher with code 24, and wires the share-code and submit
 * buttons to AddFederationClickListener codes 0 and 1.
 */
package com.dranolix.racemanager.races.federation.addFederationRace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dranolix.racemanager.R
import app.racemanager.dispatch.CallbackDispatcher
import rf.RaceViewModel
import app.databinding.FedIdBinding
import federation.AddFederationClickListener
import federation.AddFederationRaceViewModel

class AddFederationRaceFragment : Fragment() {
    val viewModel: RaceViewModel by activityViewModels()
    lateinit var binding: FedIdBinding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_federation_race, group, false, null)
        return binding.root
    }

    companion object {
        const val REQUEST_CODE = 0
    }
    private val federationIdPrefix = "FEDID-"
    lateinit var vm: AddFederationRaceViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The default provider scopes this view model to the fragment, so the same instance is
        // returned across configuration changes.
        vm = androidx.lifecycle.ViewModelProvider(this).get(
            AddFederationRaceViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery to the dispatcher once the view is
        // destroyed.
        vm.resultLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 24))
        binding.shareCodeButton.setOnClickListener(AddFederationClickListener(this, 0))
        binding.submitButton.setOnClickListener(AddFederationClickListener(this, 1))
    }


}
