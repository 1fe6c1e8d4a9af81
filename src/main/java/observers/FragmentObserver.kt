package observers

import androidx.lifecycle.Observer
import com.dranolix.racemanager.club.overAllResult.ClubOverAllResultFragment
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel

/**
 * Observer of club screens' LiveData; kind tells which fragment target is.
 * 10 (ClubWelnoLixFragment): club info loaded -> a new adapter of the accepted members (CallbackDispatcher 10).
 * 12 (ClubOverAllResultFragment): year points by member -> points table.
 * 26 (FlyingTimeFragment): its windows -> the list (CallbackDispatcher 26 fills it).
 */
class FragmentObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            10, 26 -> app.racemanager.dispatch.CallbackDispatcher(target, kind).onChanged(value)
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ClubOverAllResultFragment).showPoints(value as Map<String, PartiWiseResultModel>?)
            }
        }
    }
}
