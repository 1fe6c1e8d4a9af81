package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranolix.racemanager.mainUI.CreateRace;

/**
 * Completion of the Remote Config fetch started by the create-race button (ClickDispatcher kind 7,
 * handler kind 1): the race link is built with the fetched app icon and update URL. A failed fetch
 * goes to ProviderFailureListener, which builds the link with both left empty.
 */
public final class OnCompleteHandler implements OnCompleteListener {
    public final FirebaseRemoteConfig config;
    public final CreateRace createRace;
    public final String first;
    public final String second;
    public final String third;
    public final int kind;

    public OnCompleteHandler(FirebaseRemoteConfig config, CreateRace createRace, String first, String second, String third, int kind) {
        this.config = config;
        this.createRace = createRace;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            createRace.createRaceLink(first, second, third, config.getString("AppIconUrl"), config.getString("UpdateURL"));
        }
    }
}
