/*
 * Runs the form for creating a race. onCreate binds the layout and attaches a
 * CreateRaceClickListener to each form control. It also pre-fills a new database push key as the
 * race id and locks the club name when the intent supplies one. Picked dates come back through
 * onDateSet, and the from and to times go through showTimePicker to TimeSetListener. The category
 * list is drawn as chips by refreshCategoryChips. createRaceLink builds a short dynamic link for a
 * race and passes the result on asynchronously. binding is lateinit, so no method that reads it
 * may run before onCreate.
 */
package com.dranolix.racemanager.mainUI

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import com.google.android.material.chip.Chip
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.RaceModelNew
import app.race.ui2.RaceClickListener as ChipCloseListener
import app.race.RadioCheckListener
import app.race.CreateRaceClickListener
import app.race.FailureListener
import app.race.TimeSetListener
import app.support2.FirebaseDatabaseHolder
import app.ui.clicks.ClickDispatcher
import app.ui.support.DispatchCallback
import app.listeners2.ActionSuccessListener
import app.databinding.RaceFormBaseBinding
import com.google.firebase.database.FirebaseDatabase as DatabaseRef
import app.listeners.DialogDismissListener
import java.text.SimpleDateFormat
import java.util.Calendar
import app.wrapper.ClickHandler

class CreateRace : AppCompatActivity(),DatePickerDialog.OnDateSetListener {
    /**
     * Stays empty unless the intent carries both "Club" and "clubID".
     */
    @JvmField var clubId:String = ""
    internal lateinit var binding: CreateRaceViews
    /**
     * Stays 0 until onDateSet runs. After that it holds the picked day at the current time of day,
     * not at midnight.
     */
    @JvmField var dateMillis:Long=0
    @JvmField var raceModel: RaceModelNew?=null
    /**
     * The source of truth for the chip group. Each entry becomes one chip, whose text and tag both
     * hold the string.
     */
    @JvmField var categories = ArrayList<String>()
    /**
     * Set to true only when the activity is opened with a "Club" extra, which also disables the
     * club name field.
     */
    @JvmField var isClubPreset:Boolean=false
    @JvmField var status:Int= 1

    @JvmField val database: DatabaseRef = FirebaseDatabaseHolder.database

