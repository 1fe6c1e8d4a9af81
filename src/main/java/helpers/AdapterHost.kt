package helpers

import adapters.RacerClickListener
import com.dranolix.racemanager.datamodel.RacerModelSmall

/** Row callbacks of the stop-time screen's racer list, which only displays the racers. */
class AdapterHost : RacerClickListener {
    override fun onRacerSelected(id: String, uname: String, racer: RacerModelSmall) {}
    override fun onRacerChosen(id: String, uname: String) {}
    override fun onRacerOptions(item: RacerModelSmall) {}
}
