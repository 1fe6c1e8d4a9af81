/*
 * Holds the racers LiveData that PublishRacersCoroutine fills with its captured list.
 */
package app.raceresult;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ResultViewModel
extends ViewModel {
    public final MutableLiveData racers = new MutableLiveData();
}
