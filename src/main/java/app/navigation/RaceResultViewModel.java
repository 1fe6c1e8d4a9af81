/*
 * Keeps the result screen's ResultModel, a loaded flag and a status LiveData in a ViewModel, so
 * they outlive configuration changes.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dranolix.racemanager.datamodel.ResultModel;

public final class RaceResultViewModel extends ViewModel {
    public ResultModel resultModel;

    public boolean isLoaded;
    public final MutableLiveData statusLiveData = new MutableLiveData();
}
