/*
 * Dialog button handler shown from the camera fragment. It opens the system app-details settings
 * page for this app and then dismisses the dialog.
 */
package app.race.ui3;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dranolix.racemanager.races.ZalsaLixFragment;

public final class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; case 0 and every other value currently do the same thing.
     */
    public final int type;
    public final ZalsaLixFragment cameraFragment;

    public CameraPermissionDialogListener(ZalsaLixFragment cameraFragment, int type) {
        this.type = type;
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every variant opens this app's system settings page.
        switch (type) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so the settings page then never opens.
                Uri uri = Uri.fromParts("package",cameraFragment.requireActivity().getPackageName(),null);
                intent.setData(uri);
                // The activity is started through the fragment, which also requires an attached
                // host.
                cameraFragment.startActivity(intent);
                // The dialog closes only after the launch call returns.
                dialogInterface.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package",cameraFragment.requireActivity().getPackageName(),null);
                intent.setData(uri);
                cameraFragment.startActivity(intent);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
