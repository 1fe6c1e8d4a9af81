package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success of a race write whose result nobody waits for (kind 3: RaceViewModel.acceptResult's
 * Parti/<uid>/profileaccepted = true). Nothing follows the write.
 */
public final class RaceSaveSuccessListener implements OnSuccessListener<Void> {
    public final int kind;

    public RaceSaveSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Void unused) {
    }
}
