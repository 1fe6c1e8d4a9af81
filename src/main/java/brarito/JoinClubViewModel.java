package brarito;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.database.DatabaseRef;

import app.support2.FirebaseDatabaseHolder;

/**
 * Holds the shared database root for the join flow. loading starts as false.
 */
public final class JoinClubViewModel extends ViewModel {
    public final DatabaseRef storageRef;
    public final MutableLiveData loading;

    public JoinClubViewModel() {
        DatabaseRef database = FirebaseDatabaseHolder.database;
        this.storageRef = FirebaseDatabaseHolder.database;
        this.loading = new MutableLiveData((Object) Boolean.valueOf(false));
    }
}
