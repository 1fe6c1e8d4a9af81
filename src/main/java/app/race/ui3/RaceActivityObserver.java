/*
 * A single LiveData observer for RaceActivity, where the type chosen at construction decides which
 * data it expects and how it updates the screen. Upload requests start the upload service. A
 * category change syncs the category buttons. Two boolean flags toggle the indicator and
 * placeholder views. Any other type forwards a location to the activity.
 */
package app.race.ui3;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.ImageUploadServiceDataClass;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.RaceActivity;
import com.dranolix.racemanager.races.uploadService.UploadServiceNew;

import java.util.Objects;

public final class RaceActivityObserver implements Observer<Object> {
    public final int type;
    public final RaceActivity activity;
    public RaceActivityObserver(RaceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0: {
                ImageUploadServiceDataClass uploadData = (ImageUploadServiceDataClass) value;
                if (uploadData != null) {
                    activity.startService(new Intent(activity, UploadServiceNew.class).putExtra("upload_data_class", uploadData)
                            .setAction("action_upload"));
                    // Clearing the request prevents the same upload from starting again when the
                    // observer is called again. The null this posts comes back through onChanged
                    // and is skipped by the check above.
                    activity.viewModel.uploadRequest.setValue(null);
                }
                return;
            }
            case 1: {
                CatModel catModel = (CatModel) value;
                // Buttons are synced only when the race has more than one category. The race must
                // already be loaded, or requireNonNull throws.
                if (((RaceModelNew) Objects.requireNonNull(activity.viewModel.raceLiveData.getValue())).getCat().size()>1) {
                    if (activity.getCategoryButtonIds() != null && catModel!=null)
                        activity.binding.categoryGroup.check(activity.getCategoryButtonIds().get(catModel.getIdRef()));
                }
                return;
            }
            case 2: {
                Boolean visible = (Boolean) value;
                activity.binding.indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            }
            case 3: {
                Boolean hidden = (Boolean) value;
                if (hidden != null) {
                    // The flag is inverted, so true hides the placeholder and false shows it; a
                    // null leaves the view unchanged.
                    activity.binding.placeholderView.setVisibility(!hidden ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default: {
                Location location = (Location) value;
                // Every type above 3 is treated as a location update.
                activity.updateLocation(location);
                return;
            }
        }
    }
}
