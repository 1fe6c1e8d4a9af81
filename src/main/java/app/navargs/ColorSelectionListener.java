package app.navargs;

import app.core.SharedUtils;

import androidx.fragment.app.Fragment;

import ce.s_2;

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

import pi.o_2;

/**
 * Type 0 expects a RaceHomeFragment host and a String idRef as value. Other types expect a
 * TagColorFragment and a CatModel. A wrong pairing throws ClassCastException.
 */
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
            case 0: {
                RaceHomeFragment raceHomeFragment = (RaceHomeFragment) hostFragment;
                int index = RaceHomeFragment.initialIndex;
                Object race = raceHomeFragment.getViewModel().raceLiveData.d();
                s_2.g(race);
                // Collects the categories whose colour equals the picked label. No match writes
                // nothing.
                Iterable values = ((RaceModelNew) race).getCat().values();
                ArrayList arrayList = new ArrayList();
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (s_2.b(((CatModel) next).getColor(), label)) {
                        arrayList.add(next);
                    }
                }
                if (!arrayList.isEmpty()) {
                    RaceViewModel viewModel = raceHomeFragment.getViewModel();
                    // The chosen category's idRef is written under Result/<idRef>/cat.
                    String catIdRef = ((CatModel) o_2.X(arrayList)).getIdRef();
                    String idRef = (String) obj;
                    s_2.j(catIdRef, "cat");
                    s_2.j(idRef, "idRef");
                    viewModel.raceRef.t("Result").t(idRef).t("cat").x(catIdRef);
                    return;
                }
                return;
            }
            default: {
                TagColorFragment tagColorFragment = (TagColorFragment) hostFragment;
                int index = TagColorFragment.initialIndex;
                Object race = tagColorFragment.getViewModel().raceLiveData.d();
                s_2.g(race);
                // A colour already used by any category, including the one being edited, is
                // rejected with a dialog before anything is written.
                Iterator catIterator = DatabasePaths.catEntryIterator((RaceModelNew) race);
                while (catIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) catIterator.next();
                    if (s_2.b(label, ((CatModel) entry.getValue()).getColor())) {
                        SharedUtils.showMessageDialog(tagColorFragment, "Selected Color is same for Cat-" + ((CatModel) entry.getValue()).getName());
                        return;
                    }
                }
                // On success the label is stored under Info/cat/<category idRef>/color.
                tagColorFragment.getViewModel().raceRef.t("Info").t("cat").t(((CatModel) obj).getIdRef()).t("color").x(label);
                return;
            }
        }
    }
}
