package race.approval;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.ResultModel;

import java.util.List;

public final class FendaVelViewModel extends ViewModel {
    /**
     * Starts with no value, so observers see null until the first setValue.
     */
    public final MutableLiveData<List<ResultModel>> results = new MutableLiveData<>();
    public ResultModel selectedResult;

    public boolean withInfo;
}
