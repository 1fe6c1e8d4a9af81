/*
 * Lets the user pick a profile image and then continue. The image view and the register button
 * each get a ProfileImageClickListener holding this fragment and an index, 0 or 1. A picked
 * image's Uri is kept in imageUri and shown in the round view, and the register button is made
 * visible. onViewCreated restores that state when the view is rebuilt while the fragment instance
 * still holds imageUri. The view model is created lazily from the activity, so it is fetched only
 * when first read.
 */
package com.dranolix.racemanager.login

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.LoginBase
import com.dranolix.racemanager.R
import login.DeepLinkViewModel
import login.ProfileImageClickListener
import login.SelectProfileImageArgs

class SelectProfileImageFragment : Fragment() {
    private lateinit var binding: LoginBase
    lateinit var args: SelectProfileImageArgs
    @JvmField var imageUri: Uri? = null
    /**
     * Activity-scoped, so the instance is shared with other fragments of the same activity;
     * requireActivity runs only on first access, which must happen while the fragment is attached.
     */
    @JvmField val mainViewModel: Lazy<DeepLinkViewModel> = lazy { ViewModelProvider(requireActivity()).get(DeepLinkViewModel::class.java) }
    lateinit var alDialog: AlertDialog

    companion object {
        const val DEFAULT_CODE_SELECT = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches only on resultCode, so any request code that reaches this fragment is treated
        // as an image result.
        when (resultCode) {
            RESULT_OK -> {
                // Disables the picker while the new image is applied, then re-enables it.
                binding.loginImage.isEnabled = false
                // A RESULT_OK result that carries no data throws here.
                imageUri = data?.data!!
                binding.loginImageRound.setImageURI(imageUri)
                binding.register.visibility = View.VISIBLE
                binding.loginImage.isEnabled = true
            }
            // 64: the image picker reported an error
            else -> if (resultCode == 64) {
                Toast.makeText(
                    requireContext(),
                    data?.getStringExtra("extra.error") ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_profile_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        args = arguments?.let { SelectProfileImageArgs.fromBundle(it) }!!

        binding.loginImage.setOnClickListener(ProfileImageClickListener(this, 0))
        if (imageUri != null) {
            binding.register.visibility = View.VISIBLE
            binding.loginImageRound.setImageURI(imageUri)
        }
        binding.register.setOnClickListener(ProfileImageClickListener(this, 1))
    }

}
