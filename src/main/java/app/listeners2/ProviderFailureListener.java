/*
 * When a task fails, treats owner as a CreateRace and calls createRaceLink with the three stored
 * strings followed by two empty strings. The shown switch has only a default branch, so every kind
 * takes that same path.
 */
package app.listeners2;


import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.mainUI.CreateRace;


public final class ProviderFailureListener implements OnFailureListener {
    public final int kind;
    public final Object owner;
    public final Object auth;
    public final Object params;
    public final Object request;

    /**
     * Order matters: auth, params and request become the first three createRaceLink arguments, in
     * that order. Each must be a String, or the cast fails when the failure arrives.
     */
    public ProviderFailureListener(Object owner, Object auth, Object params, Object request, int i) {
        this.kind = i;
        this.owner = owner;
        this.auth = auth;
        this.params = params;
        this.request = request;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            // Kinds 0 and 1 were R8-merged FirebaseUI code (account collisions), selected only by that
            // library's own classes.
            default:
                CreateRace createRace = (CreateRace) this.owner;
                String str3 = (String) this.auth;
                String str4 = (String) this.params;
                String str5 = (String) this.request;
                createRace.createRaceLink(str3, str4, str5, "", "");
                return;
        }
    }
}
