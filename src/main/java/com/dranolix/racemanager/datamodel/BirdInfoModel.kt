/*
 * Holds a bird record whose fields default to empty or zero values.
 */
package com.dranolix.racemanager.datamodel

/**
 * Bird Info Model class
 *  */

data class BirdInfoModel(
    val ringno: String = "",
    val color: String = "",
    val f: String = "",
    val m: String = "",
    val status: String = "",
    val sex: String = "",
    val year: Int = 0,
    val id: String = "",
) {
    /**
     * Keeps ringno, color, sex and year; drops f, m, status and id.
     */
    fun toSmall(): BirdInfoModelSmall {
        return BirdInfoModelSmall(ringno, color, sex, year)
    }
}
