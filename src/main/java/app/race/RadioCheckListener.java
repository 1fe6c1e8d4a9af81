/*
 * Reacts to a radio button being checked on one of seven race screens; kind picks the screen, and
 * target is cast to it. On the create-race screen, the checked id sets a status code. On the
 * race-info screen, the button text becomes the selected category, and the race and bird list for
 * that category are pushed to LiveData. On the remaining screens, the button's hint is the key
 * into the current race's category map, and the value found is posted to the category LiveData.
 */
package app.race;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import app.race2.RaceViewModel;

import com.google.firebase.database.DataSnapshot;

import com.dranolix.racemanager.R;
import com.dranolix.racemanager.datamodel.RaceModel;
import com.dranolix.racemanager.datamodel.RaceModelNew;
import com.dranolix.racemanager.mainUI.CreateRace;
import com.dranolix.racemanager.raceinfoUI.RaceInfoActivity;
import com.dranolix.racemanager.races.RaceActivity;
import com.dranolix.racemanager.races.birds.RaceBirdsPageFragment;
import com.dranolix.racemanager.races.detailView.JalnoRexFragment;
import com.dranolix.racemanager.races.home.RaceHomeFragment;
import com.dranolix.racemanager.races.velocityCalculator.RaceVelocityCalculatorFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final  Object target;
    // Selects which screen this listener serves.
    public final int kind;

    public RadioCheckListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public  void onCheckedChanged(RadioGroup radioGroup, int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind){
            case 0:
                CreateRace createRace = (CreateRace) target;
                int defaultValue = CreateRace.defaultValue;
                Intrinsics.checkNotNullParameter(createRace, "this$0");
                // velocity_unit_mtsmin gives status 1, velocity_unit_kmph gives 2 and
                // velocity_unit_mtssec gives 3. An id that matches none of them leaves status
                // unchanged.
                if (i == R.id.velocity_unit_mtsmin) {
                    createRace.status = 1;
                }else if (i == R.id.velocity_unit_kmph) {
                    createRace.status = 2;
                }else if (i == R.id.velocity_unit_mtssec) {
                    createRace.status = 3;
                }
                return;
            case 1:
                RaceInfoActivity infoActivity = (RaceInfoActivity) target;
                int noFlag = RaceInfoActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(infoActivity, "this$0");
                // The button is looked up in the whole activity by the checked id. Its visible
                // text, not its hint, is used as the category name.
                RadioButton radioButton = (RadioButton) infoActivity.findViewById(i);
                infoActivity.getViewModel().getSelectedCategory().setValue(radioButton.getText().toString());
                RaceViewModel viewModel = infoActivity.getViewModel();
                // getRacesByCategory maps a category name to its race. A category with no entry
                // yields null, and then nothing else is updated.
                RaceModel raceModel = (RaceModel) viewModel.getRacesByCategory().get(viewModel.getSelectedCategory().getValue());
                if (raceModel != null) {
                    // Once a race is found, the stop time is refreshed and the race is posted, and
                    // then the bird list is rebuilt in one of two ways.
                    viewModel.updateStopTime();
                    viewModel.getRaceLiveData().setValue(raceModel);
                    Object licenseValue = viewModel.getLicenseRequired().getValue();
                    Intrinsics.checkNotNull(licenseValue);
                    // The license flag must already hold a value, or checkNotNull throws. When it
                    // is true, the view model rebuilds the bird list itself. When it is false, the
                    // latest snapshot, if one has arrived, is filtered to the selected category
                    // and posted as tokens.
                    if ((Boolean) licenseValue) {
                        viewModel.updateBirdsLiveData();
                    } else {
                        DataSnapshot snapshot = viewModel.getLatestSnapshot();
                        if (snapshot != null) {
                            viewModel.getTokenLiveData().setValue(viewModel.filterBirdsByCategory(snapshot, viewModel.getSelectedCategory().getValue(), true));
                        }
                    }
                }
                return;
            case 2:
                RaceActivity raceActivity = (RaceActivity) target;
                int activityDefault = RaceActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(raceActivity, "this$0");
                // Here the button is found within the group, and its hint rather than its text is
                // the key into the race's category map. A hint with no entry posts null, and a
                // button with no hint throws NullPointerException on toString.
                View findViewById = radioGroup.findViewById(i);
                RadioButton radioButton1 = (RadioButton) findViewById;
                // A null viewModel means the activity's lateinit property was never assigned. The
                // helper then throws UninitializedPropertyAccessException, and the throw null
                // after it is never reached.
                rf.RaceViewModel viewModel1 = raceActivity.viewModel;
                if (viewModel1 != null) {
                    MutableLiveData categoryLiveData = viewModel1.catLiveData;
                    Object raceValue = viewModel1.raceLiveData.getValue();
                    // raceLiveData must hold a race before any category is checked, or
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(raceValue);
                    Map<String, ?> cat = ((RaceModelNew) raceValue).getCat();
                    CharSequence hint = radioButton1.getHint();
                    categoryLiveData.setValue(cat.get(hint.toString()));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            // Cases 3 to 5 and the default repeat case 2 for fragments, differing only in how the
            // view model is reached. The same preconditions hold: there must be a race in
            // raceLiveData and a hint on the button.
            case 3:
                RaceBirdsPageFragment birdsFragment = (RaceBirdsPageFragment) target;
                int birdsDefault = RaceBirdsPageFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(birdsFragment, "this$0");
                RadioButton radioButton2 = (RadioButton) radioGroup.findViewById(i);
                MutableLiveData categoryLiveData2 = birdsFragment.getRaceViewModel().catLiveData;
                Object raceValue2 = birdsFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(raceValue2);
                Map<String, ?> cat2 = ((RaceModelNew) raceValue2).getCat();
                CharSequence hint2 = radioButton2.getHint();
                categoryLiveData2.setValue(cat2.get(hint2.toString()));
                return;
            case 4:
                JalnoRexFragment detailFragment = (JalnoRexFragment) target;
                int detailDefault = JalnoRexFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                RadioButton radioButton3 = (RadioButton) radioGroup.findViewById(i);

                MutableLiveData categoryLiveData3 = detailFragment.getRaceViewModel().catLiveData;
                Object raceValue3 = detailFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(raceValue3);
                Map<String, ?> cat3 = ((RaceModelNew) raceValue3).getCat();
                CharSequence hint3 = radioButton3.getHint();
                categoryLiveData3.setValue(cat3.get(hint3.toString()));
                return;
            case 5:
                RaceHomeFragment homeFragment = (RaceHomeFragment) target;
                int homeIndex = RaceHomeFragment.initialIndex;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                RadioButton radioButton4 = (RadioButton) radioGroup.findViewById(i);

                MutableLiveData categoryLiveData4 = homeFragment.getRaceViewModel().catLiveData;
                Object raceValue4 = homeFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(raceValue4);
                Map<String, ?> cat4 = ((RaceModelNew) raceValue4).getCat();
                CharSequence hint4 = radioButton4.getHint();
                categoryLiveData4.setValue(cat4.get(hint4.toString()));
                return;
            // Any kind above 5 lands here, so target must then be the velocity calculator fragment
            // or the cast fails.
            default:
                RaceVelocityCalculatorFragment calculatorFragment = (RaceVelocityCalculatorFragment) target;
                int calculatorDefault = RaceVelocityCalculatorFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
                RadioButton radioButton5 = (RadioButton) radioGroup.findViewById(i);

                MutableLiveData categoryLiveData5 = calculatorFragment.getRaceViewModel().catLiveData;
                Object raceValue5 = calculatorFragment.getRaceViewModel().raceLiveData.getValue();
                Intrinsics.checkNotNull(raceValue5);
                Map<String, ?> cat5 = ((RaceModelNew) raceValue5).getCat();
                CharSequence hint5 = radioButton5.getHint();
                categoryLiveData5.setValue(cat5.get(hint5.toString()));
        }
    }
}
