/*
 * Stores a List<FlyingTimeDataModel> column as a JSON string using Jackson, and reads it back.
 */
package com.dranolix.racemanager.database.converters

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dranolix.racemanager.datamodel.FlyingTimeDataModel

class FlyingTimeListConverter {

    @TypeConverter
    fun saveList(data : List<FlyingTimeDataModel>) : String? {
        // A new default mapper is created on each call, so unlike CatMapConverter, unknown JSON
        // properties make reading fail.
        return jacksonObjectMapper().writeValueAsString(data)
    }

    @TypeConverter
    fun restoreList(data : String? ) : List<FlyingTimeDataModel> {
        return jacksonObjectMapper().readValue(data, object: TypeReference<List<FlyingTimeDataModel>>(){})
    }
}
