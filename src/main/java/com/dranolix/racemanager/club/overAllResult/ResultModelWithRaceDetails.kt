/*
 * A parcelable pairing of a result with the race it came from, so each entry in a participant's
 * result list carries that race's details.
 */
package com.dranolix.racemanager.club.overAllResult

import android.os.Parcelable
import androidx.annotation.Keep
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.ResultModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResultModelWithRaceDetails(
    var result: ResultModel,
    var race: RaceModelNew
):Parcelable
