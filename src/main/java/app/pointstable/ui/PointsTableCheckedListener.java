/*
 * Reacts to radio group changes on the points table fragment, with the int mode choosing the
 * behaviour. Mode 0 treats the checked button as a category. It stores the current points, maps
 * the button's hint through the race's category map to a category id, and publishes that id on the
 * points table view model before refreshing points. Any other mode updates category visibility and
 * then refreshes.
 */
package app.pointstable.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.pointsTable.PointsTableFragment;

public final class PointsTableCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final PointsTableFragment fragment;

    public PointsTableCheckedListener( PointsTableFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int mode = this.mode;
        PointsTableFragment fragment = this.fragment;
        switch(mode) {
            case 0:
                int defVal = PointsTableFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs while selectedCatId still holds the earlier value, before the new id is set
                // below.
                fragment.storePointsForCategory();
                RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(i);
                // The hint text, not the label, is the key into the race's category map. If the
                // race value or that key is missing, the checkNotNull calls below throw.
                String selectedCat = selectedRadio.getHint().toString();
                Object race = fragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(race);
                Object catModel = ((RaceModelNew) race).getCat().get(selectedCat);
                Intrinsics.checkNotNull(catModel);
                        fragment.getPointsTableViewModel().selectedCatId.setValue(((CatModel) catModel).getIdRef());
                fragment.refreshPoints();
                break;
            default:
                int defVal2 = PointsTableFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateCategoryVisibility();
                fragment.refreshPoints();
        }

    }
}
