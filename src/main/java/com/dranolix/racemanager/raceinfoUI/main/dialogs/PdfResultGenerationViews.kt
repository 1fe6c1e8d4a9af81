package com.dranolix.racemanager.raceinfoUI.main.dialogs

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.databinding.ProfileFormBaseBinding
import com.dranolix.racemanager.R
import com.google.android.material.textfield.TextInputEditText

/*
 * The names PdfResultGenerationFragment (and CallbackDispatcher case 20) give the views of
 * fragment_pdf_result_generation, whose binding is ProfileFormBaseBinding (ResultEntryBinding).
 */
val ProfileFormBaseBinding.clubLogoImageView: ImageView get() = avatarView
val ProfileFormBaseBinding.clubNameEditText: TextInputEditText get() = emailInput
val ProfileFormBaseBinding.raceNameEditText: TextInputEditText get() = notesInput
val ProfileFormBaseBinding.titleEditText: TextInputEditText get() = nameInput
val ProfileFormBaseBinding.locationEditText: TextInputEditText get() = phoneInput
val ProfileFormBaseBinding.timeUnitText: EditText get() = legacyEditText
val ProfileFormBaseBinding.resultCountEditText: TextInputEditText get() = stateInput
val ProfileFormBaseBinding.pointsEditText: TextInputEditText get() = addressInput
val ProfileFormBaseBinding.velocityDecimalEditText: TextInputEditText get() = zipInput
val ProfileFormBaseBinding.ringYearCheckBox: CompoundButton get() = switchView
val ProfileFormBaseBinding.generateButton: Button get() = submitButton
val ProfileFormBaseBinding.resultScrollView: NestedScrollView get() = scrollView
/** Total birds field: shown as text, so typed TextView (its text is set from a String). */
val ProfileFormBaseBinding.birdsCount: TextView get() = cityInput
/** The row holding the ring-year switch; its click toggles the switch. */
val ProfileFormBaseBinding.ringYearLayout: View get() = checkNotNull(root.findViewById<View>(R.id.result_ring_year_layout))
