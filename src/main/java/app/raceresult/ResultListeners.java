/*
 * Actions for a racer picked on the result screen, each reading state from the fragment's
 * RaceViewModel. showResultOptions opens a dialog of edit actions only while a licence is required
 * and the race is not yet published. openOthersResults navigates to the others-results destination
 * with the racer, the race id, an edit flag and, when a licence is required, that racer's birds,
 * then records the new destination in the view model.
 */
package app.raceresult;

import android.app.AlertDialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.BirdInfoModelRace;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RacerModel;
import com.dranolix.racemanager.raceinfoUI.result.RaceResult;

import app.race2.RaceViewModel;
import app.support2.DialogButtonListener;

import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import androidx.navigation.Navigation;

public final class ResultListeners {
    /**
     * Fragment read at call time by both methods; a missing view model or binding ends a call with
     * an uninitialized-property exception.
     */
    public final RaceResult fragment;

    public ResultListeners(RaceResult raceResult) {
        this.fragment = raceResult;
    }

    public final void showResultOptions(RacerModel racerModel) {
        RaceResult fragment = this.fragment;
        RaceViewModel raceViewModel = fragment.getMainViewModel();
        if (raceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        // A null licenseRequired value throws in checkNotNull, and false returns without a dialog.
        Object licenseRequired = raceViewModel.getLicenseRequired().getValue();
        Intrinsics.checkNotNull(licenseRequired);
        if (!(Boolean) licenseRequired) {
            return;
        }
        RaceViewModel raceViewModel2 = fragment.getMainViewModel();
        if (raceViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        Object race = raceViewModel2.getRaceLiveData().getValue();
        Intrinsics.checkNotNull(race);
        // Published races get no options dialog either, so these edit actions stop once the race
        // is published.
        if (((RaceModel) race).getRacepublished()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        String[] options = {"View Picture", "Delete Result", "Swap Result", "Reapprove Result"};
        ArrayList<String> items = new ArrayList<>();
        RaceViewModel raceViewModel3 = fragment.getMainViewModel();
        if (raceViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        Object selectedCategory = raceViewModel3.getSelectedCategory().getValue();
        Intrinsics.checkNotNull(selectedCategory);
        // Category moves are offered only when a category is selected; an empty selection leaves
        // just the four fixed options.
        if (((CharSequence) selectedCategory).length() > 0) {
            RaceViewModel raceViewModel4 = fragment.getMainViewModel();
            if (raceViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            // Offer moving the result to every other category the finish time fits
            for (String category : raceViewModel4.getCategoryList()) {
                if (!Intrinsics.areEqual(category, racerModel.getCat())) {
                    RaceViewModel raceViewModel5 = fragment.getMainViewModel();
                    if (raceViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                        throw null;
                    }
                    // Each category other than the racer's own is offered only if fitsCategory
                    // accepts the racer's finish time for it.
                    if (raceViewModel5.fitsCategory(racerModel.getTimefinished(), category)) {
                        items.add("Change to ".concat(category));
                    }
                }
            }
        }
        // Fixed options go after any category moves: with categories A, B and C and a racer in A
        // whose finish time fits only C, the dialog reads Change to C, View Picture, Delete
        // Result, Swap Result, Reapprove Result.
        CollectionsKt.addAll(items, options);
        builder.setTitle("What to do with " + racerModel.getUsername() + "?")
                .setItems((CharSequence[]) items.toArray(new String[0]), new DialogButtonListener(16));
        builder.create().show();
    }

    public final void openOthersResults(RacerModel racerModel) {
        RaceResult fragment = this.fragment;
        RaceViewModel raceViewModel = fragment.getMainViewModel();
        if (raceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        Object licenseRequired = raceViewModel.getLicenseRequired().getValue();
        Intrinsics.checkNotNull(licenseRequired);
        List birds;
        // Birds are looked up only when a licence is required, keyed by the racer's uid; a missing
        // map or a missing uid leaves birds null.
        if ((Boolean) licenseRequired) {
            RaceViewModel raceViewModel2 = fragment.getMainViewModel();
            if (raceViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            Map map = (Map) raceViewModel2.getBirdsLiveData().getValue();
            if (map != null) {
                birds = (List) map.get(racerModel.getUid());
            } else {
                birds = null;
            }
        } else {
            birds = null;
        }
        ViewDataBinding binding = fragment.getResultBinding();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // findNavController looks up the controller from the binding root and throws if that view
        // has no NavController attached.
        NavController navController = Navigation.findNavController(root);
        RaceViewModel raceViewModel3 = fragment.getMainViewModel();
        if (raceViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        String raceId = raceViewModel3.raceId;
        Object licenseRequired2 = raceViewModel3.getLicenseRequired().getValue();
        Intrinsics.checkNotNull(licenseRequired2);
        boolean canEdit;
        // canEdit is true only when a licence is required and the race is not published, the same
        // gate that showResultOptions uses.
        if ((Boolean) licenseRequired2) {
            RaceViewModel raceViewModel4 = fragment.getMainViewModel();
            if (raceViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
                throw null;
            }
            Object race = raceViewModel4.getRaceLiveData().getValue();
            Intrinsics.checkNotNull(race);
            if (!((RaceModel) race).getRacepublished()) {
                canEdit = true;
            } else {
                canEdit = false;
            }
        } else {
            canEdit = false;
        }
        // The bird list becomes an array for the directions object, or null when none were found.
        BirdInfoModelRace[] birdInfos = birds != null
                ? (BirdInfoModelRace[]) ((Collection) birds).toArray(new BirdInfoModelRace[0]) : null;
        Intrinsics.checkNotNullParameter(raceId, "raceid");
        // Navigation happens first, and only afterwards is R.id.resultOthers written to the view
        // model's navigation value.
        navController.navigate(new RaceResultToOthersDirections(racerModel, raceId, canEdit, birdInfos));
        RaceViewModel raceViewModel5 = fragment.getMainViewModel();
        if (raceViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelMain");
            throw null;
        }
        raceViewModel5.getNavigation().setValue(R.id.resultOthers);
    }
}
