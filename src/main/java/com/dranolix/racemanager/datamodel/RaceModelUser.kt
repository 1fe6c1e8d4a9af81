/*
 * Holds a race name, admin flag, date and active state; every field has a default.
 */
package com.dranolix.racemanager.datamodel

data class RaceModelUser(
        val racename: String = "",
        val admin : Boolean = false,
        val racedate: Long = 0,
        val active :Boolean = true
)
