/*
 * Displays one image, whose URL comes from the fragment's ImageArgs, in the inflated image layout.
 */
package com.dranolix.racemanager.races.liberation.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.BaseImageBinding
import args.ImageArgs
import com.bumptech.glide.Glide

class LiberationImageFragment : Fragment() {
    private lateinit var binding: BaseImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseImageBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, args is null and the !! below throws, so the fragment must be created
        // with an ImageArgs bundle.
        val args = arguments?.let { ImageArgs.fromBundle(it) }
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(args!!.imageUrl).into(binding.imageView)
    }

}
