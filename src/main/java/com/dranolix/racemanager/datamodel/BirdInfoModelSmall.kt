/*
 * Carries the four bird fields kept by BirdInfoModel.toSmall and can export them as a map.
 */
package com.dranolix.racemanager.datamodel

data class BirdInfoModelSmall(
    val ringno: String = "",
    val color: String = "",
    val sex: String = "",
    val year: Int = 0
){
    /**
     * Keys reuse the property names; year stays an Int.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "ringno" to ringno,
            "color" to color,
            "sex" to sex,
            "year" to year,
        )
    }
}
