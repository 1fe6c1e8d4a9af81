package com.dranolix.racemanager.datamodel

import androidx.annotation.Keep

/**
 * The units line of a club's Info node (Clubs/<id>/Info/units), read by the result report.
 * Written from its caller: only units is read; the default lets the database build it with the
 * no-argument constructor.
 */
@Keep
data class UnitListModel(
    var units: String? = null
)
