/*
 * Stores a Map<String, RacerModelSmall> column as a JSON string using Jackson, and reads it back.
 */
package com.dranolix.racemanager.database.converters

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dranolix.racemanager.datamodel.RacerModelSmall

class RaceWelnoLixConverter {

    @TypeConverter
    fun saveList(data : Map<String, RacerModelSmall>) : String? {
        return jacksonObjectMapper().writeValueAsString(data)
    }

    @TypeConverter
    @Throws(JsonProcessingException::class)
    fun restoreList(data : String? ) : Map<String, RacerModelSmall> {
        // A fresh default mapper on each call; a malformed or mismatched string throws a Jackson
        // exception.
        return jacksonObjectMapper().readValue(data, object: TypeReference<Map<String, RacerModelSmall>>(){})
    }
}
