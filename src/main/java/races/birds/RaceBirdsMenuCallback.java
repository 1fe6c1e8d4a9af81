/*
 * Handles the options menu of the race birds page: it inflates race_birds_option_menu and reacts
 * only to the import_bird item. Importing is refused with a message when the race status is 4 or
 * the user is not admin. Otherwise a confirmation dialog is shown, and it names the currently
 * selected category. Any other item returns false, so this callback does not consume it.
 */
package races.birds;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

// androidx.core.view.MenuProvider needs core 1.7+ (core 1.6.0 is served): plain callback

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;

import app.core.SharedUtils;

import app.support2.DialogButtonListener;

import login.DialogClickListener;

public final class RaceBirdsMenuCallback {

    public final RaceBirdsPageFragment fragment;

    public RaceBirdsMenuCallback(RaceBirdsPageFragment raceBirdsPageFragment) {
        fragment = raceBirdsPageFragment;
    }

    /**
     * Left empty because closing the menu needs no action here.
     */
    public final void onMenuClosed(Menu menu) {
    }

    /**
     * Returns true for import_bird on every branch, even when only a message dialog is shown.
     * raceLiveData must hold a value or the not-null check throws. catLiveData is read only in the
     * admin branch.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() != R.id.import_bird) {
            return false;
        }
        int i = RaceBirdsPageFragment.DEFAULT_INT;
        RaceBirdsPageFragment raceBirdsPageFragment = fragment;
        Object race = raceBirdsPageFragment.getRaceViewModel().raceLiveData.getValue();
        Intrinsics.checkNotNull(race);
        // Status 4 is the case reported as already published, and it is checked before the admin
        // flag. A non-admin therefore sees the published message first.
        if (((RaceModelNew) race).getStatus() == 4) {
            SharedUtils.showMessageDialog(raceBirdsPageFragment, "Race is already published");
        } else if (raceBirdsPageFragment.getRaceViewModel().isAdmin) {
            AlertDialog.Builder title = new AlertDialog.Builder(raceBirdsPageFragment.requireContext())
                .setTitle("Import Bird");
            StringBuilder sb = new StringBuilder();
            sb.append("Importing will remove all the existing bird data for the ");
            Object selectedCat = raceBirdsPageFragment.getRaceViewModel().catLiveData.getValue();
            Intrinsics.checkNotNull(selectedCat);
            CatModel catModel = (CatModel) selectedCat;
            sb.append(catModel.getName());
            sb.append(" category");
            // This method itself imports nothing. It only shows the warning, and what follows
            // depends on DialogClickListener(fragment, 6) for Ok or DialogButtonListener(18) for
            // Cancel.
            title.setMessage(sb.toString()).setPositiveButton("Ok", new DialogClickListener(raceBirdsPageFragment, 6))
                .setNegativeButton("Cancel", new DialogButtonListener(18)).show();
        } else {
            SharedUtils.showMessageDialog(raceBirdsPageFragment, "Only admin can import");
        }
        return true;
    }

    /**
     * Left empty because the menu needs no per-show preparation.
     */
    public final void onPrepareMenu(Menu menu) {
    }

    /**
     * Adds the page's menu items to the given menu. Both arguments must be non-null.
     */
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.race_birds_option_menu, menu);
    }

}
