package app.profile;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

public final class ProfileViewModel extends ViewModel {
    public final String userId = FirebaseAuth.getInstance().getUid();

    public ProfileViewModel() {
        Intrinsics.checkNotNull(userId);
    }
}
