package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranolix.racemanager.datamodel.UserModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

public final class ProfileViewModel extends ViewModel {
    public final String userId = FirebaseAuth.getInstance().getUid();
    // Same id under the name DialogClickHandler 7 reads; user mirrors the signed-in user for SuccessCallback 11.
    public final String uid = userId;
    public final MutableLiveData<UserModel> user = new MutableLiveData<>();

    public ProfileViewModel() {
        Intrinsics.checkNotNull(userId);
    }
}
