/*
 * Holds an insertion-ordered selectedBirds map and birdsLiveData, which BirdsObserver branch 0
 * fills with received lists.
 */
package app.birds;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

public final class BirdsViewModel extends ViewModel {

    public final LinkedHashMap selectedBirds = new LinkedHashMap();

    public final MutableLiveData birdsLiveData = new MutableLiveData();
}
