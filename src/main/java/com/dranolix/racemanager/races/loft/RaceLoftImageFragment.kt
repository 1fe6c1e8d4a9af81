/*
 * Inflates the loft image layout through data binding and keeps the binding in a public lateinit
 * field, while the race view model comes from the hosting activity so it is shared with the other
 * fragments of that activity.
 */
package com.dranolix.racemanager.races.loft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dranolix.racemanager.R
import app.databinding.LoftLocationBindingBase
import rf.RaceViewModel

class RaceLoftImageFragment : Fragment() {
    companion object {
        const val DEFAULT_ID = 0
    }

    private val raceViewModel: RaceViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoftLocationBindingBase

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        raceViewModel.adminFlagLive.observe(viewLifecycleOwner) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_loft_image, container, false)
        return binding.root
    }
}
