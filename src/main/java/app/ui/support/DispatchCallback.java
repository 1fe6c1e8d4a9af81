package app.ui.support;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.racemanager.R;
import com.dranolix.racemanager.club.yearResult.YearResultSettingsFragment;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.ClubInfoModel;
import com.dranolix.racemanager.datamodel.FinalResultModel;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.raceinfoUI.main.dialogs.StopTimeDialog;
import com.dranolix.racemanager.raceinfoUI.request.FendaVel;
import com.dranolix.racemanager.raceinfoUI.tagDetails.CaltaNoDetails;
import com.dranolix.racemanager.races.ZalsaLixFragment;

import java.util.Map;

import app.club.ui.DialogClickHandler;
import app.listeners.DialogDismissListener;
import app.race.ui3.CameraPermissionDialogListener;
import app.support2.FirebaseDatabaseHolder;

/**
 * Menu, chip-group, preference and permission callbacks of several screens; kind picks the screen:
 * 22 YearResultSettingsFragment "live" preference, 24 CreateRace toolbar menu, 25 StopTimeDialog
 * stop-type chips, 26 FendaVel category chips, 27 CaltaNoDetails bird chips, 28 ZalsaLixFragment
 * camera permission result, 29 RaceHomeFragment toolbar menu. target must be that screen.
 */
public final class DispatchCallback implements Preference.OnPreferenceClickListener, Toolbar.OnMenuItemClickListener,
        ChipGroup.OnCheckedChangeListener, ActivityResultCallback<Map<String, Boolean>> {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** 22: the club's results follow the federation live when the box is ticked. */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        YearResultSettingsFragment fragment = (YearResultSettingsFragment) target;
        ClubInfoModel clubInfo = (ClubInfoModel) fragment.clubViewModel().clubInfo.getValue();
        if (clubInfo == null) {
            return false;
        }
        boolean live = ((CheckBoxPreference) preference).isChecked();
        FirebaseDatabaseHolder.database.getReference("Clubs/" + clubInfo.getId() + "/Info/federationLive").setValue(live);
        return true;
    }

    /**
     * 24: CreateRace's menu imports a federation race by its id (DialogClickHandler 3 reads
     * Races/<id>). 29: RaceHomeFragment's search item expands its own search view; the other items
     * are race-graph destinations (settings, flying windows) and open them.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 24: {
                if (item.getItemId() != R.id.import_federation_race) {
                    return false;
                }
                CreateRace createRace = (CreateRace) target;
                EditText raceCodeInput = new EditText(createRace);
                raceCodeInput.setHint("Federation Race ID");
                new AlertDialog.Builder(createRace)
                        .setTitle("Import Federation Race")
                        .setView(raceCodeInput)
                        .setPositiveButton("OK", new DialogClickHandler(createRace, raceCodeInput, 3))
                        .setNegativeButton("Cancel", new DialogDismissListener(18))
                        .show();
                return true;
            }
            default:
                // The search item carries its own action view.
                if (item.getItemId() == R.id.option_search) {
                    return item.expandActionView();
                }
                return NavigationUI.onNavDestinationSelected(item, NavHostFragment.findNavController((Fragment) target));
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        View checked = checkedId == View.NO_ID ? null : group.findViewById(checkedId);
        switch (kind) {
            case 25: {
                // Stop type: chipThree fixed stop time (1), chipFour flying duration (2), chipFive ratio (3).
                StopTimeDialog dialog = (StopTimeDialog) target;
                if (checkedId == dialog.getBinding().chipThree.getId()) {
                    dialog.stopType = 1;
                } else if (checkedId == dialog.getBinding().chipFour.getId()) {
                    dialog.stopType = 2;
                } else if (checkedId == dialog.getBinding().chipFive.getId()) {
                    dialog.stopType = 3;
                } else {
                    return;
                }
                dialog.applyStopType();
                return;
            }
            case 26: {
                // The checked category chip becomes the category of the result on screen.
                FendaVel fendaVel = (FendaVel) target;
                FinalResultModel result = fendaVel.getCurrentResult();
                if (checked instanceof Chip && result != null) {
                    result.setCat((String) checked.getTag());
                }
                return;
            }
            default: {
                // 27: the checked chip's tag is the bird id; its outer ring number, when known,
                // fills the outer tag and locks it.
                CaltaNoDetails details = (CaltaNoDetails) target;
                String birdId = checked instanceof Chip ? (String) checked.getTag() : "";
                details.selectBird(birdId);
                boolean locked = false;
                for (BirdInfoModelRace bird : details.birdsOfRace()) {
                    if (bird.getId().equals(birdId) && bird.getOr().length() > 0) {
                        details.getBinding().tagOuterEdittext.setText(bird.getOr());
                        locked = true;
                    }
                }
                details.getBinding().tagOuterEdittext.setEnabled(!locked);
                return;
            }
        }
    }

    /** 28: the camera opens once permission is granted; otherwise the app settings are offered. */
    @Override
    public final void onActivityResult(Map<String, Boolean> grants) {
        ZalsaLixFragment fragment = (ZalsaLixFragment) target;
        boolean granted = !grants.isEmpty();
        for (Boolean value : grants.values()) {
            granted = granted && Boolean.TRUE.equals(value);
        }
        if (granted) {
            fragment.openCamera();
        } else {
            new AlertDialog.Builder(fragment.requireContext())
                    .setTitle("Camera Permission")
                    .setMessage("Camera permission is needed to take race photos. Allow it in the app settings.")
                    .setPositiveButton("Settings", new CameraPermissionDialogListener(fragment, 0))
                    .setNegativeButton("Cancel", new DialogDismissListener(2))
                    .show();
        }
    }
}