    /**
     * The deep link carries Type=Races and the race id as query parameters. Android users without
     * the app fall back to updatePath, and the link preview shows the id as its title and the race
     * name in its description.
     */
    fun createRaceLink(raceId:String,raceName:String,raceLocation: String, imageUrl:String,updatePath:String){
        val link = Uri.Builder().scheme("https").authority("www.app-links.example")
            .appendPath("Data")
            .appendQueryParameter("Type", "Races")
            .appendQueryParameter("id", raceId).build()
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        builder.setLink(link)
        builder.setDomainUriPrefix("https://www.app-links.example")
        builder.setAndroidParameters(
            DynamicLink.AndroidParameters.Builder("com.dranolix.racemanager")
                .setFallbackUrl(Uri.parse(updatePath))
                .build()
        )
        builder.setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle("ID - $raceId")
                .setDescription("This is $raceName.You are Welcomed to Join my race")
                .setImageUrl(imageUrl.toUri())
                .build()
        )
        // Shortening runs asynchronously. The race id, location and name go to
        // ActionSuccessListener, and failures go to FailureListener.
        builder.buildShortDynamicLink()
            .addOnSuccessListener(ActionSuccessListener(this,raceId,raceLocation,raceName,3))
            .addOnFailureListener(FailureListener(this, 0))
    }



    fun getBinding() : CreateRaceViews{
        return binding
    }

    /**
     * Hides the whole category layout when the list is empty and stops there. canRemove is handed
     * to every chip's close-icon listener.
     */
    fun refreshCategoryChips(canRemove:Boolean){
        if (categories.isEmpty()){
            binding.categoryLayout.visibility=View.GONE
            return
        }else{
            binding.categoryLayout.visibility=View.VISIBLE
        }

        val inflater= LayoutInflater.from(binding.catAddChipGroup.context)
        // Chips are inflated without being attached and added only after the group is cleared. The
        // group therefore mirrors categories exactly and in list order, and duplicate entries give
        // duplicate chips.
        val chips =
        categories.map { item ->
            val chip = inflater.inflate(R.layout.race_cat_chip, binding.catAddChipGroup, false) as Chip
            chip.text=item
            chip.tag=item
            chip.setOnCloseIconClickListener(ChipCloseListener(4, this, canRemove))
            chip
        }
        binding.catAddChipGroup.removeAllViews()
        for (chip in chips) {
            binding.catAddChipGroup.addView(chip)
        }


    }

    fun showTimePicker(context: Int) {
        // The context picks the starting hour. 1 opens at 6:30 and any other value opens at 18:30,
        // in 12-hour mode, and the same value goes to TimeSetListener.
        val hourOfDay = when (context) {
            1 -> 6
            else -> 18
        }
        val onTimeSetListener = TimeSetListener(context, this, 0)
        val timePickerDialog = TimePickerDialog(this, onTimeSetListener, hourOfDay, 30, false)
        timePickerDialog.show()
    }




    fun showMessage( message: String)
    {
        // A single "Ok" button dismisses the dialog through DialogDismissListener.
        val builder = AlertDialog.Builder(this);
        builder.setMessage(message)
            .setNegativeButton("Ok", DialogDismissListener(18))
        val dialog = builder.create();
        dialog.show();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateRaceViews(DataBindingUtil.setContentView<RaceFormBaseBinding>(this, R.layout.activity_create_race))
        binding.txtMobile.setOnClickListener(CreateRaceClickListener(this, 0))
        val intent = intent
        // Both "username" and "uid" are required extras. If either is missing, the !! throws a
        // NullPointerException before any listener is set.
        val username = intent.getStringExtra("username")!!
        val uid = intent.getStringExtra("uid")!!
        if (intent.hasExtra("Club")){
            isClubPreset=true
            binding.clubName.setText(intent.getStringExtra("Club"))
            binding.clubName.isEnabled=false
            if (intent.hasExtra("clubID"))
                clubId=intent.getStringExtra("clubID")!!
        }
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 6))
        binding.raceDate.setOnClickListener(CreateRaceClickListener(this, 1))
        binding.fromTime.setOnClickListener(CreateRaceClickListener(this, 2))
        binding.toTime.setOnClickListener(CreateRaceClickListener(this, 3))
        binding.addCategoryButton.setOnClickListener(CreateRaceClickListener(this, 4))
        binding.imageButton.setOnClickListener(ClickDispatcher(this,uid,username,7))
        binding.submitButton.setOnClickListener(CreateRaceClickListener(this, 5))
        // push() only generates a unique key on the client. Nothing is written here, and the key
        // is shown as the race id.
        val databaseReference = FirebaseDatabaseHolder.database.getReference("Races").push()
        binding.raceId.setText(databaseReference.key)
        binding.raceTypeGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        // The view is looked up by id and may be absent from this layout. The color is applied
        // only when it exists and is a TextView.
        findViewById<View?>(R.id.from_fed)?.let {
            if (it is TextView) {
                it.setTextColor(Color.BLACK)
            }
        }
        binding.toolbar.setOnMenuItemClickListener(DispatchCallback(this, 24))
    }


    /**
     * month arrives zero-based from DatePicker, which matches Calendar.set. The text shows day,
     * short month name, year and weekday in the default locale.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy, EEEE")
        val calendar = Calendar.getInstance()
        // The Calendar from getInstance keeps the current hour, minute and second, so dateMillis
        // includes them.
        calendar.set(year, month, day)
        binding.raceDate.setText(dateFormat.format(calendar.time))
        dateMillis = calendar.timeInMillis

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Converts "H:M" to minutes after midnight. For example, "07:05" gives 7*60+5 = 425. A string
     * without ':' throws IndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException.
     */
    fun timeToMinutes(str: String): Int {
        val timeArray = str.split(":")
        val hours = Integer.parseInt(timeArray[0]) * 60
        val minutes = Integer.parseInt(timeArray[1])
        return hours + minutes
    }

    /** Time pickers of the flying time: 1 from (06:30), 2 to (18:30). */
    fun handleSelection(which: Int) = showTimePicker(which)

    companion object {
        @JvmField val defaultValue = 0
    }
}
