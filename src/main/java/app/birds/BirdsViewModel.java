package app.birds;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import java.util.LinkedHashMap;

public final class BirdsViewModel extends ViewModel {

    public final LinkedHashMap selectedBirds = new LinkedHashMap();

    public final b0_2 birdsLiveData = new b0_2();
}
