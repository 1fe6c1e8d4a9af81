package com.dranolix.racemanager.races.approval

import app.databinding.ProfileBindingBase

/**
 * Views of the approval details dialog (ProfileBindingBase, fields named after the view ids) under
 * the names this screen uses: the inner-tag chips and the phone line whose hint keeps the bird count
 * (as the row adapter and the bird-count dialog keep it).
 */
val ProfileBindingBase.innerTagChipGroup get() = innerTagManChipGroup
val ProfileBindingBase.birdCountText get() = phno
