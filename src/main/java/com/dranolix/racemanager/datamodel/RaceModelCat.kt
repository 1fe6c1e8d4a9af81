/*
 * Holds one race category's state and times; every field has a default, and racestarted defaults
 * to true.
 */
package com.dranolix.racemanager.datamodel

data class RaceModelCat(
    val racecompleted: Boolean = false,
    var racestarted: Boolean = true,
    val racestarttime: Long = 0,
    val racecompletetime: Long = 0,
    val name: String = "",
    val color: String = "",
    val libphoto:String = "",
)
