package actions

import androidx.lifecycle.ViewModel

/**
 * Fragment-scoped view model of MainHistory. The history list and its actions live in the
 * activity's app.race.RaceViewModel; MainHistory only keeps this one per screen.
 */
class RaceActionsViewModel : ViewModel()
