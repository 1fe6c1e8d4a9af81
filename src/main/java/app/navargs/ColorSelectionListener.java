/*
 * Handles a value picked from a color list in one of two modes chosen by type. Mode 0 runs inside
 * a RaceHomeFragment with value as a result idRef, and it reassigns that result to the category
 * whose color matches the picked label. Any other type runs inside a TagColorFragment with value
 * as a CatModel, and it sets that category's color unless some category already has it. Both modes
 * read the race from the host's view model, which must already hold a value.
 */
package app.navargs;

import app.core.SharedUtils;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.tagColorSet.TagColorFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import adapters.ValuePickedListener;

import rf.RaceViewModel;

import app.util.DatabasePaths;

import kotlin.collections.CollectionsKt;

public final class ColorSelectionListener implements ValuePickedListener {
    public final int type;
    public final Fragment fragment;
    public final Object value;

    public ColorSelectionListener(Fragment fragment, Object value, int type) {
        this.type = type;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onValuePicked(int position, String label) {
        int i = this.type;
        Object obj = this.value;
        Fragment hostFragment = this.fragment;
        switch (i) {
            // The cast requires the host to be a RaceHomeFragment and value to be a String. Only
            // label is matched, never position. Example: with categories A (Blue) and B (Red), the
            // label Red selects B.
            case 0: {
                RaceHomeFragment raceHomeFragment = (RaceHomeFragment) hostFragment;
                int index = RaceHomeFragment.initialIndex;
                Object race = raceHomeFragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(race);
                Iterable values = ((RaceModelNew) race).getCat().values();
                ArrayList arrayList = new ArrayList();
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((CatModel) next).getColor(), label)) {
                        arrayList.add(next);
                    }
                }
                // If no category has that color, nothing is written and the pick has no effect.
                if (!arrayList.isEmpty()) {
                    RaceViewModel viewModel = raceHomeFragment.getViewModel();
                    // When several categories share the color, the first in the cat map's
                    // iteration order wins.
                    String catIdRef = ((CatModel) CollectionsKt.first(arrayList)).getIdRef();
                    String idRef = (String) obj;
                    Intrinsics.checkNotNullParameter(catIdRef, "cat");
                    Intrinsics.checkNotNullParameter(idRef, "idRef");
                    // Writes the chosen category's idRef under the race reference path
                    // Result/<idRef>/cat.
                    viewModel.raceRef.child("Result").child(idRef).child("cat").setValue(catIdRef);
                    return;
                }
                return;
            }
            // Rejects a color that is already in use. Example: picking Red for A while B is Red
            // shows "Selected Color is same for Cat-B" and returns. The edited category is checked
            // too, so re-picking its own color names itself.
            default: {
                TagColorFragment tagColorFragment = (TagColorFragment) hostFragment;
                int index = TagColorFragment.initialIndex;
                Object race = tagColorFragment.getViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(race);
                Iterator catIterator = DatabasePaths.catEntryIterator((RaceModelNew) race);
                while (catIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) catIterator.next();
                    if (Intrinsics.areEqual(label, ((CatModel) entry.getValue()).getColor())) {
                        SharedUtils.showMessageDialog(tagColorFragment, "Selected Color is same for Cat-" + ((CatModel) entry.getValue()).getName());
                        return;
                    }
                }
                // Reached only when no category has the color. The label is written under
                // Info/cat/<idRef of value>/color.
                tagColorFragment.getViewModel().raceRef.child("Info").child("cat").child(((CatModel) obj).getIdRef()).child("color").setValue(label);
                return;
            }
        }
    }
}
