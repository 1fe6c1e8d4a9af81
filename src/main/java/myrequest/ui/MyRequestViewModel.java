package myrequest.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.List;

/**
 * Screen state kept across fragment recreation. results stays null until the first list arrives
 * and serves as the first-load flag. position starts at 0, so its value is never null.
 */
public final class MyRequestViewModel extends ViewModel {
    public MyRequestFragmentArgs args;
    public ResultModel selectedResult;
    public List results;
    public final MutableLiveData<Integer> position = new MutableLiveData<>(0);

    /** Moves the shown image to the given index of the request's results. */
    public final void setMediaPosition(int index) {
        position.setValue(index);
    }
}
