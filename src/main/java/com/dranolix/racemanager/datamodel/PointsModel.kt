/*
 * Holds a user's ranking entry; only position and point can change after construction.
 */
package com.dranolix.racemanager.datamodel

data class PointsModel(
    val uid: String = "",
    val username: String = "",
    val profileimage: String = "",
    val phno: String = "",
    var position: Int = 0,
    var point: Int = 0
)
