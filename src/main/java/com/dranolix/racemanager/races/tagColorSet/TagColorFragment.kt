/*
 * Hosts a screen inflated from fragment_tag_color through the RaceRecycleBinding type. Every
 * change of the activity-scoped race LiveData is forwarded to a FragmentEventHandler built with
 * this fragment. Observation is tied to the view lifecycle, so updates stop once the view is
 * destroyed.
 */
package com.dranolix.racemanager.races.tagColorSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.RaceRecycleBinding
import androidx.databinding.DataBindingUtil
import com.dranolix.racemanager.R
import app.race.ui.FragmentEventHandler
import rf.RaceViewModel
import club.dortara.RaceActionCallbacks

class TagColorFragment : Fragment() {

    val viewModel : RaceViewModel by activityViewModels()
    lateinit var binding: RaceRecycleBinding

    /**
     * Built when the fragment is constructed, so it holds this fragment before any view exists.
     */
    val actionCallbacks = RaceActionCallbacks(1, this)

    companion object {
        const val NO_FLAG = 0
        // Read as a static by app.navargs.ColorSelectionListener.
        const val initialIndex = 0
        // Read (and discarded) as a static by app.club.ui.DialogClickHandler.
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tag_color, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.raceLiveData.observe(viewLifecycleOwner, FragmentEventHandler(2, this))
    }
}
