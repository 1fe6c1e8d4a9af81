package com.dranolix.racemanager.mainUI.club

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dranolix.racemanager.R
import app.race.RaceViewModel
import app.support2.FirebaseDatabaseHolder
import app.cache.CacheManager
import club.dortara.ClubCreateSuccessListener
import club.dortara.ClubCreateFailureListener
import app.club.handlers.CreateClubClickListener
import app.config.Config
import app.databinding.ProfileEditBinding
import app.dispatch2.TimeOffsets
import app.args.AppInterop
import app.util.IterableUtils
import navigation.NavigationLambda
import java.io.File

/**
 * Form for creating a club with an optional picked image.
 */
class MainClubAdd : Fragment() {

    private lateinit var viewModel: RaceViewModel
    private lateinit var binding: ProfileEditBinding
    var selectedImageUri: Uri? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK and data is handled. Every other result is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            // Any failure below, including a null path, is shown as a toast. selectedImageUri may
            // then still hold the raw picked uri.
            try {
                selectedImageUri = data.data
                val path = AppInterop.getFilePath(requireContext(), selectedImageUri!!)
                val file = CacheManager
                    .create(
                        requireContext(),
                        File(path!!)
                    ).apply {
                        maxPixels = 10

                    }


                // Replaces the picked uri with the processed file, so selectedImageUri always
                // points at that file after this step.
                selectedImageUri = Uri.fromFile(
                    IterableUtils.process(file, NavigationLambda.DEFAULT)
                        .toFile()
                )

                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)
                binding.image.setImageBitmap(bitmap)
                // INVISIBLE keeps the avatar's layout space, so the frame does not resize.
                binding.avatar.visibility = View.INVISIBLE
            } catch (e: Exception) {
                Toast.makeText(requireActivity(), e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_main_club_add,container, false)
        // viewModel is set only when attached to an activity; otherwise it stays uninitialised.
        activity?.let {
            viewModel = ViewModelProvider(it).get(RaceViewModel::class.java)
    }
        binding.imageFrame.setOnClickListener(CreateClubClickListener(this, 0))
        binding.secondButton.setOnClickListener(CreateClubClickListener(this, 1))
        binding.avatar.setOnClickListener(CreateClubClickListener(this, 2))
        return binding.root
    }

    private fun getBinding()=binding
    internal fun createClubLink(imageUrl: String) {
        val configModel = Config.getInstance()
        // The id is the offset clock in milliseconds as a decimal string. It serves both as the
        // Clubs key and as the link id.
        val id = (TimeOffsets.getOffset(requireContext()) + SystemClock.elapsedRealtime()).toString()
        val ref = FirebaseDatabaseHolder.database.reference("/Clubs/$id")

        val updatePath = configModel.getString("UpdateURL")
        // An empty imageUrl falls back to the app icon for the link preview only. The success
        // listener still receives the original imageUrl.
        val firstInput = if (imageUrl.isEmpty()) configModel.getString("AppIconUrl") else imageUrl

        val postUrl = Uri.Builder().scheme("https").authority("www.app-links.example")
            .appendPath("Data")
            .appendQueryParameter("Type", "Groups")
            .appendQueryParameter("id",id).build()
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        builder.setLink(postUrl)
        builder.U()

        builder.setAndroidParameters(
            DynamicLink.AndroidParameters.Builder("com.dranolix.racemanager")
                .setFallbackUrl(Uri.parse(updatePath))
                .setMinimumVersion(10105)
                .build()
        )
        builder.setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(getBinding().secondInput.text.toString())
                .setDescription("You are Welcomed to Join this club")
                .setImageUrl(firstInput.toUri())
                .build()
        )

        // Nothing is written to ref here. It is handed to the success listener along with the id.
        builder.buildShortDynamicLink()
            .addOnSuccessListener(ClubCreateSuccessListener(this,imageUrl,id,ref))
            .addOnFailureListener(ClubCreateFailureListener(this, 1))



    }
}
