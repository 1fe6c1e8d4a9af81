/*
 * Shows the races passed in the arguments as a list, with an empty-state text and an add button
 * that only admins see. It shares ClubViewModel with its activity, marks the current tab there
 * and, for admins, asks it to load data for its race ids. Tapping a race goes through openRace,
 * which opens RaceActivity unless the race has no admins.
 */
package com.dranolix.racemanager.club.raceList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.core.SharedUtils
import app.databinding.BaseRaceListBinding
import app.race.bridge.ProxyHub
import app.club.ui.ClubViewModel
import adapters.RaceListAdapter2
import club.dortara.RaceActionCallbacks
import app.ui.listeners.DispatchingClickListener
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.races.RaceActivity

class RaceListForPointsFragment : Fragment() {

    /**
     * Scoped to the activity, so the tab, the admin flag and the race ids are shared with the
     * activity's other fragments.
     */
    private val raceViewModellDelegate: ClubViewModel by activityViewModels()
    private lateinit var binding: BaseRaceListBinding
    lateinit var adapter: RaceListAdapter2
    private val onRaceClickListener = RaceActionCallbacks(1, this)
    @JvmField var raceList: List<RaceModelNew>? = null

    companion object {
        const val defaultValue = 0

        fun RaceListForPointsFragment.openRace(rmn: RaceModelNew) {
            // A race with no admins is treated as damaged and shown as a message instead of being
            // opened.
            if (rmn.admins.isEmpty()) {
                SharedUtils.showMessageDialog(
                    this, "This Race Data is Missing. File corrupted"
                )
            } else {
                val intent = Intent(requireActivity(), RaceActivity::class.java)
                // The whole race goes under the "raceData" extra for RaceActivity to read.
                intent.putExtra("raceData", rmn)
                requireActivity().startActivity(intent)
            }

        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getRaceViewModel().currentTab.value = "Race List"
        // The !! throws if the admin flag has not been set yet.
        if (getRaceViewModel().isAdmin.value!!) {
            getRaceViewModel().loadUserTokens(getRaceViewModel().raceIds)
        }
        val args = arguments?.let { ProxyHub.parseRaceNamesArgs(it) }
        val raceList = args!!.raceList
        // Copied into a new list; it stays null if the arguments held none, and the empty-state
        // check below counts null as empty.
        this.raceList = raceList?.toList()
        val animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.blink
        )

        adapter = RaceListAdapter2(
            onRaceClickListener, animation, requireContext(), false
        )
        // binding is ready here because onCreateView runs before onActivityCreated.
        binding.recycleView.adapter = adapter
        adapter.differ.submitList(this.raceList)
        binding.noRaceText.visibility =
            if (raceList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.addRace.visibility = if (getRaceViewModel().isAdmin.value!!) View.VISIBLE else View.GONE

        binding.addRace.setOnClickListener {
            // Passes the parsed arguments on to the add-race action.
            DispatchingClickListener(13, this, args).onClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_race_list_for_points, container, false
        )
        return binding.root
    }


    fun getRaceViewModel(): ClubViewModel {
        return raceViewModellDelegate
    }

}
