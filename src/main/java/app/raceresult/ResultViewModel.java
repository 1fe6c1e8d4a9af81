package app.raceresult;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

public final class ResultViewModel
extends ViewModel {
    /**
     * Receives racer lists from PublishRacersCoroutine through racers.k.
     */
    public final b0_2 racers = new b0_2();
}
