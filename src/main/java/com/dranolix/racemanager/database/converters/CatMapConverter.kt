/*
 * Stores a Map<String, CatModel> column as a JSON string using Jackson, and reads it back.
 */
package com.dranolix.racemanager.database.converters

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dranolix.racemanager.datamodel.CatModel

class CatMapConverter {
    /**
     * With unknown properties allowed, stored JSON that has fields CatModel lacks still
     * deserializes; those fields are dropped.
     */
    val mapper: ObjectMapper = jacksonObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

    @TypeConverter
    fun saveMap(data : Map<String, CatModel>) : String? {
        return mapper.writeValueAsString(data)
    }

    @TypeConverter
    fun restoreMap(data : String?) : Map<String, CatModel> {
        // The anonymous TypeReference keeps the full generic map type at runtime, so the values
        // come back as CatModel.
        return mapper.readValue(data, object : TypeReference<Map<String, CatModel>>(){})
    }
}
