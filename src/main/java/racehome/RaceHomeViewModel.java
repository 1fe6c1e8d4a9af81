package racehome;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.ClubInfoModel;

/**
 * RaceHomeFragment's own view model: the supervisor view's club info (Clubs/<clubID>/Info, set by
 * SnapshotListener 8) and the last list position the results list was scrolled to.
 */
public final class RaceHomeViewModel extends ViewModel {
    public final MutableLiveData<ClubInfoModel> clubInfo = new MutableLiveData<>();
    public int lastPosition;
}
