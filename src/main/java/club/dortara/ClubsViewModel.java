/*
 * Holds the club ids, their loaded infos and a loading flag, and starts reading the ClubsList node
 * as soon as it is constructed.
 */
package club.dortara;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.support2.FirebaseDatabaseHolder;

public final class ClubsViewModel extends ViewModel {
    /**
     * Null until the ClubsList read succeeds.
     */
    public ArrayList clubIds;
    public final FirebaseDatabase database = FirebaseDatabaseHolder.database;
    public final LinkedHashMap clubInfos = new LinkedHashMap();
    /**
     * Starts false and is set to true by ClubListSuccessListener when loading ends. The shown code
     * never sets it back.
     */
    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);

    public ClubsViewModel() {
        database.getReference("ClubsList").get().addOnSuccessListener(new ClubListSuccessListener(this, 0));
    }
}
