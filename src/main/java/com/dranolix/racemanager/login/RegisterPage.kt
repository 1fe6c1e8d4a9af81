/*
 * Hosts the registration form. onCreateView fills the phone field from the navigation arguments
 * and locks it, then attaches a RegisterClickListener to each of three controls, each with this
 * fragment and a distinct index 0, 1 or 2. When an image comes back with request code 0, its Uri
 * is resolved to a file path and compressed at quality 10. The compressed file's Uri then replaces
 * imageUri and its bitmap is shown. getBinding and showToast are public so code outside the
 * fragment can reach the view and show messages.
 */
package com.dranolix.racemanager.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.club.ui.ClubImageFiles as AppInterop
import app.race.bridge.ProxyHub
import com.google.firebase.auth.FirebaseAuth
import com.dranolix.racemanager.R
import compress.ImageCompression as ImageCompressor
import app.databinding.ProfileEditBindingBase
import defaults.CompressionDefaults
import compression.CompressionExecutor as Helpers
import login.DeepLinkViewModel
import model.RegisterClickListener
import java.io.File
import java.io.IOException

class RegisterPage : Fragment() {
    companion object{
        const val DEFAULT_CODE_REGISTER = 0
    }
    private lateinit var binding: ProfileEditBindingBase
    lateinit var phno: String
    @JvmField var imageUri: Uri? = null
    var viewModel : DeepLinkViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            viewModel = ViewModelProvider(it)[DeepLinkViewModel::class.java]
        }
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0: image pick request
        if (requestCode == 0 && resultCode == RESULT_OK && data != null){
            try {
                imageUri = data.data
                // The picked content Uri must resolve to a real file path; a null path throws on
                // !! and is reported by the catch below.
                var filePath = AppInterop.getFilePath(requireContext(),imageUri!!)
                val request = ImageCompressor.prepare(requireContext(),File(filePath!!))
                request.quality = 10
                // The Uri kept and shown is that of the compressed output, not the original pick.
                imageUri = Uri.fromFile(Helpers.compress(request, CompressionDefaults.DEFAULT).toFile())
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imageUri)
                binding.profileImage.setImageBitmap(bitmap)
                // Hides the overlay label once an image is displayed.
                binding.labelText.alpha = 0f
            }catch (e : Exception){
                // Any failure in the resolve, compress and decode chain ends as a short toast
                // instead of a crash; by then imageUri may already hold the raw picked Uri from
                // the first step.
                showToast(e.localizedMessage ?: e.toString())
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FirebaseAuth.getInstance()

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_register,container,false)

        binding.secondaryButton.text = "REGISTER"

        val args = arguments?.let { ProxyHub.parseUidPhoneArgs(it) }
        // Arguments are required; without them the !! throws while the view is being built.
        phno = args!!.phno

        binding.phoneInput.setText(phno)
        // The phone number comes from the arguments and cannot be edited on this screen.
        binding.phoneInput.isEnabled = false

        binding.secondaryButton.setOnClickListener(RegisterClickListener(this, 0))
        binding.saveButton.setOnClickListener(RegisterClickListener(this, 1))
        binding.labelText.setOnClickListener(RegisterClickListener(this, 2))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    fun getBinding() : ProfileEditBindingBase {
        return binding
    }

    fun showToast(msg: String) {
        try {
            activity?.let {
                Toast.makeText(
                    it,
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: IOException) {
        }
    }
}
