/*
 * Loads one club record from the realtime database under "Clubs/" plus the given id, and lets
 * SuccessCallback report the outcome through this view model's LiveData. That LiveData starts as
 * an empty string.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.listeners2.SuccessCallback;
import app.support2.FirebaseDatabaseHolder;

public final class ClubViewModel extends ViewModel {
    public final MutableLiveData clubId = new MutableLiveData("");
    // The same LiveData under the name SuccessCallback 10 posts "ok"/"nok" to.
    public final MutableLiveData clubStatus = clubId;

    public ClubViewModel() {
        this(0);
    }

    public ClubViewModel(int i) {
    }

    public final void loadClub(String clubId) {
        FirebaseDatabaseHolder.database.getReference("Clubs/".concat(clubId)).get().addOnSuccessListener(
                new SuccessCallback(this, 10)
        );
    }
}
