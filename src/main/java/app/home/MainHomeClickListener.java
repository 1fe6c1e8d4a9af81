/*
 * Sends clicks on the home screen to one of four actions, chosen by the type fixed at
 * construction. Type 0 opens BirdsActivity, 1 opens race creation or an admin password dialog, 2
 * requests location permission, and any other value resets sync and saves a timestamp for the
 * current user. Each branch reads the context, activity or view model from the held MainHome at
 * the moment of the click. The password dialog passes its confirm button to ClickDispatcher type 9
 * and its cancel button to DismissDialogListener type 0.
 */
package app.home;

import androidx.databinding.DataBindingUtil;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.birds.BirdsActivity;
import com.dranolix.racemanager.datamodel.SPreference;

import app.race.bridge.ProxyHub;
import app.ui.clicks.ClickDispatcher;
import app.databinding.BaseEditDialogBinding;
import permissions.LocationPermissionRequest;
import app.race.RaceViewModel;

public final class MainHomeClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final com.dranolix.racemanager.mainUI.home.MainHome home;

    public MainHomeClickListener(com.dranolix.racemanager.mainUI.home.MainHome mainHome, int i) {
        this.type = i;
        this.home = mainHome;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0:
                int birdsFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                com.dranolix.racemanager.mainUI.home.MainHome mainHome = this.home;
                android.content.Intent intent = new android.content.Intent(mainHome.requireContext(), BirdsActivity.class);
                mainHome.requireContext().startActivity(intent);
                return;
            case 1:
                int adminFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                com.dranolix.racemanager.mainUI.home.MainHome mainHome2 = this.home;
                // Devices whose stored preference marks them as admin skip the password prompt and
                // call openCreateRace directly.
                if (!new SPreference(mainHome2.requireContext()).getAdminDevice()) {
                    BaseEditDialogBinding binding = DataBindingUtil.inflate(mainHome2.getLayoutInflater(), R.layout.admin_password_layout, null, true);
                    // The dialog is shown before the button listeners are attached. The confirm
                    // listener gets the binding, the dialog and the home so it can work with the
                    // dialog's views.
                    android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mainHome2.requireContext()).setView(binding.getRoot()).show();
                    binding.confirmButton.setOnClickListener(new ClickDispatcher(binding, dialog, mainHome2, 9));
                    binding.cancelButton.setOnClickListener(new DismissDialogListener(dialog, 0));
                    return;
                }
                mainHome2.openCreateRace();
                return;
            case 2:
                int permissionFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                com.dranolix.racemanager.mainUI.home.MainHome mainHome3 = this.home;
                new LocationPermissionRequest(mainHome3.requireActivity()).request();
                return;
            default:
                int syncFlag = com.dranolix.racemanager.mainUI.home.MainHome.NO_FLAG;
                com.dranolix.racemanager.mainUI.home.MainHome mainHome4 = this.home;
                // Clears the countdown display first, then stores sync as off before writing the
                // timestamp document.
                mainHome4.updateCountdown(null);
                new SPreference(mainHome4.requireContext()).updateSyncStatus(false);
                ProxyHub proxyHub = new ProxyHub(28);
                android.content.Context context = mainHome4.requireContext();
                RaceViewModel raceViewModel = mainHome4.viewModelMain;
                // The current user value is cast to UserModel and its uid is used. A null user
                // value throws when getUid is called.
                Object user = raceViewModel.getUserLiveData().getValue();
                proxyHub.saveTimestampDocument(1, context, ((com.dranolix.racemanager.datamodel.UserModel) user).getUid());
                return;
        }
    }
}
