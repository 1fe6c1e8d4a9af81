/*
 * Pairs an integer request type, defaulting to 1, with a user string.
 */
package com.dranolix.racemanager.datamodel

data class AdminPendingRequest(
    val type:Int = 1,
    val user:String = ""
)
