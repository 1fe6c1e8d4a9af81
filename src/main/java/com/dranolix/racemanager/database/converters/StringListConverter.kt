/*
 * Stores a nullable List<String> column as a Gson JSON string, and reads it back.
 */
package com.dranolix.racemanager.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringListConverter {

    @TypeConverter
    fun saveList(listOfString: List<String>?): String? = Gson().toJson(listOfString)

    @TypeConverter
    fun restoreList(listOfString: String?): List<String>? {
        // getParameterized builds the List<String> type directly, so no anonymous TypeToken
        // subclass is needed.
        val listType: Type = TypeToken.getParameterized(
            List::class.java,
            String::class.java
        ).type
        return Gson().fromJson(listOfString, listType)
    }
}
