package com.dranolix.racemanager.races.resultDetail

import app.databinding.BirdFormBaseBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/**
 * The bird form's views (layout bird form, BirdFormBaseBinding, fields named after the view ids)
 * under the names the result detail screen uses.
 */
val BirdFormBaseBinding.colorInput get() = textLayoutColor
val BirdFormBaseBinding.colorLayout get() = textLayoutColorBorder
val BirdFormBaseBinding.ringNoInput get() = textLayoutRingNo
val BirdFormBaseBinding.ringNoLayout get() = textLayoutRingNoBorder
val BirdFormBaseBinding.yearInput get() = textLayoutYear
val BirdFormBaseBinding.yearLayout get() = textLayoutYearBorder
val BirdFormBaseBinding.outerNoInput get() = textLayoutOuterNo
val BirdFormBaseBinding.outerNoLayout get() = textLayoutOuterNoBorder
val BirdFormBaseBinding.innerNoInput get() = textLayoutInnerNo
val BirdFormBaseBinding.innerNoLayout get() = textLayoutInnerNoBorder
val BirdFormBaseBinding.saveButton get() = birdSave
val BirdFormBaseBinding.deleteButton get() = birdDelete
val BirdFormBaseBinding.genderGroup get() = radioGroup
val BirdFormBaseBinding.maleRadio get() = radioMale
val BirdFormBaseBinding.femaleRadio get() = radioFemale
val BirdFormBaseBinding.rootLayout get() = constraintLayout3

/**
 * Reads the node once and passes the snapshot with a null error. A cancelled read calls nothing:
 * the screen's callbacks return at once on an error.
 */
fun DatabaseReference.addListener(callback: (DataSnapshot, DatabaseError?) -> Unit) {
    addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = callback(snapshot, null)
        override fun onCancelled(error: DatabaseError) {}
    })
}
