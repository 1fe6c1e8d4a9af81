package com.dranolix.racemanager.mainUI;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.databinding.RaceFormBaseBinding;

/**
 * The views of activity_create_race under the names CreateRace and its listeners use.
 * RaceFormBaseBinding (CreateRaceBinding) holds every view, but under garbled field names
 * (its raceName is club_name, textLabel4 is race_date ...); this maps them by layout id once.
 * Some views are read under two names by different listeners; both point at the same view.
 */
public final class CreateRaceViews {
    public final RaceFormBaseBinding binding;
    public final MaterialToolbar toolbar;
    /** race_name */
    public final EditText nameInput, venueText;
    /** club_name */
    public final EditText clubName, noteText;
    /** race_date */
    public final TextView raceDate, dateInput;
    /** race_location */
    public final EditText contactText;
    /** flying_time_from / flying_time_to */
    public final TextView fromTime, labelTwo, startTimeText;
    public final TextView toTime, labelThree, endTimeText;
    /** velocity_unit_group (status: velocity unit) */
    public final RadioGroup raceTypeGroup;
    /** cat_add (opens the new category dialog) */
    public final TextView addCategoryButton;
    /** cat_add_scroll_view / cat_add_chip_group */
    public final HorizontalScrollView categoryLayout;
    public final ChipGroup catAddChipGroup;
    /** dfl (race limit, default 200) */
    public final EditText entryFeeInput, limitText;
    /** single_device_mode */
    public final CheckedTextView singleDevice, submitButton, viewBirdsCheckBox;
    /** race_id and race_id_copy */
    public final TextView raceId, descriptionInput;
    public final ImageView txtMobile;
    /** fed_creation_note */
    public final TextView fedCreationNote;
    /** PGB */
    public final ContentLoadingProgressBar progressBar, progressOverlay;
    /** create_race */
    public final MaterialButton imageButton;

    public CreateRaceViews(RaceFormBaseBinding binding) {
        this.binding = binding;
        toolbar = binding.toolbar;
        nameInput = venueText = binding.venueNameEdit;
        clubName = noteText = binding.raceName;
        raceDate = dateInput = binding.textLabel4;
        contactText = binding.venueEdit;
        fromTime = labelTwo = startTimeText = binding.textLabel2;
        toTime = labelThree = endTimeText = binding.textLabel3;
        raceTypeGroup = binding.visibilityRadio;
        addCategoryButton = binding.addHeading;
        categoryLayout = binding.chipScrollView;
        catAddChipGroup = binding.chipGroup;
        entryFeeInput = limitText = binding.selectedDate;
        singleDevice = submitButton = viewBirdsCheckBox = binding.visibilityCheck;
        raceId = descriptionInput = binding.textLabel5;
        txtMobile = binding.uploadImage;
        fedCreationNote = binding.textLabel;
        progressBar = progressOverlay = binding.buttonProgressBar;
        imageButton = binding.saveRace;
    }

    public View getRoot() {
        return binding.getRoot();
    }
}
