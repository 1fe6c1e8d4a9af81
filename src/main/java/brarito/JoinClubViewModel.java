/*
 * Holds the database handle and the LiveData flags used by the join-club listeners. loading starts
 * false and joined starts with no value.
 */
package brarito;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import app.support2.FirebaseDatabaseHolder;

public final class JoinClubViewModel extends ViewModel {
    public final FirebaseDatabase storageRef;
    public final MutableLiveData loading;
    /** Set true once the club membership (UsersInClubs) is written (SuccessCallback kind 6). */
    public final MutableLiveData joined = new MutableLiveData();

    public JoinClubViewModel() {
        FirebaseDatabase database = FirebaseDatabaseHolder.database;
        // Read from the shared FirebaseDatabaseHolder field at construction.
        this.storageRef = FirebaseDatabaseHolder.database;
        this.loading = new MutableLiveData((Object) Boolean.valueOf(false));
    }
}
