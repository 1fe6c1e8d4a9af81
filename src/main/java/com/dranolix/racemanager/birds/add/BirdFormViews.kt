package com.dranolix.racemanager.birds.add

import android.widget.Button
import android.widget.RadioButton
import app.databinding.BirdFormBaseBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The names the bird form's code (BirdsAdd, its listeners and snapshot listener) gives the views
 * of fragment_birds_add, mapped onto the binding's fields. saveButton is the button shown only
 * for a stored bird (it deletes it); deleteButton is the always-shown save button, labelled
 * "Update" once a stored bird is loaded.
 */
val BirdFormBaseBinding.saveButton: Button get() = birdDelete
val BirdFormBaseBinding.deleteButton: Button get() = birdSave
val BirdFormBaseBinding.ringNoLayout: TextInputLayout get() = textLayoutRingNoBorder
val BirdFormBaseBinding.ringNoInput: TextInputEditText get() = textLayoutRingNo
val BirdFormBaseBinding.yearInput: TextInputEditText get() = textLayoutYear
val BirdFormBaseBinding.colorInput: MaterialAutoCompleteTextView get() = textLayoutColor
val BirdFormBaseBinding.maleRadio: RadioButton get() = radioMale
val BirdFormBaseBinding.femaleRadio: RadioButton get() = radioFemale
val BirdFormBaseBinding.outerNoInput: TextInputEditText get() = textLayoutOuterNo
val BirdFormBaseBinding.innerNoInput: TextInputEditText get() = textLayoutInnerNo
val BirdFormBaseBinding.outerNoLayout: TextInputLayout get() = textLayoutOuterNoBorder
val BirdFormBaseBinding.innerNoLayout: TextInputLayout get() = textLayoutInnerNoBorder
val BirdFormBaseBinding.scrollView: android.widget.HorizontalScrollView get() = catAddScrollViewBird

/** The category list of the bird form's arguments under the name the snapshot listener uses. */
val birds.BirdsAddArgs.category: Array<com.dranolix.racemanager.datamodel.CatModel>? get() = catList

/** fragment_birds_home's "no birds" line under the name CallbackDispatcher kind 4 uses. */
val app.databinding.BirdsHomeBaseBinding.emptyText: android.widget.TextView get() = noBirdMessage
