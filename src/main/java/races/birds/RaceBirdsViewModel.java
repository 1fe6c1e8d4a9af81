/*
 * Holds a String-to-String LinkedHashMap named cache and a MutableLiveData of BirdInfoModelRace
 * lists. No methods act on either.
 */
package races.birds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class RaceBirdsViewModel extends ViewModel {

    public final LinkedHashMap<String, String> cache = new LinkedHashMap<>();
    public final MutableLiveData<java.util.List<com.dranolix.racemanager.datamodel.BirdInfoModelRace>> liveState = new MutableLiveData<>();


}
