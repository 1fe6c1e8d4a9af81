package app.raceresult;

import android.app.AlertDialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ce.s_2;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

import app.race2.raceinfo.RaceViewModel;
import app.support2.DialogButtonListener;

import f2.g0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pi.n_2;

import w9.r_2;

/**
 * Actions for tapping and long-pressing result entries. Each method reads fragment.viewModel and
 * ends in a throw when it is unset.
 */
public final class ResultListeners {
    public final RaceResult fragment;

    public ResultListeners(RaceResult raceResult) {
        this.fragment = raceResult;
    }

    /**
     * Shows the edit menu only when licenseRequired is true and the race is not published.
     * Otherwise it returns without showing anything.
     */
    public final void showResultOptions(RacerModel racerModel) {
        RaceResult fragment = this.fragment;
        RaceViewModel raceViewModel = fragment.viewModel;
        if (raceViewModel == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        // licenseRequired and raceLiveData must already hold values here.
        Object licenseRequired = raceViewModel.licenseRequired.d();
        s_2.g(licenseRequired);
        if (!(Boolean) licenseRequired) {
            return;
        }
        RaceViewModel raceViewModel2 = fragment.viewModel;
        if (raceViewModel2 == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        Object race = raceViewModel2.raceLiveData.d();
        s_2.g(race);
        if (((RaceModel) race).getRacepublished()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.j0());
        // The dialog lists the entries produced by n_2.Q(items, options). Any handling of the
        // choice by index depends on that order.
        String[] options = {"View Picture", "Delete Result", "Swap Result", "Reapprove Result"};
        ArrayList<String> items = new ArrayList<>();
        RaceViewModel raceViewModel3 = fragment.viewModel;
        if (raceViewModel3 == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        Object selectedCategory = raceViewModel3.selectedCategory.d();
        s_2.g(selectedCategory);
        // With an empty selectedCategory, no "Change to" entries are offered.
        if (((CharSequence) selectedCategory).length() > 0) {
            RaceViewModel raceViewModel4 = fragment.viewModel;
            if (raceViewModel4 == null) {
                s_2.V("viewModelMain");
                throw null;
            }
            // Offer moving the result to every other category the finish time fits
            for (String category : (List<String>) raceViewModel4.categoryList) {
                // The racer's own category is skipped. Other categories are offered only when
                // fitsCategory accepts the racer's finish time.
                if (!s_2.b(category, racerModel.getCat())) {
                    RaceViewModel raceViewModel5 = fragment.viewModel;
                    if (raceViewModel5 == null) {
                        s_2.V("viewModelMain");
                        throw null;
                    }
                    if (raceViewModel5.fitsCategory(racerModel.getTimefinished(), category)) {
                        items.add("Change to ".concat(category));
                    }
                }
            }
        }
        n_2.Q(items, options);
        builder.setTitle("What to do with " + racerModel.getUsername() + "?")
                .setItems((CharSequence[]) items.toArray(new String[0]), new DialogButtonListener(16));
        builder.create().show();
    }

    /**
     * Navigates to the other-results screen for this racer, then passes R.id.resultOthers to
     * navigation.k.
     */
    public final void openOthersResults(RacerModel racerModel) {
        RaceResult fragment = this.fragment;
        RaceViewModel raceViewModel = fragment.viewModel;
        if (raceViewModel == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        Object licenseRequired = raceViewModel.licenseRequired.d();
        s_2.g(licenseRequired);
        List birds;
        // Bird data is looked up only when a licence is required. A missing map, or no entry for
        // the racer's uid, sends null.
        if ((Boolean) licenseRequired) {
            RaceViewModel raceViewModel2 = fragment.viewModel;
            if (raceViewModel2 == null) {
                s_2.V("viewModelMain");
                throw null;
            }
            Map map = (Map) raceViewModel2.birdsLiveData.d();
            if (map != null) {
                birds = (List) map.get(racerModel.getUid());
            } else {
                birds = null;
            }
        } else {
            birds = null;
        }
        ViewDataBinding binding = fragment.binding;
        if (binding == null) {
            s_2.V("binding");
            throw null;
        }
        View root = binding.r;
        s_2.i(root, "binding.root");
        g0_2 navController = r_2.n(root);
        RaceViewModel raceViewModel3 = fragment.viewModel;
        if (raceViewModel3 == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        String raceId = raceViewModel3.raceId;
        Object licenseRequired2 = raceViewModel3.licenseRequired.d();
        s_2.g(licenseRequired2);
        boolean canEdit;
        // canEdit uses the same gate as showResultOptions: a licence is required and the race is
        // not yet published.
        if ((Boolean) licenseRequired2) {
            RaceViewModel raceViewModel4 = fragment.viewModel;
            if (raceViewModel4 == null) {
                s_2.V("viewModelMain");
                throw null;
            }
            Object race = raceViewModel4.raceLiveData.d();
            s_2.g(race);
            if (!((RaceModel) race).getRacepublished()) {
                canEdit = true;
            } else {
                canEdit = false;
            }
        } else {
            canEdit = false;
        }
        // An empty bird list gives an empty array, not null. Only an absent list gives null.
        BirdInfoModelRace[] birdInfos = birds != null
                ? (BirdInfoModelRace[]) ((Collection) birds).toArray(new BirdInfoModelRace[0]) : null;
        s_2.j(raceId, "raceid");
        navController.m(new RaceResultToOthersDirections(racerModel, raceId, canEdit, birdInfos));
        RaceViewModel raceViewModel5 = fragment.viewModel;
        if (raceViewModel5 == null) {
            s_2.V("viewModelMain");
            throw null;
        }
        raceViewModel5.navigation.k(R.id.resultOthers);
    }
}
