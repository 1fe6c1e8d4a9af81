package com.dranolix.racemanager.raceinfoUI.request

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.databinding.AbstractDetailBinding
import app.race2.RaceViewModel
import com.dranolix.racemanager.R
import com.dranolix.racemanager.datamodel.FinalResultModel
import com.dranolix.racemanager.datamodel.RaceModel
import com.dranolix.racemanager.datamodel.RacerModel
import com.dranolix.racemanager.datamodel.SPreference
import com.google.firebase.database.DataSnapshot
import java.util.WeakHashMap

/*
 * The legacy race screen's view model (app.race2.RaceViewModel) under the names the request
 * screen (FendaVel) uses.
 */

/** Starts watching the race's birds: every racer's birds for an admin, else the user's own. */
fun RaceViewModel.loadRacerData() = listenBirdsList()

/** Starts watching the race's results (all of them for an admin) and the user's own results. */
fun RaceViewModel.loadResultData() {
    listenAcceptedResults()
    listenUserResults()
}

/** The screen currently shown in the race-info activity (its bottom navigation follows it). */
val RaceViewModel.currentDestination: MutableLiveData<Int> get() = raceInfoSlot

/** True while the user's race data is still loading: the racer/result mode cannot be switched. */
val RaceViewModel.modeLocked: MutableLiveData<Boolean> get() = loadingLiveData

/** The results the request screen pages through, keyed by result id. */
val RaceViewModel.resultMapLiveData: MutableLiveData<Map<String, FinalResultModel>> get() = finalResultsLiveData

/** Set (true) each time the results were regrouped per racer: the pending list is rebuilt. */
val RaceViewModel.requestsLiveData: MutableLiveData<Boolean> get() = resultsReady

/** The racers with results (one entry per result); an empty list shows the "no request" view. */
val RaceViewModel.approvalLiveData: MutableLiveData<List<RacerModel>> get() = finalRacersLiveData

/** The race of each category, keyed by category name. */
val RaceViewModel.tagTypeMap: LinkedHashMap<String, RaceModel> get() = racesByCategory

/** The user's own birds (Races/<id>/Birds/<uid>) as last read. */
val RaceViewModel.birdsListSnapshot: DataSnapshot get() = latestSnapshot!!

private val categoryColors = WeakHashMap<RaceViewModel, LinkedHashMap<String, Int>>()

/** Colour of each category (category name to colour int), shown on the request rows. */
val RaceViewModel.outerNumberShowMap: LinkedHashMap<String, Int>
    get() = categoryColors.getOrPut(this) { LinkedHashMap() }

/*
 * Views of the request screen (layout race_approval_fragment, AbstractDetailBinding) under the
 * names FendaVel uses.
 */
val AbstractDetailBinding.catAddChipGroupApproval get() = chipGroup
val AbstractDetailBinding.categoryLayout get() = chipScroll
val AbstractDetailBinding.cons1 get() = bottomLayout
val AbstractDetailBinding.tagText: TextView get() = root.findViewById<TextView>(R.id.approval_tag_text)!!

/** The stored "smart reject" choice of the request screen's menu. */
val SPreference.smartReject: Boolean get() = getSmartReject()
