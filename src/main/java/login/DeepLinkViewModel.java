package login;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import callbacks.RaceLoadSuccessListener;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.UserModel;

import java.util.Objects;

import racemanager.listeners.DispatchSuccessListener;

import app.support2.FirebaseDatabaseHolder;

import text.StringUtils;

/**
 * Resolves an incoming link once the user is loaded. destination starts as an empty string and
 * becomes "MAIN" whenever the link gives no usable target.
 */
public final class DeepLinkViewModel extends ViewModel {
    public final b0_2 destination = new b0_2("");

    public String lastId = "";
    public RaceModelNew race;

    public String status;
    public Uri uri;
    public UserModel user;

    public final void navigateToMain() {
        this.destination.k("MAIN");
    }

    /**
     * Falls back to MAIN when uri, its Type, or its id is missing or blank. "Races" loads
     * Races/<id> and "Groups" loads Clubs/<id>. Any other Type leaves destination unchanged.
     */
    public final void onUserLoaded(UserModel user) {
        this.user = user;
        if (this.uri == null) {
            navigateToMain();
            return;
        }
        String query = this.uri.getQueryParameter("Type");
        if (query == null || StringUtils.isBlank(query)) {
            navigateToMain();
            return;
        }
        if (Objects.equals(query, "Races")) {
            Uri uri = this.uri;
            String raceId = uri.getQueryParameter("id");
            if (raceId == null || StringUtils.isBlank(raceId)) {
                navigateToMain();
                return;
            }
            String idUser = FirebaseAuth.getInstance().e();
            // Only a success listener is attached, so the next step depends on the load
            // succeeding.
            FirebaseDatabaseHolder.database.reference("Races/" + raceId).get().addOnSuccessListener(new RaceLoadSuccessListener(this, idUser, raceId, 6));
            return;
        }
        if (Objects.equals(query, "Groups")) {
            Uri uri2 = this.uri;
            String clubId = uri2.getQueryParameter("id");
            if (clubId == null || StringUtils.isBlank(clubId)) {
                navigateToMain();
            } else {
                FirebaseDatabaseHolder.database.reference("Clubs/" + clubId).get().addOnSuccessListener(new DispatchSuccessListener(12, this, clubId));
            }
        }
    }
}
