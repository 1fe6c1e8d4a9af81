package com.dranolix.racemanager.raceinfoUI.main

import com.dranolix.racemanager.datamodel.RaceModel

/**
 * The legacy race model has no share link (Races/<id>/Info holds none for these races), so the
 * share option of RaceMain reports "Can't share this race".
 */
val RaceModel.link: String get() = ""

/*
 * The names RaceMain gives the views of race_main_fragment's binding (JalnoRexBindingImpl): the
 * participants list, the "show more" button and the outer container.
 */
val app.databinding.RaceListBase.listView: androidx.recyclerview.widget.RecyclerView get() = raceListView
val app.databinding.RaceListBase.actionButton: com.google.android.material.button.MaterialButton get() = registerRaceList
val app.databinding.RaceListBase.containerLayout: androidx.constraintlayout.widget.ConstraintLayout get() = itemLayoutRace
