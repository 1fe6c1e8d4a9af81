package com.dranolix.racemanager.mainUI.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.crop.CropImageBuilder
import app.databinding.ProfileBaseBinding
import app.profile.ProfileClickListener
import app.profile.ProfileViewModel
import app.race.RaceViewModel
import app.racemanager.dispatch.CallbackDispatcher
import com.dranolix.racemanager.R
import com.google.firebase.storage.FirebaseStorage
import racemanager.listeners.DispatchFailureListener
import racemanager.listeners.DispatchSuccessListener
import java.util.UUID

/**
 * Profile tab of AppMainActivity (nav mainProfile2, layout main_profile_fragment): shows the
 * user (CallbackDispatcher 17), renames, changes the photo, opens the birds, mails support,
 * checks for updates, signs out and opens the licence page behind Passwords/LicensePass
 * (ProfileClickListener, one index per row).
 */
class MainProfile : Fragment() {

    companion object {
        @JvmField
        var defaultState = 0
    }

    lateinit var binding: ProfileBaseBinding
    lateinit var viewModel: ProfileViewModel
    lateinit var homeViewModel: RaceViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_profile_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // Shared with AppMainActivity, which keeps Users/<uid> in it.
        homeViewModel = ViewModelProvider(requireActivity())[RaceViewModel::class.java]
        homeViewModel.userLiveData.observe(viewLifecycleOwner) { viewModel.user.value = it }
        homeViewModel.userLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 17))

        try {
            val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            binding.versionText.text = info.versionName
        } catch (e: Exception) {
            binding.versionText.text = ""
        }

        // The binding's field names do not follow the rows (see ProfileBinding3): each field is
        // named here by the row it holds.
        binding.logoutLayout.setOnClickListener(ProfileClickListener(this, 0))   // layout_update: check for update
        binding.profileLayout.setOnClickListener(ProfileClickListener(this, 1))  // layout_change_name: rename
        binding.phoneLayout.setOnClickListener(ProfileClickListener(this, 2))    // layout_pigeons: birds
        binding.updateLayout.setOnClickListener(ProfileClickListener(this, 3))   // layout_support: mail support
        binding.checkUpdateButton.setOnClickListener(ProfileClickListener(this, 4)) // log_out: sign out
        binding.profileImage.setOnClickListener(ProfileClickListener(this, 5))   // profile_pic: change photo
        binding.editButton.setOnClickListener(ProfileClickListener(this, 6))     // button: change photo
        binding.nameLayout.setOnClickListener(ProfileClickListener(this, 7))     // layout_license: licence page
    }

    /**
     * The picked picture is uploaded to /images/ProfilePic/<uuid>; DispatchSuccessListener 22 reads
     * its download url and SuccessCallback 11 writes it to Users/<uid>/imageurl.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == CropImageBuilder.REQUEST_CODE && resultCode == Activity.RESULT_OK && uri != null) {
            val imageRef = FirebaseStorage.getInstance().getReference("/images/ProfilePic/" + UUID.randomUUID().toString())
            imageRef.putFile(uri)
                .addOnSuccessListener(DispatchSuccessListener(22, imageRef, this))
                .addOnFailureListener(DispatchFailureListener(this, 13))
        }
    }
}
