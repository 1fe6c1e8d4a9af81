/*
 * Dialog button handler that opens the system app-details settings screen for this app, then
 * dismisses the dialog.
 */
package app.race.ui3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dranolix.racemanager.races.RaceActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; case 0 and every other value currently take the same action.
     */
    public final int type;
    public final RaceActivity activity;

    public AppSettingsClickListener(RaceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every variant opens this app's system settings page.
        switch (type) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:<name>" URI from the activity's own package name; the
                // app-details settings action uses it to pick which app's page to show.
                Uri uri = Uri.fromParts("package",activity.getPackageName(),null);
                intent.setData(uri);
                activity.startActivity(intent);
                // The dialog is dismissed only after startActivity returns, so a throwing launch
                // leaves it open.
                dialogInterface.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",activity.getPackageName(),null);
                intent.setData(uri);
                activity.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
