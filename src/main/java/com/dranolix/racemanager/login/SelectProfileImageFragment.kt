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
import androidx.fragment.app.activityViewModels
import app.args.AppInterop
import app.databinding.LoginBase
import login.DeepLinkViewModel
import login.ProfileImageClickListener
import login.SelectProfileImageArgs

class SelectProfileImageFragment : Fragment() {
    private lateinit var binding: LoginBase
    private lateinit var args: SelectProfileImageArgs
    private var imageUri: Uri? = null
    private val viewModel: DeepLinkViewModel by activityViewModels()
    private var dialog:AlertDialog? = null

    companion object {
        const val DEFAULT_CODE_SELECT = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so every result reaching this fragment is treated as
        // the image pick.
        when (resultCode) {
            RESULT_OK -> {
                // The image view is disabled while the preview updates and re-enabled afterwards.
                binding.loginImage.isEnabled = false
                // An OK result must carry a URI, or this throws.
                imageUri = data?.data!!
                binding.loginImageRound.setImageURI(imageUri)
                binding.registerButton.visibility = View.VISIBLE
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
                // Any other result code, including a cancelled pick, shows this message.
                Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are required: this throws if they are missing or do not parse.
        args = arguments?.let { AppInterop.parseUserArgs(it) }!!

        binding.loginImage.setOnClickListener(ProfileImageClickListener(this, 0))
        // imageUri is a field, so a chosen image is shown again when the view is recreated on the
        // same fragment instance.
        if (imageUri != null) {
            binding.registerButton.visibility = View.VISIBLE
            binding.loginImageRound.setImageURI(imageUri)
        }
        binding.registerButton.setOnClickListener(ProfileImageClickListener(this, 1))
    }

}
