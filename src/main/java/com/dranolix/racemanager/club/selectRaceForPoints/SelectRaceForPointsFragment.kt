/*
 * Lets the user pick which races to view points for, with every race from the arguments selected
 * at the start. The selection lives in a fragment-scoped SelectRaceForPointsViewModel. Race data
 * comes from the activity-scoped ClubViewModel, which is reloaded when its race map is missing or
 * out of step with its id list. That map is observed and fed into the adapter. Selected cards get
 * a border through updateCardBorder, and submit only goes on while something is selected.
 */
package com.dranolix.racemanager.club.selectRaceForPoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.core.SharedUtils
import app.databinding.AbstractResultBinding
import app.databinding.NoRaceListBinding
import app.race.bridge.ProxyHub
import app.club.ui.ClubViewModel
import app.belnelin.SelectRaceForPointsViewModel
import adapters.RaceListAdapter2
import club.dortara.RaceActionCallbacks
import app.ui.listeners.DispatchingClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew

class SelectRaceForPointsFragment : Fragment() {

    lateinit var binding: NoRaceListBinding
    lateinit var adapter: RaceListAdapter2
    private val raceListViewModelDelegate: ClubViewModel by activityViewModels()
    private val onRaceClickListener = RaceActionCallbacks(2, this)
    lateinit var viewModel: SelectRaceForPointsViewModel
    companion object {
        const val defaultValue = 0

        fun SelectRaceForPointsFragment.updateCardBorder(
            itemBind: AbstractResultBinding,
            raceModel: RaceModelNew
        ) {

            if (viewModel.selectedItems.contains(raceModel.id)) {
                // Padding is in pixels; an 8 px inset marks the card as selected, and zero padding
                // clears the mark.
                itemBind.cardBorder.setPadding(8, 8, 8, 8)

            } else {
                itemBind.cardBorder.setPadding(0, 0, 0, 0)
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fragment-scoped, so the selection belongs to this screen, unlike the shared
        // ClubViewModel.
        viewModel = ViewModelProvider(this)[SelectRaceForPointsViewModel::class.java]
        val args = arguments?.let { ProxyHub.parseRaceListYearArgs(it) }!!
        val raceList = args.raceList
        // Both lists start from the same races, so every race is selected until the user deselects
        // it.
        viewModel.items = raceList.toList()
        viewModel.selectedItems = raceList.toMutableList()
        getRaceViewModel().currentTab.value = "Select Race"
        val animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.blink
        )
        adapter = RaceListAdapter2(
            onRaceClickListener, animation, requireContext(), true
        )
        binding.recycleView.adapter = adapter

        // With no race ids there is nothing to load or observe, so only the empty text is shown.
        if (getRaceViewModel().raceIds.isEmpty()) {

            binding.noRaceText.visibility = View.VISIBLE
        } else {
            binding.noRaceText.visibility = View.GONE
            if (getRaceViewModel().raceList.value.isNullOrEmpty()) {
                getRaceViewModel().loadUserTokens(getRaceViewModel().raceIds)
            } else {
                // A count mismatch means the loaded map is stale: for example, 3 ids against 2
                // loaded races triggers a reload.
                if (getRaceViewModel().raceList.value!!.size != getRaceViewModel().raceIds.size) {
                    getRaceViewModel().loadUserTokens(getRaceViewModel().raceIds)
                }
            }
            // Observed with the view's lifecycle, so updates stop when the view is destroyed; the
            // map's values become the adapter's list.
            getRaceViewModel().raceList.observe(viewLifecycleOwner) {
                adapter.differ.submitList(it.values.toList())
            }
        }

        binding.submitButton.setOnClickListener {
            // A null selection list would fall through to the submit action; only a known-empty
            // list shows the message.
            if (viewModel.selectedItems?.isEmpty() == true) {
                SharedUtils.showMessageDialog(
                    this, "Please Select a Race to View Points"
                )
            } else {
                // Passes the parsed year arguments on to the submit action.
                DispatchingClickListener(14, this, args).onClick(binding.submitButton)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_select_race_for_points, container, false
        )
        return binding.root
    }

    fun getRaceViewModel(): ClubViewModel {
        return raceListViewModelDelegate
    }
}

/** card_border, the race card's border layout. */
private val AbstractResultBinding.cardBorder get() = uploadLayout
/** The submit floating button (submit). */
private val NoRaceListBinding.submitButton get() = submit
