/*
 * Image record with URI, coordinates, timestamp, accuracy and max-prefixed values, all defaulting
 * to empty or zero.
 */
package com.dranolix.racemanager.datamodel

data class LoftImageModel(
    val imageuri: String = "",
    val lat: Double = 0.0,
    val lon :Double = 0.0,
    val time : Long = 0,
    val acc : Float = 0F,
    val maxLat:Double = 0.0,
    val maxLon: Double = 0.0,
    val maxAcc : Float = 0F
)
