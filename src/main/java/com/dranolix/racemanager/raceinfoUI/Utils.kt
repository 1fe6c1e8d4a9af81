package com.dranolix.racemanager.raceinfoUI

/**
 * Helpers of the legacy race screen.
 */
object Utils {
    /**
     * Called whenever RaceViewModel.selfSelected changes with the checked category button. When
     * the user has removed themselves from the race (selfSelected true), the screen closes; the
     * category selection is otherwise left as it is.
     */
    @JvmStatic
    fun setSavedTask(activity: RaceInfoActivity, selfRemoved: Boolean?, checkedId: Int) {
        if (selfRemoved == true) {
            activity.finish()
        }
    }
}
