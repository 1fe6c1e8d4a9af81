package com.dranolix.racemanager.races.myRequest

import app.databinding.BirdDetailBinding

/** Views of fragment_my_request (BirdDetailBinding, fields named after the view ids) under the names this screen uses. */
val BirdDetailBinding.arrowLeftButton get() = arrowLeft
val BirdDetailBinding.arrowRightButton get() = arrowRight
val BirdDetailBinding.enterBirdDetailsButton get() = enterBirdDetails
val BirdDetailBinding.reapproveButton get() = reapprove
val BirdDetailBinding.distanceText get() = distance
val BirdDetailBinding.timeTakenText get() = timeTaken
val BirdDetailBinding.velocityText get() = velocity
val BirdDetailBinding.myRequestLayout get() = requestLayout

// Figures of the request shown when nothing is preselected: the last result of the race's result list.
val List<com.dranolix.racemanager.datamodel.ResultModel>.mapDistance: Double get() = lastOrNull()?.result?.distance ?: 0.0
val List<com.dranolix.racemanager.datamodel.ResultModel>.timeTaken: Long get() = lastOrNull()?.result?.totaltime ?: 0L
val List<com.dranolix.racemanager.datamodel.ResultModel>.velocity: Double get() = lastOrNull()?.result?.velocity ?: 0.0

// The results the arrows page through: the preselected result, if any.
val myrequest.ui.MyRequestFragmentArgs.resultList: List<com.dranolix.racemanager.datamodel.ResultModel>
    get() = listOfNotNull(resultModel)
