package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.widget.Button
import android.widget.ImageView
import app.databinding.LibPhotoBindingBase
import app.race.ui2.RaceMainLiberationPhotoArgs

/*
 * The names the legacy race screen's dialogs give the binding fields and arguments they read.
 */
val LibPhotoBindingBase.photoImage: ImageView get() = libPhoto
val LibPhotoBindingBase.okButton: Button get() = libOk
val RaceMainLiberationPhotoArgs.imageUrl: String get() = imageURL

/*
 * FlyingTimeDialog (flying_time_layout): RaceClickListener kind 1 opens the 06:30 picker (the
 * window's start, flying_time_from) and kind 2 the 18:30 picker (its end, flying_time_to).
 */
val app.databinding.FlyingTimeBindingBase.flyingTimeToText: android.widget.TextView get() = flyingTimeFrom
val app.databinding.FlyingTimeBindingBase.rootLayout: android.widget.TextView get() = flyingTimeTo
val app.databinding.FlyingTimeBindingBase.okButton: android.widget.Button get() = ok

/*
 * StopTimeDialog (fragment_stop_time_dialog, StopRaceBindingImpl): the flying-duration fields
 * (stop_flying_hr/min/sec) and the ratio field sit in the base binding's startInput, endInput,
 * durationInput and notesInput.
 */
val app.databinding.AddSessionBindingBase.stopFlyingHour: android.widget.EditText get() = startInput
val app.databinding.AddSessionBindingBase.stopFlyingMin: android.widget.EditText get() = endInput
val app.databinding.AddSessionBindingBase.stopFlyingSec: android.widget.EditText get() = durationInput
val app.databinding.AddSessionBindingBase.ratio: android.widget.EditText get() = notesInput

/*
 * LoftImageOption (fragment_loft_image_option, PhotoUploadBase): the stored loft photo's date,
 * time and location lines and its two buttons.
 */
val app.databinding.PhotoUploadBase.dateText: android.widget.TextView get() = date
val app.databinding.PhotoUploadBase.timeText: android.widget.TextView get() = time
val app.databinding.PhotoUploadBase.locationText: android.widget.TextView get() = Location
val app.databinding.PhotoUploadBase.newPhotoButton: com.google.android.material.button.MaterialButton get() = newPhoto
val app.databinding.PhotoUploadBase.sendButton: com.google.android.material.button.MaterialButton get() = send
