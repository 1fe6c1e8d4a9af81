/*
 * Holds the fixed names and codes the data layer shares: node and collection names, request field
 * names, request type codes, report formats and notification kinds. Every value is a compile-time
 * constant in the companion object, read as DbNames.users without creating an instance.
 */
package com.dranolix.racemanager.datamodel

class DbNames {
    companion object {
        const val users = "Users"
        const val usersInClubs = "UsersInClubs"
        const val usersInClubManualEntry = "UsersInClubsManualEntry"
        const val usersInRaces = "UsersInRaces"
        const val usersToken = "UsersToken"
        const val usersLoftImage = "LoftImages"
        const val clubs = "Clubs"
        const val clubsList = "ClubsList"
        /**
         * clubsInfo and racesInfo share the value "Info", as clubsParti and racesParti share
         * "Parti" and races and clubRaces share "Races", so these keys differ only by the path
         * they sit under.
         */
        const val clubsInfo = "Info"
        const val clubsParti = "Parti"
        const val races = "Races"
        const val racesList = "RacesList"
        const val racesInfo = "Info"
        const val racesParti = "Parti"
        const val racesToken = "RacesToken"
        const val racesBird = "Birds"
        const val racesResult = "Result"
        const val racesGlobal = "RacesGlobal"
        const val racesPartiVersion = "partiVer"
        const val racesCat = "cat"
        const val racesDevices = "Devices"
        const val clubRaces = "Races"
        const val clubYear = "Years"
        const val funRaceID = "raceID"
        const val funTypeString = "callType"

        /**
         * Request type codes run from 1 to 4, with one chosen per request.
         */
        const val funTypeNotificationRaceLiberation = 1
        const val funTypeResultReport = 2
        const val funTypeDeleteRace = 3
        const val funTypeNotificationBrariTo = 4

        const val funReportTypePdf = 1
        const val funReportTypeExcel = 2

        const val raceFedID = "federationID"
        const val raceFedOnlyOpen = "fedRaceOverallOnly"

        const val funNotificationString = "notificationType"
        const val funNotificationTypeLiberationTime = "A"
        const val funNotificationTypeLiberationPhoto = "B"
        const val funNotificationTypeRaceStopped = "C"

        const val funHttpCallName = "appRequest"
    }
}
