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
