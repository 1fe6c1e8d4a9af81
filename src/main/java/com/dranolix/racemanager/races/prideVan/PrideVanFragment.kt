/*
 * Shows tag photos for one tag in a bottom sheet. onCreateView inflates the layout and reads
 * PrideVanArgs from the fragment arguments. onActivityCreated sets the title, attaches a
 * TagPhotoAdapter that starts with an empty list, and forwards changes of the activity-scoped
 * result list to a FragmentEventHandler. The view model is shared with the host activity, so it
 * must already hold the race before the sheet is shown.
 */
package com.dranolix.racemanager.races.prideVan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import adapters.TagPhotoAdapter
import app.databinding.FragmentPrideVanBinding
import pridevan.PrideVanArgs
import pridevan.TagPhotoClickListener
import app.race.ui.FragmentEventHandler
import rf.RaceViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrideVanFragment : BottomSheetDialogFragment() {

    val viewModel : RaceViewModel by activityViewModels()
    lateinit var binding: FragmentPrideVanBinding
    lateinit var args: PrideVanArgs

    private val photoClickListener = TagPhotoClickListener(this)
    companion object {
        const val NO_FLAG = 0
        // Read (and discarded) as a static by app.club.ui.DialogClickHandler.
        const val defaultIndex = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = FragmentPrideVanBinding.inflate(inflater, container, false)
        // Throws if the fragment was created without an arguments bundle.
        args = PrideVanArgs.fromBundle(arguments!!)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.title.text = "TAG Photos of ${args.tagName}"
        val isAdmin = viewModel.isAdmin
        // Throws unless the race LiveData already holds a value when this runs.
        val velocityUnit = viewModel.raceLiveData.value!!.velocityUnit
        val adapter = TagPhotoAdapter(emptyList<Any>(),photoClickListener,isAdmin, velocityUnit)

        binding.photoList.adapter = adapter
        viewModel.resultListLive.observe(viewLifecycleOwner, FragmentEventHandler(3, this))
    }
}
