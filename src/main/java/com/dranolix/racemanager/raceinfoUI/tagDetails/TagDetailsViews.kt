package com.dranolix.racemanager.raceinfoUI.tagDetails

import android.widget.Button
import android.widget.TextView
import app.databinding.TagInputBaseBinding
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText

/*
 * The names CaltaNoDetails gives the fields of fragment_bird_tag_details' binding: the inner
 * (tagInput) and outer (tagNumberInput) tag numbers, the bird chips and their label, and submit.
 */
val TagInputBaseBinding.tagInput: TextInputEditText get() = tagInnerEdittext
val TagInputBaseBinding.tagNumberInput: TextInputEditText get() = tagOuterEdittext
val TagInputBaseBinding.chipGroupDialog: ChipGroup get() = chipGroup
val TagInputBaseBinding.labelText: TextView get() = selectBirdsText
val TagInputBaseBinding.submitButton: Button get() = submitTag
