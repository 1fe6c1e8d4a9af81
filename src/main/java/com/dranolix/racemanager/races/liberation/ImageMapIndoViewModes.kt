package com.dranolix.racemanager.races.liberation

/**
 * What the map screen shows when the liberation screen opens it ("view in map"), passed as the
 * "viewMode" argument of LiberationFragmentDirections.actionLiberationFragmentToMapsFragment.
 */
object ImageMapIndoViewModes {
    /** The liberation point of the race's liberation result. */
    const val LIBERATION_RESULT_MAP_VIEW_MODE = 1
}
