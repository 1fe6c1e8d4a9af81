package com.dranolix.racemanager.raceinfoUI.welnoLix

import app.race.main.RacerActionListener
import com.dranolix.racemanager.datamodel.RacerModel

/**
 * Row callbacks of the legacy participants list (RaceWelnoLixFragment), as the racer list adapter
 * (mode 1) calls them: a tap on a row (admin or not) asks for the racer's info, a tap on the
 * distance/time asks for navigation to the racer's loft.
 */
interface RacerInfoListener : RacerActionListener {
    fun openNavigation(racerID: String, userPlace: String, userPin: String)

    fun showRacerInfo(name: String, phone: String, email: String, place: String, pin: String, licensetype: String, associationcode: String, racernumber: String, uuid: String, fees: String, imageURL: String, assouuid: String, token: String, isadmn: String, toptracks: Long)

    override fun promoteRacer(uid: String, username: String) = racerInfo(uid, username)

    override fun demoteRacer(uid: String, username: String) = racerInfo(uid, username)

    override fun showRacer(racer: RacerModel) =
        openNavigation(racer.uid, "${racer.loftlocationlat},${racer.loftlocationlon}", racer.username)

    private fun racerInfo(uid: String, username: String) =
        showRacerInfo(username, "", "", "", "", "", "", "", uid, "", "", "", "", "", 0L)
}
