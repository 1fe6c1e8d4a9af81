/*
 * Holds deep-link state for the login flow and turns the incoming link into a navigation target. A
 * caller sets uri before onUserLoaded runs. onUserLoaded stores the user and reads the link's Type
 * and id query parameters. It then either writes "MAIN" to destination or starts a one-time
 * database read whose success listener receives this view model. Until a decision is made,
 * destination holds an empty string.
 */
package login;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import loaders.RaceLoadSuccessListener;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.UserModel;

import java.util.Objects;

import racemanager.listeners.DispatchSuccessListener;

import app.support2.FirebaseDatabaseHolder;

import kotlin.text.StringsKt;

public final class DeepLinkViewModel extends ViewModel {
    public final MutableLiveData<String> destination = new MutableLiveData<>("");

    public String lastId = "";
    public RaceModelNew race;

    public String status;
    public Uri uri;
    public UserModel user;

    /**
     * Uses setValue, which LiveData allows only on the main thread, so callers on a background
     * thread would need postValue instead.
     */
    public final void navigateToMain() {
        this.destination.setValue("MAIN");
    }

    /**
     * Falls back to MAIN when uri, its Type, or its id is missing or blank. "Races" loads
     * Races/<id> and "Groups" loads Clubs/<id>. Any other Type falls back to MAIN too.
     */
    public final void onUserLoaded(UserModel user) {
        this.user = user;
        if (this.uri == null) {
            navigateToMain();
            return;
        }
        String query = this.uri.getQueryParameter("Type");
        if (query == null || StringsKt.isBlank(query)) {
            navigateToMain();
            return;
        }
        // The Type match is exact and case-sensitive, so "races" or "Race" falls through to MAIN.
        if (Objects.equals(query, "Races")) {
            Uri uri = this.uri;
            String raceId = uri.getQueryParameter("id");
            if (raceId == null || StringsKt.isBlank(raceId)) {
                navigateToMain();
                return;
            }
            // getUid returns null when no user is signed in; the value is passed on unchanged
            // either way.
            String idUser = FirebaseAuth.getInstance().getUid();
            // A single get() resolves the link once rather than listening for changes. For
            // example, a link with Type=Races and id=abc reads Races/abc.
            FirebaseDatabaseHolder.database.getReference("Races/" + raceId).get().addOnSuccessListener(new RaceLoadSuccessListener(this, idUser, raceId, 6));
            return;
        }
        // A "Groups" link reads from the Clubs node, so the Type value and the database path name
        // differ.
        if (Objects.equals(query, "Groups")) {
            Uri uri2 = this.uri;
            String clubId = uri2.getQueryParameter("id");
            if (clubId == null || StringsKt.isBlank(clubId)) {
                navigateToMain();
            } else {
                // Only a success listener is attached to this read, as with the race read above.
                FirebaseDatabaseHolder.database.getReference("Clubs/" + clubId).get().addOnSuccessListener(new DispatchSuccessListener(12, this, clubId));
            }
        } else {
            navigateToMain();
        }
    }
}
