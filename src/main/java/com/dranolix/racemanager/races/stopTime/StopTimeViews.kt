package com.dranolix.racemanager.races.stopTime

import app.databinding.AddSessionBindingBase
import app.race.nav.StopTimeDialogArgs

/**
 * Views of fragment_stop_time_dialog (AddSessionBindingBase; StopRaceBindingImpl fills its fields
 * in this order: actual_date, button_ok, chipGroup, chip_today, chip_tomorrow, ratio,
 * ratio_recycle_view, refresh_parti_button, stop_actual, stop_actual_layout, stop_flying,
 * stop_flying_hr, stop_flying_layout, stop_flying_min, stop_flying_sec, stop_individual,
 * stop_individual_layout, stop_race_time_picker) under the names this screen uses.
 */
val AddSessionBindingBase.dateText get() = titleInput
val AddSessionBindingBase.stopTypeGroup get() = tagChipGroup
val AddSessionBindingBase.todayOption get() = chipOne
val AddSessionBindingBase.tomorrowOption get() = chipTwo
val AddSessionBindingBase.racerList get() = itemRecycle
val AddSessionBindingBase.applyRatioButton get() = clearButton
val AddSessionBindingBase.stopByTimeOption get() = chipThree
val AddSessionBindingBase.stopByTimeLayout get() = timeLayout
val AddSessionBindingBase.stopByFlyingOption get() = chipFour
val AddSessionBindingBase.stopByFlyingLayout get() = dateLayout
val AddSessionBindingBase.stopByRatioOption get() = chipFive
val AddSessionBindingBase.stopByRatioLayout get() = sessionLayout

/** The stop-time screen's arguments (app.race.nav.StopTimeDialogArgs) under the names this screen uses. */
val StopTimeDialogArgs.race get() = raceData
val StopTimeDialogArgs.category get() = selectedCat
val StopTimeDialogArgs.racers get() = parti
