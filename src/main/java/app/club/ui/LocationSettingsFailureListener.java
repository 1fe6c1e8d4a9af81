/*
 * Handles a failed device location-settings check, for a ClubViewModel when kind is 0 and a
 * RaceViewModel otherwise. Each path first publishes an empty reading: an empty array for the
 * club, or a NaN distance for the race. If the failure is a ResolvableApiException, it then asks
 * the activity to start the resolution flow with request code 111. Failure to send that intent is
 * ignored.
 */
package app.club.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

import app.race2.RaceViewModel;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationSettingsFailureListener implements OnFailureListener {
    public final AndroidViewModel viewModel;
    public final Activity activity;
    /**
     * Must match the view model passed in: 0 casts it to ClubViewModel, and any other value casts
     * it to RaceViewModel.
     */
    public final int kind;

    public LocationSettingsFailureListener(AndroidViewModel viewModel, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch(this.kind) {
            case 0:
                ClubViewModel clubViewModel = (ClubViewModel)this.viewModel;
                Activity clubActivity = this.activity;
                Intrinsics.checkNotNullParameter(clubViewModel, "this$0");
                Intrinsics.checkNotNullParameter(clubActivity, "$cc");
                Intrinsics.checkNotNullParameter(exception, "exception");
                clubViewModel.locationLiveData.setValue(new Double[0]);
                // Only resolvable failures prompt the user; for any other failure, the empty array
                // already published is the only effect.
                if (exception instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException)exception).startResolutionForResult(clubActivity, 111);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
                break;
            default:
                RaceViewModel raceViewModel = (RaceViewModel)this.viewModel;
                Activity raceActivity = this.activity;
                Intrinsics.checkNotNullParameter(raceViewModel, "this$0");
                Intrinsics.checkNotNullParameter(raceActivity, "$cc");
                Intrinsics.checkNotNullParameter(exception, "exception");
                // NaN rather than a number lets the distance observer tell a failed settings check
                // from a real distance.
                raceViewModel.getDistanceLiveData().setValue(Double.NaN);
                if (exception instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException)exception).startResolutionForResult(raceActivity, 111);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
        }

    }
}
