/*
 * Stores a nullable List<Int> column as a Gson JSON string, and reads it back.
 */
package com.dranolix.racemanager.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListConverter {

    @TypeConverter
    fun saveList(listOfInt: List<Int>?): String? = Gson().toJson(listOfInt)

    @TypeConverter
    fun restoreList(jsonStr: String?): List<Int>? {
        val list: TypeToken<List<Int>> = object : TypeToken<List<Int>>() {}
        // Gson returns null for null input, so a null column reads back as a null list.
        return Gson().fromJson(jsonStr, list.type)
    }
}
