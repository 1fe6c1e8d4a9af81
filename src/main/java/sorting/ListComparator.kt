package sorting

import com.dranolix.racemanager.datamodel.BirdInfoModelRace

/**
 * Order of a racer's birds in the legacy race's birds list (raceinfoUI RaceBirds, kind 21):
 * by clocked time, earliest first, then by ring number. Birds not yet clocked (time 0) come last.
 */
class ListComparator(private val kind: Int) : Comparator<BirdInfoModelRace> {
    override fun compare(a: BirdInfoModelRace, b: BirdInfoModelRace): Int {
        val timeA = if (a.time == 0L) Long.MAX_VALUE else a.time
        val timeB = if (b.time == 0L) Long.MAX_VALUE else b.time
        return compareValues(timeA, timeB).takeIf { it != 0 } ?: compareValues(a.ringno, b.ringno)
    }
}
