/*
 * Handles clicks on a result row by navigating from the RaceHomeFragment held by the RaceHomeRef,
 * with the action chosen by the construction id. Id 0 navigates with the result user's uid and
 * username as string arguments. Id 1 and every other id first set the race view model's selected
 * category to the result's category, when the two differ and the race holds that category. They
 * then put the ResultModel under resultModel and navigate along a different action each.
 */
package adapters;

import java.util.Objects;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.CatModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.datamodel.ResultModel;
import com.dranolix.racemanager.races.home.RaceHomeFragment;

import java.io.Serializable;

import app.navargs.RaceHomeRef;

public final class ResultClickListener implements View.OnClickListener {
    public final RaceHomeRef clickListener;
    public final ResultModel item;
    /**
     * Selects the action in onClick: 0, 1, or any other value.
     */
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
            // A null uid or username throws before the bundle is built, so navigation never
            // happens with missing arguments.
            case 0:
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                RaceHomeFragment raceHomeFragment = clickListener.fragment;
                NavController nav = NavHostFragment.findNavController(raceHomeFragment);
                String uid = item.getUser().getUid();
                String username = item.getUser().getUsername();
                Objects.requireNonNull(uid, "uid");
                Objects.requireNonNull(username, "userName");
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                bundle.putString("userName", username);
                nav.navigate(R.id.action_raceHomeFragment_to_prideVanFragment, bundle, null);
                return;
            case 1:
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                RaceHomeFragment raceHomeFragment2 = clickListener.fragment;
                Object selected = raceHomeFragment2.getRaceViewModel().catLiveData.getValue();
                Objects.requireNonNull(selected);

                // Switches the category only when it differs; a null current selection throws
                // first.
                if (!Objects.equals(((CatModel) selected).getIdRef(), item.getResult().getCat())) {
                    MutableLiveData selectedCategory = raceHomeFragment2.getRaceViewModel().catLiveData;
                    Object race = raceHomeFragment2.getRaceViewModel().raceLiveData.getValue();
                    Objects.requireNonNull(race);

                    Object obj = ((RaceModelNew) race).getCat().get(item.getResult().getCat());
                    // A category id absent from the race's map leaves the current selection
                    // unchanged.
                    if (obj != null) {
                        selectedCategory.setValue(obj);
                    }
                }


                NavController nav2 = NavHostFragment.findNavController(raceHomeFragment2);
                Bundle bundle2 = new Bundle();
                // Checks the class, not the instance; if ResultModel is neither Parcelable nor
                // Serializable, the bundle goes out without resultModel.
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle2.putParcelable("resultModel", item);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle2.putSerializable("resultModel", (Serializable) (Object) item);

                }

                nav2.navigate(R.id.action_raceHomeFragment_to_fendaVelFragment, bundle2, null);
                return;
            default:

                // Same category switch as id 1, except it tests containsKey first and re-reads
                // raceLiveData for the lookup.
                Objects.requireNonNull(clickListener, "$clickListener");
                Objects.requireNonNull(item, "$item");
                String cat = item.getResult().getCat();
                RaceHomeFragment raceHomeFragment3 = clickListener.fragment;
                Object selected3 = raceHomeFragment3.getRaceViewModel().catLiveData.getValue();
                Objects.requireNonNull(selected3);

                if (!Objects.equals(cat, ((CatModel) selected3).getIdRef())) {


                    Object race4 = raceHomeFragment3.getRaceViewModel().raceLiveData.getValue();
                    Objects.requireNonNull(race4);

                    if (((RaceModelNew) race4).getCat().containsKey(item.getResult().getCat())) {
                        MutableLiveData selectedCategory2 = raceHomeFragment3.getRaceViewModel().catLiveData;
                        Object race5 = raceHomeFragment3.getRaceViewModel().raceLiveData.getValue();
                        Objects.requireNonNull(race5);

                        Object obj2 = ((RaceModelNew) race5).getCat().get(item.getResult().getCat());

                        selectedCategory2.setValue(obj2);
                    }

                }


                NavController nav3 = NavHostFragment.findNavController(raceHomeFragment3);
                Bundle bundle3 = new Bundle();
                if (Parcelable.class.isAssignableFrom(ResultModel.class)) {
                    bundle3.putParcelable("resultModel", item);
                } else if (Serializable.class.isAssignableFrom(ResultModel.class)) {
                    bundle3.putSerializable("resultModel", (Serializable) (Object) item);

                }
                NavController navController = nav3;


                // Passes null navigation options, so this action's defaults from the navigation
                // graph apply.
                navController.navigate(R.id.action_raceHomeFragment_to_raceResultFragment, bundle3,
                        null);

                break;
        }
    }
}
