package adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.b0_2;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import java.io.Serializable;

import f2.g0_2;
import app.navargs.RaceHomeRef;
import z.o_2;

/**
 * Click actions for a result row, chosen by id: 0 opens the user's tag gallery, 1 opens the
 * approval screen, and any other value opens the result screen.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final RaceHomeRef clickListener;
    public final ResultModel item;
    public final int id;

    public ResultClickListener(RaceHomeRef clickListener, ResultModel item, int id) {
        this.id = id;
        this.clickListener = clickListener;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        RaceHomeRef clickListener = this.clickListener;
        ResultModel item = this.item;
        switch (this.id) {
            case 0:
                ce.s_2.j(clickListener, "$clickListener");
                ce.s_2.j(item, "$item");
                int i = RaceHomeFragment.initialIndex;
                RaceHomeFragment raceHomeFragment = clickListener.fragment;
                // Navigation goes through the controller of the fragment held by the listener, so
                // the action ids must start from the race home fragment.
                g0_2 nav = o_2.n(raceHomeFragment);
                String uid = item.getUser().getUid();
                String username = item.getUser().getUsername();
                ce.s_2.j(uid, "uid");
                ce.s_2.j(username, "userName");
                Bundle bundle = new Bundle();
                // The bundle keys are the argument names passed with the navigation action.
                bundle.putString("uid", uid);
                bundle.putString("userName", username);
                nav.k(R.id.action_raceHomeFragment_to_prideVanFragment, bundle, null);
                return;
            case 1:
                ce.s_2.j(clickListener, "$clickListener");
                ce.s_2.j(item, "$item");
                int i2 = RaceHomeFragment.initialIndex;
                RaceHomeFragment raceHomeFragment2 = clickListener.fragment;
                Object selected = raceHomeFragment2.getRaceViewModel().selectedCategory.d();
                ce.s_2.g(selected);

                // The selected category is switched to the result's category before navigating,
                // and only when the two differ.
                if (!ce.s_2.b(((CatModel) selected).getIdRef(), item.getResult().getCat())) {
                    b0_2 selectedCategory = raceHomeFragment2.getRaceViewModel().selectedCategory;
                    Object race = raceHomeFragment2.getRaceViewModel().raceModelData.d();
                    ce.s_2.g(race);

                    Object obj = ((RaceModelNew) race).getCat().get(item.getResult().getCat());
                    ce.s_2.g(obj);

                    selectedCategory.k(obj);
                }


                g0_2 nav2 = o_2.n(raceHomeFragment2);
                Bundle bundle2 = new Bundle();
                // The result goes in as Parcelable when it is one, otherwise as Serializable. If
                // it is neither, the bundle has no "resultModel" entry.
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle2.putParcelable("resultModel", item);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle2.putSerializable("resultModel", (Serializable) (Object) item);

                }

                nav2.k(R.id.action_raceHomeFragment_to_fendaVelFragment, bundle2, null);
                return;
            default:

                ce.s_2.j(clickListener, "$clickListener");
                ce.s_2.j(item, "$item");
                String cat = item.getResult().getCat();
                int i3 = RaceHomeFragment.initialIndex;
                RaceHomeFragment raceHomeFragment3 = clickListener.fragment;
                Object selected3 = raceHomeFragment3.getRaceViewModel().selectedCategory.d();
                ce.s_2.g(selected3);

                // The category is compared before navigating to the result screen, as in case 1.
                if (!ce.s_2.b(cat, ((CatModel) selected3).getIdRef())) {


                    Object race4 = raceHomeFragment3.getRaceViewModel().raceModelData.d();
                    ce.s_2.g(race4);

                    // If the race has no such category, the selection stays as it is and the
                    // result screen still opens.
                    if (((RaceModelNew) race4).getCat().containsKey(item.getResult().getCat())) {
                        b0_2 selectedCategory2 = raceHomeFragment3.getRaceViewModel().selectedCategory;
                        Object race5 = raceHomeFragment3.getRaceViewModel().raceModelData.d();
                        ce.s_2.g(race5);

                        Object obj2 = ((RaceModelNew) race5).getCat().get(item.getResult().getCat());

                        selectedCategory2.k(obj2);
                    }

                }


                g0_2 nav3 = o_2.n(raceHomeFragment3);
                Bundle bundle3 = new Bundle();
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle3.putParcelable("resultModel", item);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle3.putSerializable("resultModel", (Serializable) (Object) item);

                }
                g0_2 navController = nav3;


                navController.k(R.id.action_raceHomeFragment_to_raceResultFragment, bundle3,
                        null);

                break;
        }
    }
}
