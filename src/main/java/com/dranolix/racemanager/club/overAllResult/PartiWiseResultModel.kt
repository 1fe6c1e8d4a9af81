/*
 * A parcelable record of one participant's year standing: their per-race results, point total, and
 * a position that stays 0 until showPoints ranks it.
 */
package com.dranolix.racemanager.club.overAllResult

import android.os.Parcelable
import androidx.annotation.Keep
import com.dranolix.racemanager.datamodel.RacerModelSmall
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PartiWiseResultModel(
    var parti: RacerModelSmall,
    var result: List<ResultModelWithRaceDetails>,
    var points:Int,
    var position :Int = 0
):Parcelable
