/*
 * Shows the loft photo held in the activity's RaceViewModel: its creation date and time, its
 * latitude and longitude, and the image itself loaded with Glide. The photo's timestamp is
 * formatted twice, as a date and as a 12-hour time, both in Asia/Kolkata. The two buttons and the
 * location text hand this fragment to click listeners, and the location listener also gets the
 * photo model.
 */
package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as c_2
import app.race2.RaceViewModel
import app.ui.listeners.DispatchingClickListener
import app.race.ui2.LoftImageClickListener
import adapters.LoadStateListener
import app.databinding.PhotoUploadBase
import com.bumptech.glide.Glide
import com.dranolix.racemanager.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class LoftImageOption : Fragment() {

    lateinit var viewModelMain: RaceViewModel
    lateinit var binding: PhotoUploadBase

    companion object {
        /** Read (and discarded) by app.race.ui2.LoftImageClickListener. */
        const val DEFAULT_TAB = 0
    }

    override fun
            onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loft_image_option, container, false)
        // Needs an attached activity, or viewModelMain stays unset and the next line throws.
        activity?.let { viewModelMain = c_2(it).get(RaceViewModel::class.java) }
        val model = viewModelMain.loftImage
        // Both formatters are pinned to Asia/Kolkata, so the shown date and time do not follow the
        // device zone; model.time is read as epoch milliseconds.
        val dateFormater = SimpleDateFormat("dd-MMM-yyyy")
        dateFormater.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val dateCalender = Calendar.getInstance()
        dateCalender.timeInMillis = model.time
        binding.dateText.text = "Created Date:  ${dateFormater.format(dateCalender.timeInMillis)}"
        val timeFormater = SimpleDateFormat("hh:mm:ss a")
        timeFormater.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        val timeCalender = Calendar.getInstance()
        timeCalender.timeInMillis = model.time
        binding.timeText.text = "Created Time: ${timeFormater.format(timeCalender.timeInMillis)}"
        binding.locationText.text = "Lat- ${model.lat} Lon- ${model.lon}"
        // The Glide request is bound to this fragment's lifecycle; the cast fails at runtime if
        // LoadStateListener is not a RequestListener of Drawable.
        Glide.with(this)
            .load(model.imageuri)
            .listener(LoadStateListener(this, 2) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
            .into(binding.loftImage)
        binding.newPhotoButton.setOnClickListener(LoftImageClickListener(this, 0))
        binding.sendButton.setOnClickListener(LoftImageClickListener(this, 1))
        binding.locationText.setOnClickListener(DispatchingClickListener(17, model, this))
        return binding.root;
    }
}
