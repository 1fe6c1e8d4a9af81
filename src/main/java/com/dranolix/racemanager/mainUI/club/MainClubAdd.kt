/*
 * Creates a club. The avatar click leads to an image pick, and onActivityResult scales the chosen
 * image into a cached JPEG and shows it. createClubLink makes a time-based club id and a database
 * reference for /Clubs/<id>. It then builds a short dynamic link of Type=Groups and hands the id,
 * reference and image URL to ClubCreateSuccessListener. saveImageUrl is the entry point that
 * starts link creation once an uploaded icon's URL is known. The RaceViewModel is taken from the
 * host activity, so it is shared with other fragments there.
 */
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
import scheduling.DynamicLinkBuilder
import club.dortara.ClubCreateSuccessListener
import club.dortara.ClubCreateFailureListener
import app.club.handlers.CreateClubClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.databinding.ProfileEditBinding
import app.dispatch2.TimeOffsets
import java.io.File

class MainClubAdd : Fragment() {

    companion object {
        @JvmField
        var defaultValue = 0
    }

    /** The uploaded icon's download url (SuccessCallback 9): the club link is built with it. */
    fun saveImageUrl(imageUrl: String) = createClubLink(imageUrl)

    lateinit var viewModelMain: RaceViewModel
    private lateinit var binding: ProfileEditBinding
    var selectedImageUri: Uri? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK and non-null data is handled, and anything else is
        // ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                selectedImageUri = data.data
                // The picked image is scaled to at most 512 px wide with its aspect kept. For
                // example, 2000x1500 becomes 512x384 and 300x200 stays 300x200. maxOf(1, ...)
                // keeps the height from being 0 for very wide images: 4000x3 would give 3*512/4000
                // = 0, so it becomes 1.
                val source: Bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)
                // The icon is scaled to at most 512 px wide and stored as a JPEG in the cache.
                val width = minOf(512, source.width)
                // The fixed file name means each new pick overwrites the previous cached icon.
                val file = File(requireContext().cacheDir, "club_icon.jpg").apply {
                    outputStream().use { out ->
                        Bitmap.createScaledBitmap(source, width, maxOf(1, source.height * width / source.width), true)
                            .compress(Bitmap.CompressFormat.JPEG, 80, out)
                    }
                }


                // From here selectedImageUri points at the compressed cache file, not the original
                // picked image.
                selectedImageUri = Uri.fromFile(
                    file
                )

                // The avatar is re-read from the cached JPEG, so it shows the compressed image
                // that will be used.
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)
                binding.avatar.setImageBitmap(bitmap)
                binding.secondButton.visibility = View.INVISIBLE
            } catch (e: Exception) {
                // On any exception only a toast is shown. selectedImageUri may still hold the uri
                // of the originally picked image.
                Toast.makeText(requireActivity(), e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_main_club_add,container, false)
        activity?.let {
            // If the fragment is not attached to an activity, viewModelMain stays uninitialized
            // and later reads throw.
            viewModelMain = ViewModelProvider(it).get(RaceViewModel::class.java)
    }
        binding.firstButton.setOnClickListener(CreateClubClickListener(this, 0))
        binding.secondButton.setOnClickListener(CreateClubClickListener(this, 1))
        binding.avatar.setOnClickListener(CreateClubClickListener(this, 2))
        return binding.root
    }

    fun getBinding()=binding
    internal fun createClubLink(imageUrl: String) {
        val configModel = FirebaseRemoteConfig.getInstance()
        // The club id is the decimal string of the stored time offset plus milliseconds since
        // boot. The same id names both the database path and the link.
        val id = (TimeOffsets.getOffset(requireContext()) + SystemClock.elapsedRealtime()).toString()
        val ref = FirebaseDatabaseHolder.database.getReference("/Clubs/$id")

        val updatePath = configModel.getString("UpdateURL")
        // An empty imageUrl falls back to the remote-config app icon, but only for the link
        // preview. The success listener still receives the original imageUrl.
        val firstInput = if (imageUrl.isEmpty()) configModel.getString("AppIconUrl") else imageUrl

        val postUrl = Uri.Builder().scheme("https").authority("www.app-links.example")
            .appendPath("Data")
            .appendQueryParameter("Type", "Groups")
            .appendQueryParameter("id",id).build()
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        builder.setLink(postUrl)
        builder.setDomainUriPrefix(DynamicLinkBuilder.DOMAIN_URI_PREFIX)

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

        // The success listener receives the id and the unwritten reference, and failures go to
        // ClubCreateFailureListener.
        builder.buildShortDynamicLink()
            .addOnSuccessListener(ClubCreateSuccessListener(this,imageUrl,id,ref))
            .addOnFailureListener(ClubCreateFailureListener(this, 1))



    }
}
