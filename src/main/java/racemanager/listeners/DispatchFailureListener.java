/*
 * Routes a failed task to one reaction, chosen by an integer kind fixed at construction, and casts
 * the stored target to the type that kind's branch expects. A kind paired with the wrong target
 * only fails, with a ClassCastException, when the failure arrives. Kind 14 reads the failure's
 * status code to decide between starting a system resolution flow and telling the user to change
 * settings.
 */
package racemanager.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.racemanager.ConnectingActivity;
import com.dranolix.racemanager.club.ClubInfoFragment;
import com.dranolix.racemanager.login.LogInPage;
import com.dranolix.racemanager.mainUI.profile.MainProfile;

import gps.GpsChecker;
import app.race2.RaceViewModel;

public final class DispatchFailureListener implements OnFailureListener {
    private final int kind;
    private final Object target;

    /**
     * Nothing is checked here: the target's runtime type must match the cast in the branch for
     * this kind.
     */
    public DispatchFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception failure) {
        switch (kind) {
            // Kinds 0-9 were R8-merged FirebaseUI / Performance library code, selected only by that
            // library's own classes; the app does not offer them.
            case 10:
                {
                    ConnectingActivity connectingActivity = (ConnectingActivity) target;
                    Toast.makeText(connectingActivity, failure.getMessage(), Toast.LENGTH_SHORT).show();
                    // Even after a failure the flow moves on to the main screen with a null
                    // argument, and finishing afterwards takes the connecting screen off the back
                    // stack.
                    connectingActivity.updateProgress(91);
                    connectingActivity.openMainActivity(null);
                    connectingActivity.finish();
                    return;
                }
            case 11:
                ((ClubInfoFragment) target).showMessage("Request Failed");
                return;
            case 12:
                ((LogInPage) target).requireActivity().finish();
                return;
            case 13:
                Toast.makeText(((MainProfile) target).getContext(), failure.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            case 14:
                {
                    GpsChecker helper = (GpsChecker) target;
                    // This cast requires the failure to be an ApiException.
                    int statusCode = ((ApiException) failure).getStatusCode();
                    // Status 6 is the only one handled by starting the failure's own resolution,
                    // 8502 only gets a log line and a long toast, and any other status is ignored.
                    if (statusCode != 6) {
                        if (statusCode == 8502) {
                            Log.e("ContentValues", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                            Toast.makeText((Context) helper.context, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        try {
                            ((ResolvableApiException) failure).startResolutionForResult((Activity) (Context) helper.context, 101);
                        } catch (IntentSender.SendIntentException sendEx) {
                            Log.i("ContentValues", "PendingIntent unable to execute request.");
                        }
                    }
                    return;
                }
            default:
                ((RaceViewModel) target).isRaceLocked().setValue(Boolean.FALSE);
                return;
        }
    }
}
