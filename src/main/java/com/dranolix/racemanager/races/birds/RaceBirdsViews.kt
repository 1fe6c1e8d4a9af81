package com.dranolix.racemanager.races.birds

import app.databinding.AbstractRaceBirdsBinding

/** The category selector row (cat_scroll) of fragment_race_birds_page under the name this screen uses. */
val AbstractRaceBirdsBinding.catLayout get() = catScroll
