/*
 * Shows a single photo whose URL comes from this fragment's navigation arguments, loaded into
 * photoImage with Glide, and sends the OK click to a SwitchClickListener.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.race.ui2.RaceMainLiberationPhotoArgs
import navargs.LiberationPhotoArgsParser
import app.databinding.LibPhotoBindingBase
import app.clicks.SwitchClickListener
import com.bumptech.glide.Glide

class RaceMainLiberationPhoto : Fragment() {

    private lateinit var binding: LibPhotoBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LibPhotoBindingBase.inflate(inflater, container, false)
        val args: RaceMainLiberationPhotoArgs? = arguments?.let { LiberationPhotoArgsParser.fromBundle(it) }
        // Needs navigation arguments; when there are none, args is null and the !! throws.
        Glide.with(this).load(args!!.imageUrl).into(binding.photoImage)
        binding.okButton.setOnClickListener(SwitchClickListener(this, 13))
        return binding.root;
    }
}
